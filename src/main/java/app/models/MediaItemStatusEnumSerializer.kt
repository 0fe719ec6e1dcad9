/*
 * Converts MediaItemStatus values to and from enum indices: serialize writes the constant's
 * ordinal, and deserialize looks the decoded index up in MediaItemStatus.values(). The descriptor
 * comes from HashUtil.createEnumDescriptor with the first name, pending, and the init block
 * appends the remaining nine names. The descriptor's name list must therefore stay in the same
 * order as the enum's constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.util.HashUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MediaItemStatusEnumSerializer : GeneratedSerializer<MediaItemStatus> {
    override val descriptor: PluginGeneratedSerialDescriptor = HashUtil.createEnumDescriptor(10, "de.melrefen.mxapi.models.MediaItemStatusEnum", "pending", false)
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): MediaItemStatus {
        // The decoded index is used directly as an ordinal. With pending at 0, a decoded 4 yields
        // the fifth constant, which must be the one whose wire name is rejected.
        return MediaItemStatus.values()[decoder.decodeEnum(enumDescriptor = descriptor)]
    }

    override fun serialize(encoder: Encoder, value: MediaItemStatus) {
        encoder.encodeEnum(enumDescriptor = descriptor, index = value.ordinal)
    }

    init {
        // remaining constants, in ordinal order
        with(descriptor) {
            addElement("processing", false)
            addElement("accepted", false)
            addElement("paid", false)
            addElement("rejected", false)
            addElement("returned", false)
            addElement("trashed", false)
            addElement("donated", false)
            addElement("auto_canceled", false)
            addElement("user_canceled", false)
        }
    }
}
