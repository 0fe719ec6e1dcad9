// The descriptor and exception classes used here are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps FashionWriteBankAccount to a two-element structure of holder and iban strings, both
 * required, in constructor order.
 */
object FashionWriteBankAccountSerializer : GeneratedSerializer<FashionWriteBankAccount> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionWriteBankAccount", this, 2).apply {
        addElement("holder", false)
        addElement("iban", false)
    }

    /**
     * Both strings are always written, since neither element is nullable or optional.
     */
    override fun serialize(encoder: Encoder, value: FashionWriteBankAccount) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.holder)
        output.encodeStringElement(descriptor, 1, value.iban)
        output.endStructure(descriptor)
    }

    /**
     * The order must match the addElement calls, because the descriptor takes its element
     * descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): FashionWriteBankAccount {
        // Bit 1 records holder and bit 2 records iban. For example, reading only holder gives 1,
        // which fails the check below.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Keys may come in either order. A repeated key overwrites the earlier value, and
        // DECODE_DONE ends the loop.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so a missing field is reported only after the
        // whole object has been read.
        input.endStructure(descriptor)
        // Both holder and iban are required.
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // With both bits set, decodeStringElement has assigned non-null strings to both locals, so
        // these !! do not throw.
        return FashionWriteBankAccount(local0!!, local1!!)
    }
}
