/*
 * Holds five required strings for a media product. The mask-taking constructor checks all five
 * bits (31 is 0b11111) in its first argument, so a missing element raises a missing-field error
 * before any !! can throw.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = MediaProductSerializer::class)
data class MediaProduct(
   val ean: String,
   val title: String,
   val type: String,
   val description: String,
   val imageUrl: String
) {
   // Deserialization constructor: each bit of seen marks a decoded element, all five are required
   constructor(
      seen: Int,
      ean: String?,
      title: String?,
      type: String?,
      description: String?,
      imageUrl: String?
   ) : this(
      kotlin.run {
         if (31 != (seen and 31)) throwMissingFieldException(seen, 31, MediaProductSerializer.descriptor)
         ean!!
      },
      title!!,
      type!!,
      description!!,
      imageUrl!!
   )
}
