@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.internal.throwMissingFieldException

data class StartsEnds(
	val starts: String,
	val ends: String
) {
	// Used by the serializer; throws when a required field was not decoded
	constructor(
		starts: String?,
		seen: Int,
		ends: String?
	) : this(
		starts.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, StartsEndsSerializer.descriptor) } as String,
		ends as String
	)

	companion object
}
