/*
 * Serializes FashionMakePaymentDecision2 as a structure with one required element, decision. Its
 * serializer comes from slot 0 of FashionMakePaymentDecision2.childSerializers. Decoding reads
 * element indexes until DECODE_DONE and sets bit 0 of bitField0 when decision arrives. If decision
 * never arrives, it fails with a missing-field exception. Encoding writes the single element
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object FashionMakePaymentDecisionSerializer2 : GeneratedSerializer<FashionMakePaymentDecision2> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionMakePaymentDecision", this, 1).apply {
            addElement("decision", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        val cached: kotlin.Array<KSerializer<*>?> = FashionMakePaymentDecision2.childSerializers
        val result = arrayOfNulls<KSerializer<*>?>(1)
        // A null slot 0 in the cached array makes the !! throw a NullPointerException.
        result[0] = cached[0]!!
        return result as kotlin.Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): FashionMakePaymentDecision2 {
        val cached: kotlin.Array<KSerializer<*>?> = FashionMakePaymentDecision2.childSerializers
        var bitField0 = 0
        var decision: FashionMakePaymentDecision? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The current value is passed as the previous one, so a repeated decision key
                    // goes through the serializer again rather than being skipped.
                    decision = input.decodeSerializableElement(this.descriptor, 0, cached[0]!!,
                            decision) as FashionMakePaymentDecision?
                    bitField0 = bitField0 or 0b1
                }

                // DECODE_DONE ends the loop; any other index aborts with UnknownFieldException.
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The single element is required
        if (1 != (bitField0 and 1)) {
            throwMissingFieldException(bitField0, 1, descriptor)
        }
        // This line is reached only after bit 0 was confirmed, so decision was assigned.
        return FashionMakePaymentDecision2(decision = decision!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FashionMakePaymentDecision2) {
        val cached: kotlin.Array<KSerializer<*>?> = FashionMakePaymentDecision2.childSerializers
        val output = encoder.beginStructure(descriptor)
        // The unchecked cast relies on slot 0 accepting FashionMakePaymentDecision values.
        output.encodeSerializableElement(this.descriptor, 0, cached[0] as KSerializer<FashionMakePaymentDecision>,
                value.decision)
        output.endStructure(descriptor)
    }


}
