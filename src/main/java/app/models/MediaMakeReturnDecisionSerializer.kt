/*
 * Writes and reads MediaMakeReturnDecision as a structure with the single element decision at
 * index 0. The enum goes through a ContextualSerializer. A serializer registered in the format's
 * module for MediaMakeReturnDecisionEnum takes precedence, and the enum's own serializer is used
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for MediaMakeReturnDecision
 */
@OptIn(InternalSerializationApi::class)
object MediaMakeReturnDecisionSerializer: KSerializer<MediaMakeReturnDecision> {
    // Contextual lookup that falls back to the enum's own serializer
    private val decisionSerializer = ContextualSerializer(
        MediaMakeReturnDecisionEnum::class,
        MediaMakeReturnDecisionEnum.serializer(),
        emptyArray()
    )

    override val descriptor = buildClassSerialDescriptor("de.melrefen.mxapi.models.MediaMakeReturnDecision") {
        // This is the contextual descriptor, so it does not itself list the enum's values.
        element("decision", decisionSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: MediaMakeReturnDecision) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                decisionSerializer,
                value.decision
            )
        }
    }

    override fun deserialize(decoder: Decoder): MediaMakeReturnDecision {
        return decoder.decodeStructure(descriptor) {
            var decision: MediaMakeReturnDecisionEnum? = null
            var seen = 0

            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break

                when (index) {
                    0 -> {
                        decision = decodeSerializableElement(descriptor, index, decisionSerializer)
                        // Plain assignment instead of a bitwise or is enough because the mask has
                        // only one bit.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // An input object without decision, such as an empty one, leaves seen at 0, so this
            // throws instead of reaching the !! below.
            if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
            MediaMakeReturnDecision(
                decision!!
            )
        }
    }
}
