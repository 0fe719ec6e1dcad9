/*
 * Maps FashionOrderListType to and from an encoded enum value by ordinal, using a descriptor built
 * by HashUtil.enumDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.util.HashUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

object FashionOrderListProductTypeEnumSerializer : GeneratedSerializer<FashionOrderListType> {
    override val descriptor: SerialDescriptor =
        HashUtil.enumDescriptor(
            1,
            "de.melrefen.mxapi.models.FashionOrderListWithTypeProductTypeEnum",
            "fashion",
            false,
        )

    override fun serialize(
        encoder: Encoder,
        value: FashionOrderListType,
    ) {
        // The ordinal is written as the element position, so reordering the enum constants changes
        // the encoded value.
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): FashionOrderListType {
        // Decoding indexes values() with the decoded position, so the enum's constant order must
        // match the descriptor's element order. A position outside values() throws
        // ArrayIndexOutOfBoundsException.
        return FashionOrderListType.values()[decoder.decodeEnum(descriptor)]
    }
}
