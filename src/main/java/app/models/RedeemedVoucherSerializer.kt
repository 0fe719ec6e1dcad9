/*
 * Converts RedeemedVoucher to and from a structured format with four keys: a required value, a
 * nullable list of applied item numbers, a nullable error text and nullable voucher details. The
 * serializers for index 0 and 1 come from the RedeemedVoucher.childSerializers array and are cast
 * at each use. The error and voucher elements use StringSerializer and VoucherDetailSerializer
 * directly. Deserialization collects keys in any order into locals and a bit mask. It hands the
 * mask to the constructor and does no missing-key check of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RedeemedVoucherSerializer : GeneratedSerializer<RedeemedVoucher> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.RedeemedVoucher", this, 4)
            .apply {
                addElement("value", false)
                addElement("applied_items", false)
                addElement("error", false)
                addElement("voucher", false)
            }

    override fun serialize(encoder: Encoder, value: RedeemedVoucher) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // Entries 0 and 1 are cast to the serializer types of value and appliedItems, and the
        // generic part of each cast is unchecked.
        val serializers = RedeemedVoucher.childSerializers
        // value is non-null, so it uses encodeSerializableElement; the other three may be written
        // as null.
        output.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<BigDecimal>, value.value)
        output.encodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<Int>>, value.appliedItems)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.error)
        output.encodeNullableSerializableElement(descriptor, 3, VoucherDetailSerializer, value.voucher)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RedeemedVoucher.childSerializers
        val stringSerializer = StringSerializer
        return arrayOf(
                serializers[0]!!,
                (serializers[1] as KSerializer<List<Int>>).nullable,
                stringSerializer.nullable,
                VoucherDetailSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): RedeemedVoucher {
        var input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = RedeemedVoucher.childSerializers
        var value: BigDecimal? = null
        var appliedItems: List<Int>? = null
        var error: String? = null
        var voucher: VoucherDetail? = null
        // bit mask of the elements read so far
        var seenMask = 0
        var reading = true
        while (reading) {
            when (val index: Int = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // Every branch sets bit 1 shl index, so all four keys give seenMask 15, and
                    // input missing only applied_items gives 13.
                    value = input.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<BigDecimal>, value)
                    seenMask = seenMask or 1
                }
                1 -> {
                    appliedItems = input.decodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<Int>>, appliedItems)
                    seenMask = seenMask or 2
                }
                2 -> {
                    error = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, error)
                    seenMask = seenMask or 4
                }
                3 -> {
                    voucher = input.decodeNullableSerializableElement(descriptor, 3, VoucherDetailSerializer, voucher)
                    seenMask = seenMask or 8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // value may still be null here if its key was absent; it goes to the constructor together
        // with the mask.
        return RedeemedVoucher(seenMask, value, appliedItems, error, voucher)
    }
}
