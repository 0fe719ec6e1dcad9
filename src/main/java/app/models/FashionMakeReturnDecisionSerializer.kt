/*
 * Encodes FashionMakeReturnDecision as a structure whose only element, decision, sits at index 0.
 * deserialize reads elements until DECODE_DONE and rejects any other index with
 * UnknownFieldException. It constructs the result only after the seen mask proves that decision
 * was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Wraps one enum field, decision, using FashionMakeReturnDecisionDecisionEnumSerializer in both directions.
 */
object FashionMakeReturnDecisionSerializer : GeneratedSerializer<FashionMakeReturnDecision> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionMakeReturnDecision", FashionMakeReturnDecisionSerializer, 1).apply {
            addElement("decision", false)
        }

    override fun serialize(encoder: Encoder, value: FashionMakeReturnDecision) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, FashionMakeReturnDecisionDecisionEnumSerializer, value.decision)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // decision / enum
            FashionMakeReturnDecisionDecisionEnumSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): FashionMakeReturnDecision {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // This local is nullable only as a holder before decoding. It is passed back as the
        // previous value to decodeSerializableElement, and a repeated decision key overwrites it.
        var decision: FashionMakeReturnDecisionDecision? = null


        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    decision = composite.decodeSerializableElement(descriptor, idx, FashionMakeReturnDecisionDecisionEnumSerializer, decision)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // every field is required
        if ((seen and 0x1) != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        // decision!! runs only after the mask check above, which throws when index 0 never
        // arrived, so a missing decision surfaces as a missing-field error instead of a
        // NullPointerException.
        return FashionMakeReturnDecision(decision!!)
    }
}
