/*
 * Encodes and decodes FashionReturnDecision as a three-element structure. The optional decision
 * goes through ReturnDecisionSerializer, and the BigDecimal fee and LocalDate expiry go through
 * contextual serializers. Decoding gathers elements in any order into nullable locals and tracks
 * them in a three-bit mask. The object is built only once all three elements were seen. The
 * descriptor order, the indices in serialize and deserialize, and the mask 7 must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ContextualSerializer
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
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Serializer for FashionReturnDecision
 */
@OptIn(InternalSerializationApi::class)
object FashionReturnDecisionSerializer: KSerializer<FashionReturnDecision> {
    // Amount and date are resolved from the serializers module at runtime
    private val shippingFeeSerializer = ContextualSerializer(BigDecimal::class, null, emptyArray())
    /**
     * Neither contextual serializer has a fallback, so the format in use must register BigDecimal
     * and LocalDate serializers in its module, or encoding and decoding these elements fails.
     */
    private val expiryDateSerializer = ContextualSerializer(LocalDate::class, null, emptyArray())

    override val descriptor = buildClassSerialDescriptor("de.melrefen.mxapi.models.FashionReturnDecision") {
        element<ReturnDecisionOption?>("decision")
        // These descriptors are contextual placeholders. The concrete serializer, and so the
        // actual encoded shape of fee and date, is only known at encode or decode time.
        element("shipping_fee", shippingFeeSerializer.descriptor)
        element("expiry_date", expiryDateSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: FashionReturnDecision) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, ReturnDecisionSerializer, value.decision)
            encodeSerializableElement(
                descriptor,
                1,
                shippingFeeSerializer,
                value.shippingFee
            )
            encodeSerializableElement(
                descriptor,
                2,
                expiryDateSerializer,
                value.expiryDate
            )
        }
    }

    override fun deserialize(decoder: Decoder): FashionReturnDecision {
        return decoder.decodeStructure(descriptor) {
            var decision: ReturnDecisionOption? = null
            var shippingFee: BigDecimal? = null
            var expiryDate: LocalDate? = null
            var seen = 0

            while (true) {
                // An index outside 0 to 2 throws UnknownFieldException, and a repeated index
                // overwrites the earlier value.
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break

                when (index) {
                    0 -> {
                        decision = decodeNullableSerializableElement(descriptor, index, ReturnDecisionSerializer)
                        seen = seen or 1
                    }
                    1 -> {
                        shippingFee = decodeSerializableElement(descriptor, index, shippingFeeSerializer)
                        seen = seen or 2
                    }
                    2 -> {
                        expiryDate = decodeSerializableElement(descriptor, index, expiryDateSerializer)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Each bit marks a decoded element; all elements are required, even the nullable decision
            if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
            // Example: input with decision set to null and both other keys present sets seen to 7
            // and yields a null decision. Input missing expiry_date stops at seen 3 and throws
            // before construction.
            FashionReturnDecision(
                decision,
                shippingFee!!,
                expiryDate!!
            )
        }
    }
}
