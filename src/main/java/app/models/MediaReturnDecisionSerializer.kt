/*
 * Converts MediaReturnDecision to and from three elements: a required shipping_fee amount, a
 * required expiry_date and an optional decision handled by ReturnDecisionSerializer. The fee and
 * date use the serializers held in MediaReturnDecision.childSerializers at indices 0 and 1. The
 * decision serializer is referenced directly. deserialize collects elements in any order, tracks
 * them in a bit mask and checks only the two required bits before building the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object MediaReturnDecisionSerializer : GeneratedSerializer<MediaReturnDecision> {
    /**
     * Only decision is flagged optional, so input may omit it; shipping_fee and expiry_date must
     * always appear.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaReturnDecision", this, 3).also {
            it.addElement("shipping_fee", false)
            it.addElement("expiry_date", false)
            it.addElement("decision", true)
        }

    override fun serialize(encoder: Encoder, value: MediaReturnDecision) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        // Index 0 must hold a BigDecimal serializer and index 1 a LocalDate one, matching the
        // casts below.
        val childSerializers = MediaReturnDecision.childSerializers
        structuredEncoder.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<BigDecimal>, value.shippingFee)
        structuredEncoder.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<LocalDate>, value.expiryDate)
        // A null decision is skipped unless the format encodes defaults, so it usually appears in
        // output only when set.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 2) || value.decision != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 2, ReturnDecisionSerializer, value.decision)
        }
        structuredEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MediaReturnDecision.childSerializers
        return arrayOf(childSerializers[0], childSerializers[1], ReturnDecisionSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MediaReturnDecision {
        val structuredDecoder = decoder.beginStructure(descriptor)
        val childSerializers = MediaReturnDecision.childSerializers
        var shipping_fee: BigDecimal? = null
        var expiry_date: LocalDate? = null
        var decision: ReturnDecisionOption? = null
        // Bits: shipping_fee 1, expiry_date 2, decision 4; the required mask is 3.
        var seen = 0
        decoding@ while (true) {
            when (val i = structuredDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    shipping_fee = structuredDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<BigDecimal>, shipping_fee)
                    seen = seen or 1
                }
                1 -> {
                    expiry_date = structuredDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<LocalDate>, expiry_date)
                    seen = seen or 2
                }
                2 -> {
                    decision = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, ReturnDecisionSerializer, decision)
                    seen = seen or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Shipping fee and expiry date are required, the decision is optional
        if ((seen and 3) != 3) {
            // Example: fee and date without decision give seen = 3, which passes and leaves
            // decision null; fee alone gives seen = 1, so expiry_date is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return MediaReturnDecision(
            shippingFee = shipping_fee!!,
            expiryDate = expiry_date!!,
            decision = decision,
        )
    }
}
