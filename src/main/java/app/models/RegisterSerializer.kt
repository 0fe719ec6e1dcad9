// The descriptor and exception classes used here are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both elements are required; bits 1 and 2 record user and address.
 */
object RegisterSerializer : GeneratedSerializer<Register> {
    /**
     * Element indexes 0 and 1 must match the ones used in serialize, deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Register", this, 2).apply {
        addElement("user", false)
        addElement("address", false)
    }

    /**
     * Each nested object goes to its own serializer, CreateCustomerSerializer or
     * CustomerAddressSerializer, so the address keys and their required checks come from the
     * latter.
     */
    override fun serialize(encoder: Encoder, value: Register) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, CreateCustomerSerializer, value.user)
        output.encodeSerializableElement(descriptor, 1, CustomerAddressSerializer, value.address)
        output.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor, which reads its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CreateCustomerSerializer, CustomerAddressSerializer)

    override fun deserialize(decoder: Decoder): Register {
        var bitMask0 = 0
        var local0: CreateCustomer? = null
        var local1: CustomerAddress? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // local0 is reassigned on each occurrence, so for a repeated user key the last
                    // decoded value is kept.
                    local0 = input.decodeSerializableElement(descriptor, 0, CreateCustomerSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A CustomerAddress that lacks a required field throws from inside this call,
                    // before Register's own check runs.
                    local1 = input.decodeSerializableElement(descriptor, 1, CustomerAddressSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input with only user gives 1, and 1 and 3 is 1, so the missing-field
        // exception is raised for address.
        if ((bitMask0 and 0x3) != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        // Both bits set means both locals were assigned by decodeSerializableElement, so these !!
        // do not throw here.
        return Register(local0!!, local1!!)
    }
}
