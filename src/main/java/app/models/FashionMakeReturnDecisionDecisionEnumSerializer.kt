/*
 * Serializes FashionMakeReturnDecisionDecision as an enum by ordinal, against a descriptor whose
 * entries are "user_return" and "user_trash". Both directions map an index straight to a constant.
 * The entry order in the descriptor must therefore follow the enum's declaration order.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import app.util.HashUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object FashionMakeReturnDecisionDecisionEnumSerializer : GeneratedSerializer<FashionMakeReturnDecisionDecision> {
    /**
     * The first entry name goes to HashUtil.createEnumDescriptor together with the count 2, and
     * the second name is added afterwards, so the names end up in ordinal order.
     */
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(2, "de.melrefen.mxapi.models.FashionMakeReturnDecisionDecisionEnum", "user_return", false).also { descriptor ->
            descriptor.addElement("user_trash", false)
        }

    override fun serialize(encoder: Encoder, value: FashionMakeReturnDecisionDecision) {
        // Only the ordinal is written, and a format that writes names uses the descriptor entry at
        // that index; for example, ordinal 1 becomes "user_trash".
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    /**
     * decodeEnum returns the index of the matched entry, and that index is used directly as a
     * position in values().
     */
    override fun deserialize(decoder: Decoder): FashionMakeReturnDecisionDecision =
        FashionMakeReturnDecisionDecision.values()[decoder.decodeEnum(descriptor)]
}
