/*
 * Converts User to and from kotlinx.serialization formats by hand. It uses a four-element
 * descriptor, a decode loop that fills locals and a seenFields bitmask, and an encode pass that
 * skips null fields unless defaults are requested. Element indices 0 email, 1 first_name, 2
 * last_name and 3 password tie together the descriptor, User.childSerializers, the when branches,
 * the bits and the write order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import app.cart.ui.SerializerUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UserSerializer : GeneratedSerializer<User> {
    /**
     * Four must equal the addElement count below, and every element is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "de.melrefen.model.RegistrationFormError.User",
        this,
        4,
    ).apply {
        addElement("email", true)
        addElement("first_name", true)
        addElement("last_name", true)
        addElement("password", true)
    }

    /**
     * Here the element types are inferred from User.childSerializers rather than written out.
     * Position n must still describe element n, because the descriptor takes element descriptors
     * from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = User.childSerializers
        return arrayOf(
            SerializerUtils.asNullableSerializer(childSerializers[0]),
            SerializerUtils.asNullableSerializer(childSerializers[1]),
            SerializerUtils.asNullableSerializer(childSerializers[2]),
            SerializerUtils.asNullableSerializer(childSerializers[3])
        )
    }

    /**
     * Example: input holding only password ["p"] gives index 3 and seenFields 0b1000, producing a
     * User whose other three fields are null. A key outside the four throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): User {
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = User.childSerializers
        var email: List<String?>? = null
        var firstName: List<String?>? = null
        var lastName: List<String?>? = null
        var password: List<String?>? = null
        var flag = true
        var seenFields = 0
        while (flag) {
            // Keys come in input order; a repeated key passes the current value back as
            // previousValue for the decoder to replace.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    flag = false
                }

                0 -> {
                    // The nullable decode call turns an explicit null into a null property, and
                    // the bit below is set even then.
                    email =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            0,
                            childSerializers[0],
                            email
                        )
                    seenFields = seenFields or 0b1
                }

                1 -> {
                    firstName =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            1,
                            childSerializers[1],
                            firstName
                        )
                    seenFields = seenFields or 0b10
                }

                2 -> {
                    lastName =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            2,
                            childSerializers[2],
                            lastName
                        )
                    seenFields = seenFields or 0b100
                }

                3 -> {
                    password =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            3,
                            childSerializers[3],
                            password
                        )
                    seenFields = seenFields or 0b1000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must run after DECODE_DONE and before
        // User is built.
        dec.endStructure(descriptor)
        return User(
            seenFields,
            email,
            firstName,
            lastName,
            password,
        )
    }

    /**
     * Writes in index order 0 to 3. A null field is written only when shouldEncodeElementDefault
     * is true, so with defaults off User(email = listOf("a")) yields just the email element.
     */
    override fun serialize(encoder: Encoder, value: User) {
        val enc = encoder.beginStructure(descriptor)
        val childSerializers = User.childSerializers
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.email != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], value.email)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.firstName != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, childSerializers[1], value.firstName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.lastName != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.lastName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.password != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, childSerializers[3], value.password)
        }
        enc.endStructure(descriptor)
    }
}
