// The descriptor class used here is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import app.cart.ui.SerializerUtils
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps RegistrationFormError to two optional, nullable elements, user and address, and hands each
 * one to UserSerializer or AddressSerializer.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RegistrationFormErrorSerializer : GeneratedSerializer<RegistrationFormError> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.model.RegistrationFormError", this, 2).apply {
            addElement("user", true)
            addElement("address", true)
        }

    /**
     * Null counts as the default for both elements. A null user or address is omitted unless the
     * format asks for defaults, in which case it is written as an explicit null.
     */
    public override fun serialize(
        encoder: Encoder,
        value: RegistrationFormError
    ) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.user != null) {
            output.encodeNullableSerializableElement(descriptor, 0, UserSerializer, value.user)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.address != null) {
            output.encodeNullableSerializableElement(descriptor, 1, AddressSerializer, value.address)
        }
        output.endStructure(descriptor)
    }


    /**
     * Element serializers in index order, each passed through SerializerUtils.asNullableSerializer
     * because both properties may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializerUtils.asNullableSerializer(UserSerializer),
        SerializerUtils.asNullableSerializer(AddressSerializer)
    )

    /**
     * Reads user and address in any order until DECODE_DONE and builds RegistrationFormError from
     * them directly. A key absent from the input leaves its variable null, so the result holds
     * null for it.
     */
    public override fun deserialize(decoder: Decoder): RegistrationFormError {
        var bits_for_hash = 0
        var var_user: User? = null
        var var_address: Address? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // var_user starts null and is handed in as the previous value, so the first
                    // occurrence of the key decodes with no prior value.
                    var_user = input.decodeNullableSerializableElement(descriptor, 0, UserSerializer, var_user)
                    bits_for_hash = bits_for_hash or 0b1
                }
                1 -> {
                    var_address = input.decodeNullableSerializableElement(descriptor, 1, AddressSerializer, var_address)
                    bits_for_hash = bits_for_hash or 0b10
                }
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RegistrationFormError(var_user, var_address)
    }
}
