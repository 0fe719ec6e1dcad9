/*
 * Serializes MediaWriteBankAccount as a two-element structure, with holder at index 0 and iban at
 * index 1, using the same indices in the descriptor, serialize and deserialize. Decoding takes the
 * elements in whatever order the input gives them and marks each in a two-bit mask. It fails
 * before construction if either element is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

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

/**
 * Serializer for MediaWriteBankAccount
 */
@OptIn(InternalSerializationApi::class)
object MediaWriteBankAccountSerializer: KSerializer<MediaWriteBankAccount> {
    override val descriptor = buildClassSerialDescriptor("de.melrefen.mxapi.models.MediaWriteBankAccount") {
        element<String>("holder")
        element<String>("iban")
    }

    override fun serialize(encoder: Encoder, value: MediaWriteBankAccount) {
        // Both strings are written unchanged; this serializer does not check the IBAN format.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.holder)
            encodeStringElement(descriptor, 1, value.iban)
        }
    }

    override fun deserialize(decoder: Decoder): MediaWriteBankAccount {
        return decoder.decodeStructure(descriptor) {
            var holder: String? = null
            var iban: String? = null
            var seen = 0

            while (true) {
                // DECODE_DONE ends the loop once the input structure has no more elements. Any
                // index other than 0 or 1 throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break

                when (index) {
                    0 -> {
                        holder = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        iban = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Each bit marks a decoded element; all elements are required
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            // Example: with only holder present, seen is 1, and 1 and 3 gives 1, not 3. The check
            // therefore throws for iban before these !! calls run.
            MediaWriteBankAccount(
                holder!!,
                iban!!
            )
        }
    }
}
