/*
 * Encodes FashionItemStatus as an enum, using its ordinal as the index into the nine names of the
 * descriptor. Decoding reverses this by mapping the decoded index back through
 * FashionItemStatus.values(), so the order of names in the descriptor must match the order of the
 * enum constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object FashionItemStatusSerializer : GeneratedSerializer<FashionItemStatus> {
    /**
     * The position of each name is its ordinal: ordinal 0 is written as "accepted" and ordinal 3
     * as "paid".
     */
    override val descriptor: SerialDescriptor = EnumDescriptor("de.melrefen.mxapi.models.FashionItemStatusEnum", 9).apply {
        addElement("accepted")
        addElement("auto_canceled")
        addElement("user_canceled")
        addElement("paid")
        addElement("pending")
        addElement("processing")
        addElement("rejected")
        addElement("returned")
        addElement("trashed")
    }

    override fun serialize(encoder: Encoder, value: FashionItemStatus) {
        // Only the ordinal is passed, and the format looks up the matching name in the descriptor.
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): FashionItemStatus {
        // decodeEnum returns the index of the matched name, for example 6 for "rejected", which
        // selects the seventh constant.
        return FashionItemStatus.values()[decoder.decodeEnum(descriptor)]
    }
}
