/*
 * Maps FashionPaymentVoucher to and from a four-element structure: a nullable code, a BigDecimal
 * value, a LocalDate valid-until date and a boolean bonus flag. The value and date serializers are
 * taken from FashionPaymentVoucher.typeSerializers at indices 1 and 2 and cast to their types at
 * each use. Decoding loops over element indices until DECODE_DONE, sets one bit per element read,
 * and constructs the voucher only when all four bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import java.time.LocalDate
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
object FashionPaymentVoucherSerializer : GeneratedSerializer<FashionPaymentVoucher> {
    override val descriptor: SerialDescriptor
    init {
        // All four elements are registered as required, so "code" must appear in the input even
        // though its value may be null.
        val serialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionPaymentVoucher", this, 4).apply {
            addElement("code", false)
            addElement("value", false)
            addElement("valid_until_date", false)
            addElement("is_bonus", false)
        }

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        FashionPaymentVoucher.typeSerializers[1]!!,
        FashionPaymentVoucher.typeSerializers[2]!!,
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: FashionPaymentVoucher) = encoder.encodeStructure(descriptor) {
        // code may be null, so it goes through the nullable element call, while the other three
        // are written as non-null values.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.code)
        encodeSerializableElement(descriptor, 1, FashionPaymentVoucher.typeSerializers[1] as KSerializer<BigDecimal>, value.value)
        encodeSerializableElement(descriptor, 2, FashionPaymentVoucher.typeSerializers[2] as KSerializer<LocalDate>, value.validUntilDate)
        encodeBooleanElement(descriptor, 3, value.isBonus)
    }

    override fun deserialize(decoder: Decoder): FashionPaymentVoucher {
        var seen1: Int

        var local0: String?
        var local1: BigDecimal?
        var local2: LocalDate?
        var local3: Boolean

        var bitMask0 = 0

        local1 = null
        local0 = null
        // local3 is a primitive Boolean and cannot start as null, so it takes false. The mask
        // check, not this default, guarantees that is_bonus was actually read, so a missing flag
        // never silently becomes false.
        local3 = false
        local2 = null
        seen1 = 1

        decoder.decodeStructure(descriptor) {
            while (seen1 != 0) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        seen1 = 0
                    }
                    0 -> {
                        // This branch passes the literal 0 as the element index, which is the same
                        // value as index here.
                        local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = decodeSerializableElement(descriptor, index, FashionPaymentVoucher.typeSerializers[1] as KSerializer<BigDecimal>, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = decodeSerializableElement(descriptor, index, FashionPaymentVoucher.typeSerializers[2] as KSerializer<LocalDate>, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = decodeBooleanElement(descriptor, index)
                        bitMask0 = bitMask0 or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // All four elements are required.
        if ((bitMask0 and 0xF) != 0xF) throwMissingFieldException(bitMask0, 0xF, descriptor)
        // Example: input with code, value and is_bonus but no date gives 0b1011 = 0xB, and 0xB and
        // 0xF is 0xB, so the call throws before local2!! is reached. code is passed without !!
        // because the property accepts null.
        return FashionPaymentVoucher(
            local0,
            local1!!,
            local2!!,
            local3,
        )
    }
}
