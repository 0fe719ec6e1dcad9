/*
 * Serializes MediaOrderProductType as an enum by ordinal, against a descriptor built by
 * HashUtil.createEnumDescriptor with the name media. deserialize indexes
 * MediaOrderProductType.values() with the decoded enum index.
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

object MediaOrderListWithTypeProductTypeSerializer : GeneratedSerializer<MediaOrderProductType> {
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(1, "de.melrefen.mxapi.models.MediaOrderListWithTypeProductTypeEnum", "media", false)

    override fun serialize(encoder: Encoder, value: MediaOrderProductType) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): MediaOrderProductType {
        // An index that MediaOrderProductType.values() does not cover throws
        // ArrayIndexOutOfBoundsException here, so the constant list and the descriptor must stay
        // in step.
        return MediaOrderProductType.values()[decoder.decodeEnum(descriptor)]
    }
}
