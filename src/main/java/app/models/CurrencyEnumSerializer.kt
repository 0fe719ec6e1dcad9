/*
 * Maps Currency values to and from the wire names eur and gbp by position. Serialize looks up the
 * value's index in Currency.values() and encodes that descriptor element. Deserialize turns the
 * decoded element index back into the Currency at that index.
 */
package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for CurrencyEnum
 */
@OptIn(InternalSerializationApi::class)
object CurrencyEnumSerializer: KSerializer<Currency> {
    // Enum descriptor whose element names are the wire values, in ordinal order
    override val descriptor = buildSerialDescriptor("de.melrefen.mxapi.models.CurrencyEnum", SerialKind.ENUM) {
        element("eur", buildSerialDescriptor("de.melrefen.mxapi.models.CurrencyEnum.eur", StructureKind.OBJECT))
        element("gbp", buildSerialDescriptor("de.melrefen.mxapi.models.CurrencyEnum.gbp", StructureKind.OBJECT))
    }

    override fun serialize(encoder: Encoder, value: Currency) {
        encoder.encodeEnum(
            descriptor,
            Currency.values().indexOf(value)
        )
    }

    override fun deserialize(decoder: Decoder): Currency {
        // In JSON the string gbp decodes to element index 1, so this returns Currency.values()[1].
        return Currency.values()[decoder.decodeEnum(descriptor)]
    }
}
