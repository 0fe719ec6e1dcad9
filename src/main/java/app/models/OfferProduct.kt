/*
 * Holds an offer's product data, with the three image URLs optional. The seen-mask constructor
 * demands all eight bits (0xff) even for the nullable URLs, so input lacking image_url gives
 * seen=0xef and throws before the required fields are cast to non-null.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

data class OfferProduct(
	val ean: String,
	val type: ProductType,
	val title: String,
	val description: String,
	val imageUrl: String?,
	val thumbnailImageUrl: String?,
	val fullSizeImageUrl: String?,
	val amazonUrl: String
) {
	// Used by the serializer; throws when a required field was not decoded
	constructor(
		seen: Int,
		ean: String?,
		type: ProductType?,
		title: String?,
		description: String?,
		imageUrl: String?,
		thumbnailImageUrl: String?,
		fullSizeImageUrl: String?,
		amazonUrl: String?
	) : this(
		ean.also { if (255 != (seen and 0xff)) throwMissingFieldException(seen, 255, OfferProductSerializer.descriptor) } as String,
		type as ProductType,
		title as String,
		description as String,
		imageUrl,
		thumbnailImageUrl,
		fullSizeImageUrl,
		amazonUrl as String
	)

	companion object {
		// Index 1 uses a contextual lookup for ProductType that falls back to
		// ProductTypeEnumSerializer when the serializers module registers none.
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(ProductType::class, ProductTypeEnumSerializer, arrayOf()),
			null,
			null,
			null,
			null,
			null,
			null
		)
	}
}
