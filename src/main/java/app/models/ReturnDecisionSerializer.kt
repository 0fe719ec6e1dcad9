/*
 * Encodes and decodes ReturnDecisionOption as an enum of six names. user_donation comes first,
 * then user_return, user_trash, auto_donation, auto_return and auto_trash are appended in that
 * order. A name's position in that list is its wire index, which is read back through values() and
 * written from the ordinal.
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

public object ReturnDecisionSerializer : GeneratedSerializer<ReturnDecisionOption> {
    /**
     * Reordering these appended names changes which constant each index decodes to.
     */
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(6, "de.melrefen.mxapi.models.ReturnDecisionEnum", "user_donation", false).apply {
            addElement("user_return", false)
            addElement("user_trash", false)
            addElement("auto_donation", false)
            addElement("auto_return", false)
            addElement("auto_trash", false)
        }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    /**
     * Decoding depends on ReturnDecisionOption declaring its constants in the same order as the
     * descriptor.
     */
    override fun deserialize(decoder: Decoder): ReturnDecisionOption = ReturnDecisionOption.values()[decoder.decodeEnum(descriptor)]

    /**
     * Encoding writes the ordinal, so reordering the constants in ReturnDecisionOption sends a
     * different name.
     */
    override fun serialize(encoder: Encoder, value: ReturnDecisionOption) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }
}
