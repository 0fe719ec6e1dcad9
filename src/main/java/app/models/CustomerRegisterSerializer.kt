/*
 * Serializes CustomerRegister as a two-element structure, user then address, and hands each
 * element to CustomerSerializer or CustomerAddressSerializer. The descriptor fixes each element's
 * name and index, and serialize, childSerializers and deserialize must all keep that same index
 * order. Decoding reads elements in whatever order the format reports them and records each
 * arrival in a bit mask. It builds the object only once both bits are set.
 */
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
import kotlinx.serialization.internal.throwMissingFieldException

object CustomerRegisterSerializer : GeneratedSerializer<CustomerRegister> {
    /**
     * Both entries are marked non-optional (false), so a missing user or address is an error
     * rather than falling back to a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CustomerRegister", this, 2).also { descriptor ->
            descriptor.addElement("user", false)
            descriptor.addElement("address", false)
        }

    override fun serialize(encoder: Encoder, value: CustomerRegister) {
        val desc = descriptor
        // Elements are written in index order between beginStructure and endStructure, using the
        // indices declared in the descriptor.
        val out = encoder.beginStructure(desc)
        out.encodeSerializableElement(desc, 0, CustomerSerializer, value.user)
        out.encodeSerializableElement(desc, 1, CustomerAddressSerializer, value.address)
        out.endStructure(desc)
    }

    /**
     * The order matches the descriptor's element indices, so position 0 is the user serializer and
     * position 1 is the address serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CustomerSerializer, CustomerAddressSerializer)

    override fun deserialize(decoder: Decoder): CustomerRegister {
        val desc = descriptor
        val inp = decoder.beginStructure(desc)
        // Null here means "not yet read", and the current value is passed back as the previous
        // value when an element is decoded.
        var user: Customer? = null
        var address: CustomerAddress? = null
        // Bit mask of decoded elements: 1 for user, 2 for address, so 3 means both have arrived.
        var seen = 0
        var index = inp.decodeElementIndex(desc)
        // The format yields indices in input order, not necessarily 0 then 1, and DECODE_DONE ends
        // the loop.
        while (index != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    user = inp.decodeSerializableElement(desc, 0, CustomerSerializer, user)
                    seen = seen or 1
                }
                1 -> {
                    address = inp.decodeSerializableElement(desc, 1, CustomerAddressSerializer, address)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
            index = inp.decodeElementIndex(desc)
        }
        inp.endStructure(desc)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only a user gives seen = 1, so the exception reports address
            // as missing.
            throwMissingFieldException(seen, 3, desc)
        }
        // Both values are non-null here because the mask check passed and neither element was
        // decoded as nullable.
        return CustomerRegister(user!!, address!!)
    }
}
