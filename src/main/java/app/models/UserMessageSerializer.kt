/*
 * Encodes and decodes UserMessage as a seven-element structure: three required strings followed by
 * four optional nullable values. serialize always writes the required strings, and writes each
 * optional one only when it is non-null or when the format asks for defaults. deserialize reads
 * elements in any order, sets one bit per index seen, and after the loop checks only the bits of
 * the three required elements. The serializers here are fixed per element, so childSerializers,
 * the descriptor and both methods must list the same types at the same indices.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UserMessageSerializer : GeneratedSerializer<UserMessage> {
    /**
     * The false flags on the first three elements and true flags on the rest decide which keys
     * decoding demands. Element indices 0 to 6 follow the constructor order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.UserMessage", this, 7).apply {
            addElement("email", false)
            addElement("subject", false)
            addElement("message", false)
            addElement("first_name", true)
            addElement("last_name", true)
            addElement("phone", true)
            addElement("order_id", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: UserMessage,
    ) {
        val cout = encoder.beginStructure(descriptor)
        // The required strings are written unconditionally, before any optional element.
        cout.encodeStringElement(descriptor, 0, value.email)
        cout.encodeStringElement(descriptor, 1, value.subject)
        cout.encodeStringElement(descriptor, 2, value.message)
        // A null optional equals its default and is dropped unless shouldEncodeElementDefault
        // returns true.
        if (cout.shouldEncodeElementDefault(descriptor, 3) || value.firstName != null) {
            cout.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.firstName)
        }
        if (cout.shouldEncodeElementDefault(descriptor, 4) || value.lastName != null) {
            cout.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.lastName)
        }
        if (cout.shouldEncodeElementDefault(descriptor, 5) || value.phone != null) {
            cout.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.phone)
        }
        if (cout.shouldEncodeElementDefault(descriptor, 6) || value.orderId != null) {
            // orderId uses IntSerializer, so it is encoded as a number, unlike the three string
            // optionals before it.
            cout.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.orderId)
        }
        cout.endStructure(descriptor)
    }

    /**
     * The four nullable entries mirror the nullable properties at indices 3 to 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): UserMessage {
        val cin = decoder.beginStructure(descriptor)
        var bits0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        // The optional locals start as null, which also serves as their result when a key is
        // missing.
        var local6: Int? = null
        var done = false
        while (!done) {
            // Each branch sets bit 1 shl index, and any index outside 0 to 6 throws
            // UnknownFieldException.
            when (val index = cin.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = cin.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    local1 = cin.decodeStringElement(descriptor, 1)
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    local2 = cin.decodeStringElement(descriptor, 2)
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    local3 = cin.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    local4 = cin.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    bits0 = bits0 or 0x00000010
                }
                5 -> {
                    local5 = cin.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    bits0 = bits0 or 0x00000020
                }
                6 -> {
                    local6 = cin.decodeNullableSerializableElement(descriptor, 6, IntSerializer, local6)
                    bits0 = bits0 or 0x00000040
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        cin.endStructure(descriptor)
        // only the first three elements are required; optional ones may add further bits
        if ((bits0 and 0x00000007) != 0x00000007) throwMissingFieldException(bits0, 0x00000007, this.descriptor)
        // Example: with email, subject and phone present, bits0 is 0x23, and 0x23 and 0x7 is 0x3,
        // so the check above throws for message. With all three required bits set, each !! refers
        // to an assigned local.
        return UserMessage(
            email = local0!!,
            subject = local1!!,
            message = local2!!,
            firstName = local3,
            lastName = local4,
            phone = local5,
            orderId = local6,
        )
    }
}
