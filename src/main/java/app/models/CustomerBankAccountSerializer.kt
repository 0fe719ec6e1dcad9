/*
 * Converts CustomerBankAccount to and from kotlinx.serialization formats, mapping holder, iban and
 * bic to element indices 0, 1 and 2. serialize writes the three elements in index order.
 * deserialize accepts them in whatever order the decoder reports, marks each one in a bit mask,
 * and throws unless all three were seen. The file-level Suppress lets it use the library's
 * internal GeneratedSerializer, PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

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

@OptIn(InternalSerializationApi::class)
object CustomerBankAccountSerializer : GeneratedSerializer<CustomerBankAccount> {
    /**
     * All three elements are registered as non-optional, so bic must appear in the input even
     * though its value may be null.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CustomerBankAccount", this, 3) {
        init {
            addElement("holder", false)
            addElement("iban", false)
            addElement("bic", false)
        }
    }

    override fun serialize(encoder: Encoder, value: CustomerBankAccount) {
        val d = descriptor
        val o = encoder.beginStructure(d)
        o.encodeStringElement(d, 0, value.holder)
        o.encodeStringElement(d, 1, value.iban)
        // bic is nullable, so it goes through the nullable-serializer path and is written even
        // when it is null.
        o.encodeNullableSerializableElement(d, 2, String.serializer(), value.bic)
        o.endStructure(d)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices, and the third entry is nullable because bic
        // is nullable.
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): CustomerBankAccount {
        val d = descriptor
        val o = decoder.beginStructure(d)
        lateinit var holder: String
        lateinit var iban: String
        // bic starts at null because decodeNullableSerializableElement takes the previous value as
        // its last argument.
        var bic: String? = null
        // Bit mask of the elements read so far
        var seen = 0
        loop@ while (true) {
            when (val i = o.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { holder = o.decodeStringElement(d, 0); seen = seen or 1 }
                1 -> { iban = o.decodeStringElement(d, 1); seen = seen or 2 }
                2 -> { bic = o.decodeNullableSerializableElement(d, 2, String.serializer(), bic); seen = seen or 4 }
                else -> throw UnknownFieldException(i)
            }
        }
        o.endStructure(d)
        // Bits 1, 2 and 4 stand for holder, iban and bic. For example, if bic is absent then seen
        // is 3, and 3 and 7 is 3, not 7, so this throws before the unassigned lateinit fields are
        // read.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, d)
        return CustomerBankAccount(holder, iban, bic)
    }
}
