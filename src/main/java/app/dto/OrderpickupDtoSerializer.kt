// The descriptor and built-in serializer classes used here are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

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

/**
 * Maps OrderpickupDto to six optional string elements keyed from, note, phone, pickup_date, status
 * and until. Indices 0 to 5 follow the constructor order in every member below.
 */
@OptIn(InternalSerializationApi::class)
object OrderpickupDtoSerializer : GeneratedSerializer<OrderpickupDto> {
    /**
     * Because each element is optional, a decoder accepts input that lacks some or all keys; an
     * empty input decodes to a DTO of six empty strings.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.model.OrderpickupDto", this, 6).apply {
            addElement("from", true)
            addElement("note", true)
            addElement("phone", true)
            addElement("pickup_date", true)
            addElement("status", true)
            addElement("until", true)
        }

    /**
     * Every field defaults to the empty string, so an empty field is written only when the format
     * asks for defaults. A field holding "" and an absent field both decode back to "".
     */
    public override fun serialize(
        encoder: Encoder,
        value: OrderpickupDto
    ) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.from != "") {
            output.encodeStringElement(descriptor, 0, value.from)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.note != "") {
            output.encodeStringElement(descriptor, 1, value.note)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.phone != "") {
            output.encodeStringElement(descriptor, 2, value.phone)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.pickupDate != "") {
            output.encodeStringElement(descriptor, 3, value.pickupDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.status != "") {
            output.encodeStringElement(descriptor, 4, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.until != "") {
            output.encodeStringElement(descriptor, 5, value.until)
        }
        output.endStructure(descriptor)
    }


    /**
     * All six elements are plain non-null strings, so no nullable wrapping is needed.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    /**
     * Loops over decoded indices and sets bit 1 shl n for index n. It then passes the bits to
     * OrderpickupDto's secondary constructor, which keeps decoded strings and puts "" wherever a
     * bit is clear.
     */
    public override fun deserialize(decoder: Decoder): OrderpickupDto {
        // Example: input with only status and pickup_date sets 0x10 and 0x8, giving 0x18, so those
        // two strings are kept and the other four become empty.
        var bits_for_hash = 0
        var var_from: String? = null
        var var_note: String? = null
        var var_phone: String? = null
        var var_pickupDate: String? = null
        var var_status: String? = null
        var var_until: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    var_from = input.decodeStringElement(descriptor, 0)
                    bits_for_hash = bits_for_hash or 0b1
                }
                1 -> {
                    var_note = input.decodeStringElement(descriptor, 1)
                    bits_for_hash = bits_for_hash or 0b10
                }
                2 -> {
                    var_phone = input.decodeStringElement(descriptor, 2)
                    bits_for_hash = bits_for_hash or 0b100
                }
                3 -> {
                    var_pickupDate = input.decodeStringElement(descriptor, 3)
                    bits_for_hash = bits_for_hash or 0b1000
                }
                4 -> {
                    var_status = input.decodeStringElement(descriptor, 4)
                    bits_for_hash = bits_for_hash or 0b10000
                }
                5 -> {
                    var_until = input.decodeStringElement(descriptor, 5)
                    bits_for_hash = bits_for_hash or 0b100000
                }
                // DECODE_DONE ends the loop; any index above 5 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A set bit always pairs with a non-null string from decodeStringElement, and the
        // constructor's !! relies on that pairing.
        return OrderpickupDto(bits_for_hash, var_from, var_note, var_phone, var_pickupDate, var_status, var_until)
    }
}
