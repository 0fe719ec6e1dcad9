/*
 * Converts FashionRejectionReason to and from a five-element structure of localized descriptions,
 * with the German, English and French strings required and the Spanish and Italian ones optional.
 * Encoding writes the three required strings unconditionally and the optional two only when
 * non-null or when the format asks for defaults. Decoding accepts elements in any order, tracks
 * seen elements in a bitmask and checks only the three required bits once the structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object FashionRejectionReasonSerializer : GeneratedSerializer<FashionRejectionReason> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionRejectionReason", this, 5).apply {
        addElement("description_de", false)
        addElement("description_en", false)
        addElement("description_fr", false)
        // The true flag marks description_es and description_it as optional, so input may omit
        // them without error.
        addElement("description_es", true)
        addElement("description_it", true)
    }

    override fun serialize(encoder: Encoder, value: FashionRejectionReason) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.descriptionDe)
        composite.encodeStringElement(descriptor, 1, value.descriptionEn)
        composite.encodeStringElement(descriptor, 2, value.descriptionFr)
        // With a format that skips defaults, a null Spanish description is left out entirely
        // rather than written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.descriptionEs != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.descriptionEs)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.descriptionIt != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.descriptionIt)
        composite.endStructure(descriptor)
    }

    /**
     * Nullable wrappers mirror the optional properties at indexes 3 and 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FashionRejectionReason {
        var binding = true
        var index = 0
        // Fields start null and stay null when their key is absent; for the two optional ones that
        // null is the final value.
        var descriptionDe: String? = null
        var descriptionEn: String? = null
        var descriptionFr: String? = null
        var descriptionEs: String? = null
        var descriptionIt: String? = null

        val composite = decoder.beginStructure(descriptor)
        while (binding) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> binding = false
                0 -> {
                    descriptionDe = composite.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    descriptionEn = composite.decodeStringElement(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    descriptionFr = composite.decodeStringElement(descriptor, 2)
                    index = index or 4
                }

                3 -> {
                    // The current value is passed as previousValue; an explicit null in the input
                    // is accepted here.
                    descriptionEs = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), descriptionEs)
                    index = index or 8
                }

                4 -> {
                    descriptionIt = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), descriptionIt)
                    index = index or 16
                }

                else -> throw UnknownFieldException(element)
            }
        }
        // Bits 8 and 16 are recorded but never checked. Example: with only the French key missing,
        // index is 1 or 2 or 8 = 11, and 11 and 7 = 3, so the check fails; with both optional keys
        // missing, index is 7 and decoding succeeds.
        composite.endStructure(descriptor)
        // The first three descriptions are required; the others default to null.
        if ((index and 7) != 7) throwMissingFieldException(index, 7, descriptor)
        return FashionRejectionReason(descriptionDe!!, descriptionEn!!, descriptionFr!!, descriptionEs, descriptionIt)
    }
}
