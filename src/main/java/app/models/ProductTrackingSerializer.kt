/*
 * Serializes ProductTracking as a structure of two required strings, with name at index 0 and
 * category at index 1. Decoding loops over element indices until the decoder reports the end,
 * storing each string and setting its bit. It then checks the mask against 3 before building the
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for ProductTracking
 */
@OptIn(InternalSerializationApi::class)
object ProductTrackingSerializer: KSerializer<ProductTracking> {
    /**
     * Element names double as the keys in the encoded form, and their order fixes the indices used
     * below.
     */
    override val descriptor = buildClassSerialDescriptor("de.melrefen.mxapi.models.ProductTracking") {
        element<String>("name")
        element<String>("category")
    }

    override fun serialize(encoder: Encoder, value: ProductTracking) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
            encodeStringElement(descriptor, 1, value.category)
        }
    }

    override fun deserialize(decoder: Decoder): ProductTracking {
        return decoder.decodeStructure(descriptor) {
            var name: String? = null
            var category: String? = null
            var seen = 0

            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break

                when (index) {
                    0 -> {
                        name = decodeStringElement(descriptor, index)
                        // A second name in the input replaces the first, and the bit stays set.
                        seen = seen or 1
                    }
                    1 -> {
                        category = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Each bit marks a decoded element; all elements are required
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            // Example: with category alone, seen is 2, and 2 and 3 gives 2. A missing-field error
            // for name is thrown before these !! calls are reached.
            ProductTracking(
                name!!,
                category!!
            )
        }
    }
}
