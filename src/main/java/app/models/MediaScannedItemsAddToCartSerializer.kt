/*
 * Maps MediaScannedItemsAddToCart to and from a structure with one required element, "eans", a
 * list of strings. The list serializer comes from MediaScannedItemsAddToCart.typeSerializers[0]
 * and is cast to KSerializer<List<String>> in both serialize and deserialize, so that entry must
 * handle that type. Decoding reads element indices until DECODE_DONE, rejects any index other than
 * 0, and builds the object only when the element was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MediaScannedItemsAddToCartSerializer : GeneratedSerializer<MediaScannedItemsAddToCart> {
    override val descriptor: SerialDescriptor
    init {
        // With a single required element, the whole presence mask is the single bit 1.
        val serialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaScannedItemsAddToCart", this, 1).apply {
            addElement("eans", false)
        }

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaScannedItemsAddToCart.typeSerializers[0]!!
    )

    override fun serialize(encoder: Encoder, value: MediaScannedItemsAddToCart) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, MediaScannedItemsAddToCart.typeSerializers[0] as KSerializer<List<String>>, value.eans)
    }

    /**
     * If "eans" is absent, bitMask0 stays 0 and the missing-field error is raised.
     */
    override fun deserialize(decoder: Decoder): MediaScannedItemsAddToCart {
        var seen1: Int

        var local0: List<String>?

        var bitMask0 = 0

        local0 = null
        seen1 = 1

        decoder.decodeStructure(descriptor) {
            // The loop ends only through DECODE_DONE or an exception, and an unknown index throws
            // UnknownFieldException.
            while (seen1 != 0) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        seen1 = 0
                    }
                    0 -> {
                        // An empty list is a valid value: reading it still sets bit 1, so only an
                        // absent element fails the check below.
                        local0 = decodeSerializableElement(descriptor, index, MediaScannedItemsAddToCart.typeSerializers[0] as KSerializer<List<String>>, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        // Once the check has passed, local0 holds the list read in the loop, so the !! unwraps an
        // assigned value.
        return MediaScannedItemsAddToCart(
            local0!!,
        )
    }
}
