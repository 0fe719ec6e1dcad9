/*
 * Maps ProductType values to the wire names book, cd, dvd and game by position. Serialize encodes
 * a value's index in ProductType.values() as the matching descriptor element. Deserialize turns a
 * decoded element index back into the value at that position.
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
 * Serializer for ProductTypeEnum
 */
@OptIn(InternalSerializationApi::class)
object ProductTypeEnumSerializer: KSerializer<ProductType> {
    // Enum descriptor whose element names are the wire values, in ordinal order
    override val descriptor = buildSerialDescriptor("de.melrefen.mxapi.models.ProductTypeEnum", SerialKind.ENUM) {
        element("book", buildSerialDescriptor("de.melrefen.mxapi.models.ProductTypeEnum.book", StructureKind.OBJECT))
        element("cd", buildSerialDescriptor("de.melrefen.mxapi.models.ProductTypeEnum.cd", StructureKind.OBJECT))
        element("dvd", buildSerialDescriptor("de.melrefen.mxapi.models.ProductTypeEnum.dvd", StructureKind.OBJECT))
        element("game", buildSerialDescriptor("de.melrefen.mxapi.models.ProductTypeEnum.game", StructureKind.OBJECT))
    }

    override fun serialize(encoder: Encoder, value: ProductType) {
        // For example, the value at index 2 of ProductType.values() is written as dvd.
        encoder.encodeEnum(
            descriptor,
            ProductType.values().indexOf(value)
        )
    }

    override fun deserialize(decoder: Decoder): ProductType {
        // Decoding game yields element index 3 and so ProductType.values()[3].
        return ProductType.values()[decoder.decodeEnum(descriptor)]
    }
}
