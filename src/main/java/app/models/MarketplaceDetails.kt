/*
 * Holds optional marketplace configuration and support plus a required list of CMS URLs. The
 * seen-mask constructor throws unless all three bits are set, then casts cmsUrls to non-null; for
 * example, seen=3 (no URL list) fails because 3 != 7.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

data class MarketplaceDetails(
	val configuration: MarketplaceConfiguration?,
	val support: MarketplaceSupport?,
	val cmsUrls: List<StoryblokUrl>
) {
	// Used by the serializer; throws when a required field was not decoded
	constructor(
		seen: Int,
		configuration: MarketplaceConfiguration?,
		support: MarketplaceSupport?,
		cmsUrls: List<StoryblokUrl>?
	) : this(
		configuration.also { if (7 != (seen and 7)) throwMissingFieldException(seen, 7, MarketplaceDetailsSerializer.descriptor) },
		support,
		cmsUrls as List<StoryblokUrl>
	)

	companion object {
		// Only index 2 carries a serializer.
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			null,
			ListSerializer(StoryblokUrlSerializer)
		)
	}
}
