// The descriptor and exception classes used here are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

/**
 * Writes and reads CustomerAddress as nine elements: seven required strings, then two optional
 * nullable strings, in the same order as the constructor call below.
 */
object CustomerAddressSerializer : GeneratedSerializer<CustomerAddress> {
    /**
     * Each element's index is the position of its addElement call, and serialize, deserialize and
     * childSerializers must use the same indexes. The true flag makes country_name and
     * additional_info optional, so their keys may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CustomerAddress", this, 9).apply {
        addElement("first_name", false)
        addElement("last_name", false)
        addElement("street", false)
        addElement("house_number", false)
        addElement("postal_code", false)
        addElement("city", false)
        addElement("country", false)
        addElement("country_name", true)
        addElement("additional_info", true)
    }

    override fun serialize(encoder: Encoder, value: CustomerAddress) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.firstName)
        output.encodeStringElement(descriptor, 1, value.lastName)
        output.encodeStringElement(descriptor, 2, value.street)
        output.encodeStringElement(descriptor, 3, value.houseNumber)
        output.encodeStringElement(descriptor, 4, value.postalCode)
        output.encodeStringElement(descriptor, 5, value.city)
        output.encodeStringElement(descriptor, 6, value.country)
        // An optional element is skipped when null unless the format asks for defaults (for Json,
        // encodeDefaults). A null country name therefore usually writes no key at all.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.countryName != null) output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.countryName)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.additionalInfo != null) output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.additionalInfo)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val local0 = StringSerializer
        // The order mirrors the descriptor. The last two entries are nullable because those
        // elements accept an explicit null.
        return arrayOf(local0, local0, local0, local0, local0, local0, local0, local0.nullable, local0.nullable)
    }

    override fun deserialize(decoder: Decoder): CustomerAddress {
        // Bit n records that element n was read: index 0 sets 1, index 6 sets 64 and index 8 sets
        // 256.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Elements arrive in whatever order the input has them. A repeated key overwrites the
        // earlier value, and DECODE_DONE ends the loop.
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
                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = input.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = input.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    // An explicit null is accepted here and still sets the bit, so a present but
                    // null country name counts as seen.
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, local8)
                    bitMask0 = bitMask0 or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 0x7f covers bits 1 through 64, the seven required strings. For example, input without
        // city leaves bit 32 clear, so bitMask0 and 0x7f gives 0x5f and the missing-field
        // exception is thrown. Optional bits 128 and 256 play no part.
        if ((bitMask0 and 0x7f) != 0x7f) throwMissingFieldException(bitMask0, 0x7f, descriptor)
        // Once the mask check passes, decodeStringElement has set each of local0 to local6 to a
        // non-null string, so these !! do not throw. Unset optional values stay null.
        return CustomerAddress(local0!!, local1!!, local2!!, local3!!, local4!!, local5!!, local6!!, local7, local8)
    }
}
