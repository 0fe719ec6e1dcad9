/*
 * Maps MediaItem to and from a six-element structure of id, price, announced_price, status,
 * rejection_reason_id and product. rejection_reason_id is the one optional element: serialize may
 * omit it, and deserialize leaves its bit out of the required mask, so the item is built with null
 * when that element is absent. Both prices use serializers from MediaItem.typeSerializers at
 * indices 1 and 2. status and product may be null but must still be present in the input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MediaItemSerializer : GeneratedSerializer<MediaItem> {
    override val descriptor: SerialDescriptor
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaItem", this, 6).apply {
            addElement("id", false)
            addElement("price", false)
            addElement("announced_price", false)
            addElement("status", false)
            // true marks this element as optional, and every other element is required.
            addElement("rejection_reason_id", true)
            addElement("product", false)
        }

        descriptor = serialDescriptor
    }

    /**
     * Position in this array matches descriptor index, so entry 4 is the nullable Int for the
     * optional rejection_reason_id.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        MediaItem.typeSerializers[1]!!,
        MediaItem.typeSerializers[2]!!,
        MediaItemStatusEnumSerializer.nullable,
        Int.serializer().nullable,
        MediaProductSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: MediaItem) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.id)
        encodeSerializableElement(descriptor, 1, MediaItem.typeSerializers[1] as KSerializer<BigDecimal>, value.price)
        encodeSerializableElement(descriptor, 2, MediaItem.typeSerializers[2] as KSerializer<BigDecimal>, value.announcedPrice)
        encodeNullableSerializableElement(descriptor, 3, MediaItemStatusEnumSerializer, value.status)
        // Optional element: written only when set or when the format asks for defaults
        if (shouldEncodeElementDefault(descriptor, 4) || value.rejectionReasonId != null) encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.rejectionReasonId)
        encodeNullableSerializableElement(descriptor, 5, MediaProductSerializer, value.product)
    }

    override fun deserialize(decoder: Decoder): MediaItem {
        var seen1: Int

        // The locals are not numbered by element: local2 holds price (index 1) and local1 holds
        // announced_price (index 2). The constructor call below passes local2 before local1, so
        // each value lands in the right property.
        var local0: Int
        var local1: BigDecimal?
        var local2: BigDecimal?
        var local3: MediaItemStatus?
        var local4: Int?
        var local5: MediaProduct?

        var bitMask0 = 0

        // local4 starting at null is also its final value when rejection_reason_id is absent,
        // because bit 16 is not part of the required mask.
        local4 = null
        local2 = null
        local1 = null
        local3 = null
        local5 = null
        // local0 is a primitive Int and starts at 0, and the mask check ensures this value has
        // been replaced by a decoded id before use.
        local0 = 0
        seen1 = 1

        decoder.decodeStructure(descriptor) {
            while (seen1 != 0) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        seen1 = 0
                    }
                    0 -> {
                        local0 = decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local2 = decodeSerializableElement(descriptor, index, MediaItem.typeSerializers[1] as KSerializer<BigDecimal>, local2)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local1 = decodeSerializableElement(descriptor, index, MediaItem.typeSerializers[2] as KSerializer<BigDecimal>, local1)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = decodeNullableSerializableElement(descriptor, index, MediaItemStatusEnumSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = decodeNullableSerializableElement(descriptor, index, Int.serializer(), local4)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        local5 = decodeNullableSerializableElement(descriptor, index, MediaProductSerializer, local5)
                        bitMask0 = bitMask0 or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // 47 is 0b101111, made of the bits 1, 2, 4, 8 and 32, which leaves out 16 for element 4.
        // Example: input with neither product nor rejection_reason_id gives 15, and 15 and 47 is
        // 15, so decoding throws. Input missing only rejection_reason_id gives 47 and passes.
        if ((bitMask0 and 47) != 47) throwMissingFieldException(bitMask0, 47, descriptor)
        return MediaItem(
            local0,
            local2!!,
            local1!!,
            local3,
            local4,
            local5,
        )
    }
}
