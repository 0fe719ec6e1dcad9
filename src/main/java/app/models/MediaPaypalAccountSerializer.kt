/*
 * Encodes and decodes MediaPaypalAccount with a required email and an optional, nullable status.
 * serialize always writes email, and writes status only when it is non-null or the format asks for
 * default values. deserialize reads elements in any order, tracks them in a bitmask and checks
 * only the email bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object MediaPaypalAccountSerializer : GeneratedSerializer<MediaPaypalAccount> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaPaypalAccount", this, 2).apply {
            addElement("email", false)
            // The true flag marks status as optional, so an absent key leaves it at its null
            // default.
            addElement("status", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: MediaPaypalAccount,
    ) {
        val cout = encoder.beginStructure(descriptor)
        cout.encodeStringElement(descriptor, 0, value.email)
        // A null status equals the default, so it is omitted unless shouldEncodeElementDefault
        // returns true, as with a format set to encode defaults.
        if (cout.shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
            cout.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.status)
        }
        cout.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): MediaPaypalAccount {
        val cin = decoder.beginStructure(descriptor)
        var bits0 = 0
        var local0: String? = null
        var local1: String? = null
        var done = false
        while (!done) {
            when (val index = cin.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = cin.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    // Status may arrive as an explicit null, which still sets bit 0x2.
                    local1 = cin.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bits0 = bits0 or 0x00000002
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        cin.endStructure(descriptor)
        // only the email is required; an optional status may add a further bit
        if ((bits0 and 0x00000001) != 0x00000001) throwMissingFieldException(bits0, 0x00000001, this.descriptor)
        // Example: an input with only status sets bits0 to 0x2, whose low bit is clear, so the
        // check above throws. With email present, local0 is assigned and the !! holds.
        return MediaPaypalAccount(
            email = local0!!,
            status = local1,
        )
    }
}
