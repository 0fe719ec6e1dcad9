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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts LogisticProviderDto to and from an eight-element structure with snake_case keys.
 * Indices 0 to 7 follow the constructor's parameter order and are shared by descriptor, serialize,
 * childSerializers and deserialize, so all four must change together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LogisticProviderDtoSerializer : GeneratedSerializer<LogisticProviderDto> {
    /**
     * Each element is added as optional, so a decoder accepts input missing any of them. These key
     * strings, not the Kotlin property names, appear in the encoded form.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.model.LogisticProviderDto", this, 8).apply {
            addElement("id", true)
            addElement("is_pickup_service", true)
            addElement("supports_paperless", true)
            addElement("translated_name", true)
            addElement("logo_url", true)
            addElement("pickup_date", true)
            addElement("pickup_time_text", true)
            addElement("package_amount", true)
        }

    /**
     * Writes elements in index order and omits any that equals the DTO's declared default unless
     * the format asks for defaults. Without that setting, a default-built DTO encodes as an empty
     * structure.
     */
    public override fun serialize(
        encoder: Encoder,
        value: LogisticProviderDto
    ) {
        val output = encoder.beginStructure(descriptor)
        // The compared literal must equal the default declared on LogisticProviderDto. A value
        // equal to this literal is omitted and, on decoding, replaced by the DTO's default, so the
        // two must agree for a round trip to keep the value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            output.encodeStringElement(descriptor, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isPickupService != false) {
            output.encodeBooleanElement(descriptor, 1, value.isPickupService)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.supportsPaperless != false) {
            output.encodeBooleanElement(descriptor, 2, value.supportsPaperless)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.translatedName != "") {
            output.encodeStringElement(descriptor, 3, value.translatedName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.logoUrl != "") {
            output.encodeStringElement(descriptor, 4, value.logoUrl)
        }
        // When defaults are encoded, a null pickupDate is written as an explicit null element.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.pickupDate != null) {
            output.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.pickupDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.pickupTimeText != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.pickupTimeText)
        }
        // packageAmount defaults to 1, not 0, so an amount of 0 is written and an amount of 1 is
        // omitted.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.packageAmount != 1) {
            output.encodeIntElement(descriptor, 7, value.packageAmount)
        }
        output.endStructure(descriptor)
    }


    /**
     * Element serializers in index order; the nullable pickupDate and pickupTimeText, at 5 and 6,
     * go through SerializerUtils.asNullableSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        SerializerUtils.asNullableSerializer(LongSerializer),
        SerializerUtils.asNullableSerializer(StringSerializer),
        IntSerializer
    )

    /**
     * Accepts elements in whatever order the decoder reports them and sets bit 1 shl n for each
     * index n it reads. It then passes the bits to the DTO's secondary constructor, which keeps
     * decoded values and substitutes defaults where a bit is clear.
     */
    public override fun deserialize(decoder: Decoder): LogisticProviderDto {
        var bits_for_hash = 0
        var var_id: String? = null
        var var_isPickupService: Boolean = false
        var var_supportsPaperless: Boolean = false
        var var_translatedName: String? = null
        var var_logoUrl: String? = null
        var var_pickupDate: Long? = null
        var var_pickupTimeText: String? = null
        // This starts at 0, yet an absent package_amount still gives 1, because bit 0x80 stays
        // clear. Example: input with only id and package_amount=3 gives bits 0x81, so id and 3 are
        // kept while the other six fields take their defaults.
        var var_packageAmount: Int = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    var_id = input.decodeStringElement(descriptor, 0)
                    bits_for_hash = bits_for_hash or 0b1
                }
                1 -> {
                    var_isPickupService = input.decodeBooleanElement(descriptor, 1)
                    bits_for_hash = bits_for_hash or 0b10
                }
                2 -> {
                    var_supportsPaperless = input.decodeBooleanElement(descriptor, 2)
                    bits_for_hash = bits_for_hash or 0b100
                }
                3 -> {
                    var_translatedName = input.decodeStringElement(descriptor, 3)
                    bits_for_hash = bits_for_hash or 0b1000
                }
                4 -> {
                    var_logoUrl = input.decodeStringElement(descriptor, 4)
                    bits_for_hash = bits_for_hash or 0b10000
                }
                5 -> {
                    var_pickupDate = input.decodeNullableSerializableElement(descriptor, 5, LongSerializer, var_pickupDate)
                    bits_for_hash = bits_for_hash or 0b100000
                }
                6 -> {
                    var_pickupTimeText = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, var_pickupTimeText)
                    bits_for_hash = bits_for_hash or 0b1000000
                }
                7 -> {
                    var_packageAmount = input.decodeIntElement(descriptor, 7)
                    bits_for_hash = bits_for_hash or 0b10000000
                }
                // DECODE_DONE ends the loop; an index outside 0 to 7 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A set bit for id, translatedName or logoUrl always comes with a non-null string from
        // decodeStringElement, and the constructor's !! relies on that pairing.
        return LogisticProviderDto(bits_for_hash, var_id, var_isPickupService, var_supportsPaperless, var_translatedName, var_logoUrl, var_pickupDate, var_pickupTimeText, var_packageAmount)
    }
}
