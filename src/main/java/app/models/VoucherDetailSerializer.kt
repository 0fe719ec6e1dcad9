/*
 * Writes VoucherDetail as a structure of four required elements and reads it back. code is a
 * string, value and min_item_value go through contextual BigDecimal serializers, and is_relative
 * is a boolean. serialize emits the elements in index order. deserialize takes them in whatever
 * order the decoder returns, sets one bit per element in a mask and, once the structure is closed,
 * refuses to build the object unless all four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
Serializer for [VoucherDetail]
*/

@OptIn(InternalSerializationApi::class)
object VoucherDetailSerializer : GeneratedSerializer<VoucherDetail> {

    /**
     * The indices are fixed here: 0 is code, 1 is value, 2 is is_relative and 3 is min_item_value.
     * Both directions and childSerializers depend on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.VoucherDetail", this, 4).apply {
        addElement("code", isOptional = false)
        addElement("value", isOptional = false)
        addElement("is_relative", isOptional = false)
        addElement("min_item_value", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: VoucherDetail) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = childSerializers()
        compositeEncoder.encodeStringElement(descriptor, 0, value.code)
        // Indices 1 and 3 resolve BigDecimal contextually, so the format's serializers module must
        // provide a BigDecimal serializer or encoding fails.
        compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<BigDecimal>, value.value)
        compositeEncoder.encodeBooleanElement(descriptor, 2, value.isRelative)
        compositeEncoder.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<BigDecimal>, value.minItemValue)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
            ContextualSerializer(BigDecimal::class),
            BooleanSerializer,
            ContextualSerializer(BigDecimal::class))

    override fun deserialize(decoder: Decoder): VoucherDetail {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = childSerializers()
        var code: String? = null
            var value: BigDecimal? = null
            // false is only a placeholder. Input without is_relative still fails through bit 4
            // instead of being built with false.
            var isRelative: Boolean = false
            var minItemValue: BigDecimal? = null
            var bitField0: Int = 0
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                        code = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }
                1 -> {
                        value = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], value) as BigDecimal?
                        bitField0 = bitField0 or 2
                    }
                2 -> {
                        isRelative = compositeDecoder.decodeBooleanElement(descriptor, 2)
                        bitField0 = bitField0 or 4
                    }
                3 -> {
                        // If a key appears twice, it is decoded again and overwrites the earlier
                        // value, and its bit is already set.
                        minItemValue = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3], minItemValue) as BigDecimal?
                        bitField0 = bitField0 or 8
                    }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all four elements are required
        if ((bitField0 and 0xf) != 0xf) {
            // Example: input with code, value and is_relative but no min_item_value gives 1+2+4 =
            // 7. Since 7 and 0xf is 7, not 0xf, this throws.
            throwMissingFieldException(bitField0, 0xf, descriptor)
        }
        return VoucherDetail(code!!, value!!, isRelative, minItemValue!!)
    }
}
