// The descriptor and built-in serializer classes used here are internal to kotlinx.serialization.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps MediaPaymentDecisionDto to a five-element structure with snake_case keys. Indices 0 to 4
 * follow the constructor order and must agree across descriptor, serialize, childSerializers and
 * deserialize.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MediaPaymentDecisionDtoSerializer : GeneratedSerializer<MediaPaymentDecisionDto> {
    /**
     * All five elements are optional, so a decoder accepts input missing any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.model.MediaPaymentDecisionDto", this, 5).apply {
            addElement("bonus_percentage", true)
            addElement("bonus_value", true)
            addElement("decision", true)
            addElement("expiry_time", true)
            addElement("payout_value", true)
        }

    /**
     * Each element is written only if the format asks for defaults or the value differs from the
     * DTO's declared default. The defaults are 0 for bonusPercentage, the empty string for
     * bonusValue and payoutValue, and null for decision and expiryTime.
     */
    public override fun serialize(
        encoder: Encoder,
        value: MediaPaymentDecisionDto
    ) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.bonusPercentage != 0) {
            output.encodeIntElement(descriptor, 0, value.bonusPercentage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.bonusValue != "") {
            output.encodeStringElement(descriptor, 1, value.bonusValue)
        }
        // decision and expiryTime are nullable strings; when defaults are encoded, a null is
        // written as an explicit null element.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.decision != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.decision)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.expiryTime != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.expiryTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.payoutValue != "") {
            output.encodeStringElement(descriptor, 4, value.payoutValue)
        }
        output.endStructure(descriptor)
    }


    /**
     * Element serializers in index order; the nullable ones at 2 and 3 go through
     * SerializerUtils.asNullableSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        SerializerUtils.asNullableSerializer(StringSerializer),
        SerializerUtils.asNullableSerializer(StringSerializer),
        StringSerializer
    )

    /**
     * Collects elements in whatever order the decoder yields them and sets bit 1 shl n for index
     * n. The DTO's secondary constructor then keeps decoded values and fills in defaults for unset
     * bits.
     */
    public override fun deserialize(decoder: Decoder): MediaPaymentDecisionDto {
        var bits_for_hash = 0
        // Example: input holding only bonus_value and expiry_time sets bits 0x2 and 0x8, giving
        // 0xA. bonusPercentage then stays 0, decision stays null and payoutValue becomes the empty
        // string.
        var var_bonusPercentage: Int = 0
        var var_bonusValue: String? = null
        var var_decision: String? = null
        var var_expiryTime: String? = null
        var var_payoutValue: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    var_bonusPercentage = input.decodeIntElement(descriptor, 0)
                    bits_for_hash = bits_for_hash or 0b1
                }
                1 -> {
                    var_bonusValue = input.decodeStringElement(descriptor, 1)
                    bits_for_hash = bits_for_hash or 0b10
                }
                2 -> {
                    var_decision = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, var_decision)
                    bits_for_hash = bits_for_hash or 0b100
                }
                3 -> {
                    var_expiryTime = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, var_expiryTime)
                    bits_for_hash = bits_for_hash or 0b1000
                }
                4 -> {
                    var_payoutValue = input.decodeStringElement(descriptor, 4)
                    bits_for_hash = bits_for_hash or 0b10000
                }
                // Decoding stops at DECODE_DONE; an index beyond 4 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The bonusValue and payoutValue variables are non-null whenever their bits are set, and
        // the constructor's !! depends on that.
        return MediaPaymentDecisionDto(bits_for_hash, var_bonusPercentage, var_bonusValue, var_decision, var_expiryTime, var_payoutValue)
    }
}
