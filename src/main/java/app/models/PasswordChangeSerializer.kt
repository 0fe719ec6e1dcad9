/*
 * Converts PasswordChange to and from two required string elements, old_password and new_password,
 * mapping the camel-case properties to those keys. serialize writes both in descriptor order.
 * deserialize reads them in any order, sets one bit per element and throws when either bit is
 * missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PasswordChangeSerializer : GeneratedSerializer<PasswordChange> {
    /**
     * Neither element is optional, so both must be present in every input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PasswordChange", this, 2).also {
            it.addElement("old_password", false)
            it.addElement("new_password", false)
        }

    override fun serialize(encoder: Encoder, value: PasswordChange) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.oldPassword)
        structuredEncoder.encodeStringElement(descriptor, 1, value.newPassword)
        structuredEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(),
    )

    override fun deserialize(decoder: Decoder): PasswordChange {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var old_password: String? = null
        var new_password: String? = null
        // old_password sets bit 1 and new_password sets bit 2; 3 means both arrived.
        var seen = 0
        decoding@ while (true) {
            when (val i = structuredDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    old_password = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    new_password = structuredDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Both fields are required
        if ((seen and 3) != 3) {
            // Example: only new_password present gives seen = 2; 2 and 3 = 2, not 3, so
            // old_password is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! cannot fail after the mask check, since both locals were assigned.
        return PasswordChange(
            oldPassword = old_password!!,
            newPassword = new_password!!,
        )
    }
}
