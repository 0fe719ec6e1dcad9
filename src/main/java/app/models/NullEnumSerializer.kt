/*
 * Encodes NullEnumSerializer2 values as enum ordinals against a descriptor created by
 * HashUtil.createEnumDescriptor with the single name null. It decodes by indexing
 * NullEnumSerializer2.values() with the decoded index.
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

object NullEnumSerializer : GeneratedSerializer<NullEnumSerializer2> {
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(1, "de.melrefen.mxapi.models.NullEnum", "null", false)

    /**
     * The constant order in NullEnumSerializer2 must match the descriptor's element order, since
     * only ordinals cross the boundary.
     */
    override fun serialize(encoder: Encoder, value: NullEnumSerializer2) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): NullEnumSerializer2 {
        return NullEnumSerializer2.values()[decoder.decodeEnum(descriptor)]
    }
}
