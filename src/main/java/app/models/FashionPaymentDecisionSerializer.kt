/*
 * Converts FashionPaymentDecision to and from four required elements: cash_value, voucher_value,
 * bonus_percentage and expiry_date. The two amounts and the date go through the serializers stored
 * in FashionPaymentDecision.childSerializers at indices 0, 1 and 3, which are cast to their
 * concrete types. The percentage is a plain Int element. deserialize collects elements in any
 * order into nullable locals and marks each one in a bit mask. It builds the object only when all
 * four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object FashionPaymentDecisionSerializer : GeneratedSerializer<FashionPaymentDecision> {
    /**
     * No element is optional, so every one must appear in input and is always written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionPaymentDecision", this, 4).also {
            it.addElement("cash_value", false)
            it.addElement("voucher_value", false)
            it.addElement("bonus_percentage", false)
            it.addElement("expiry_date", false)
        }

    override fun serialize(encoder: Encoder, value: FashionPaymentDecision) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        // The entries at 0, 1 and 3 must be BigDecimal, BigDecimal and LocalDate serializers,
        // matching the descriptor slots, or the unchecked casts fail once a value reaches them.
        val childSerializers = FashionPaymentDecision.childSerializers
        structuredEncoder.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<BigDecimal>, value.cashValue)
        structuredEncoder.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<BigDecimal>, value.voucherValue)
        structuredEncoder.encodeIntElement(descriptor, 2, value.bonusPercentage)
        structuredEncoder.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<LocalDate>, value.expiryDate)
        structuredEncoder.endStructure(descriptor)
    }

    /**
     * Every companion entry used here must be non-null, otherwise the !! throws; index 2 comes
     * from Int.serializer() instead of the companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = FashionPaymentDecision.childSerializers
        return arrayOf(
            childSerializers[0]!!, childSerializers[1]!!, Int.serializer(), childSerializers[3]!!,
        )
    }

    override fun deserialize(decoder: Decoder): FashionPaymentDecision {
        val structuredDecoder = decoder.beginStructure(descriptor)
        val childSerializers = FashionPaymentDecision.childSerializers
        var cash_value: BigDecimal? = null
        var voucher_value: BigDecimal? = null
        var bonus_percentage: Int? = null
        var expiry_date: LocalDate? = null
        // Bits 1, 2, 4 and 8 stand for the four elements in descriptor order; 15 means all were
        // seen.
        var seen = 0
        decoding@ while (true) {
            when (val i = structuredDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    cash_value = structuredDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<BigDecimal>, cash_value)
                    seen = seen or 1
                }
                1 -> {
                    voucher_value = structuredDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<BigDecimal>, voucher_value)
                    seen = seen or 2
                }
                2 -> {
                    bonus_percentage = structuredDecoder.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    expiry_date = structuredDecoder.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<LocalDate>, expiry_date)
                    seen = seen or 8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // All four fields are required
        if ((seen and 15) != 15) {
            // Example: a body without expiry_date leaves seen at 7; 7 and 15 = 7, not 15, so
            // expiry_date is reported missing.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // All four !! are covered by the mask check above.
        return FashionPaymentDecision(
            cashValue = cash_value!!,
            voucherValue = voucher_value!!,
            bonusPercentage = bonus_percentage!!,
            expiryDate = expiry_date!!,
        )
    }
}
