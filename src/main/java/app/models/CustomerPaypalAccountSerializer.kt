/*
 * Hand-written kotlinx.serialization serializer for CustomerPaypalAccount, a structure with one
 * required string element, email. serialize opens a structure, writes email at index 0 and closes
 * it. deserialize loops over decodeElementIndex until DECODE_DONE, records the fields it has seen
 * in a bit mask, and builds the object only when every required bit is set. The file-level
 * suppressions and opt-in let it call library-internal members such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CustomerPaypalAccountSerializer : GeneratedSerializer<CustomerPaypalAccount> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CustomerPaypalAccount", CustomerPaypalAccountSerializer, 1).apply {
            addElement("email", false)
        }

    override fun serialize(encoder: Encoder, value: CustomerPaypalAccount) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // email / string
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CustomerPaypalAccount {
        val composite = decoder.beginStructure(descriptor)
        // Bit 0x1 marks email; with only one field, assigning seen = 1 has the same effect as
        // OR-ing that bit in.
        var seen = 0
        // This lateinit is read only after the mask check passes, so input without email ends in a
        // missing-field error rather than an uninitialized-property one.
        lateinit var email: String


        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    email = composite.decodeStringElement(descriptor, idx)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // every field is required
        if ((seen and 0x1) != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        return CustomerPaypalAccount(email)
    }
}
