/*
 * Maps PickupDate to and from a three-element structure of date, from_time and until_time. The
 * date uses the contextual LocalDate serializer from PickupDate.typeSerializers[0], and the times
 * are plain strings. deserialize does not check the mask itself: it hands bitMask0 and the
 * nullable locals to PickupDate's decoding constructor, which performs the required-field check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PickupDateSerializer : GeneratedSerializer<PickupDate> {
    override val descriptor: SerialDescriptor
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PickupDate", this, 3).apply {
            addElement("date", false)
            addElement("from_time", false)
            addElement("until_time", false)
        }

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PickupDate.typeSerializers[0]!!,
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: PickupDate) = encoder.encodeStructure(descriptor) {
        // The cast assumes typeSerializers[0] handles LocalDate, and that entry resolves its
        // serializer through the format's module when it is called.
        encodeSerializableElement(descriptor, 0, PickupDate.typeSerializers[0] as KSerializer<LocalDate>, value.date)
        encodeStringElement(descriptor, 1, value.fromTime)
        encodeStringElement(descriptor, 2, value.untilTime)
    }

    override fun deserialize(decoder: Decoder): PickupDate {
        var seen1: Int

        var local0: LocalDate?
        var local1: String?
        var local2: String?

        var bitMask0 = 0

        // All three locals start as null and stay null for any element the input omits, and the
        // constructor then rejects them through the mask.
        local1 = null
        local2 = null
        local0 = null
        seen1 = 1

        decoder.decodeStructure(descriptor) {
            while (seen1 != 0) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        seen1 = 0
                    }
                    0 -> {
                        local0 = decodeSerializableElement(descriptor, 0, PickupDate.typeSerializers[0] as KSerializer<LocalDate>, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The arguments follow the constructor's order, not element order: the seen mask comes
        // first, then from_time and until_time, with date last. Example: reading all three
        // elements gives 7 and the object is built, while a missing date gives 6 and the
        // constructor throws.
        return PickupDate(
            bitMask0,
            local1,
            local2,
            local0,
        )
    }
}
