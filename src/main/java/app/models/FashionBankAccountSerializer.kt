/*
 * Converts FashionBankAccount to and from a four-element structure keyed holder, iban, bic and
 * status. It builds on library-internal types, so the file suppresses visibility errors. serialize
 * writes the two strings, then writes each optional value only when it is present or the format
 * asks for defaults. deserialize reads elements in whatever order the decoder yields them, records
 * each in a bit mask and fails if holder or iban never arrived. descriptor, childSerializers and
 * both methods share one index order, 0 to 3, which must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FashionBankAccountSerializer : GeneratedSerializer<FashionBankAccount> {
    /**
     * Elements flagged true (bic, status) are optional and may be absent from input; passing this
     * lets the descriptor take its element types from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionBankAccount", this, 4).also {
            it.addElement("holder", false)
            it.addElement("iban", false)
            it.addElement("bic", true)
            it.addElement("status", true)
        }

    override fun serialize(encoder: Encoder, value: FashionBankAccount) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.holder)
        structuredEncoder.encodeStringElement(descriptor, 1, value.iban)
        // An absent bic is left out of the output unless the format is set to encode defaults, so
        // a null bic usually produces no key at all.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 2) || value.bic != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bic)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 3) || value.status != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.status)
        }
        structuredEncoder.endStructure(descriptor)
    }

    /**
     * Types must follow descriptor order: two plain strings, then two nullable strings for the
     * optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FashionBankAccount {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var holder: String? = null
        var iban: String? = null
        var bic: String? = null
        var status: String? = null
        // Bit n is set when element n is read: holder 1, iban 2, bic 4, status 8.
        var seen = 0
        decoding@ while (true) {
            // A repeated key is decoded again and replaces the earlier value; any index outside 0
            // to 3 lands in the else branch.
            when (val i = structuredDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    holder = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    iban = structuredDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    bic = structuredDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bic)
                    seen = seen or 4
                }
                3 -> {
                    status = structuredDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), status)
                    seen = seen or 8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder has consumed the whole object
        // before required fields are checked.
        structuredDecoder.endStructure(descriptor)
        // Holder and IBAN are required, BIC and status are optional
        if ((seen and 3) != 3) {
            // Example: input with holder and bic only gives seen = 1 or 4 = 5; 5 and 3 = 1, not 3,
            // so the exception reports iban as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! on holder and iban cannot fail here because the mask check proved both were read;
        // bic and status stay null when absent.
        return FashionBankAccount(
            holder = holder!!,
            iban = iban!!,
            bic = bic,
            status = status,
        )
    }
}
