// The enum descriptor class used here is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import app.util.HashUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Encodes MediaDecision by ordinal and decodes it by indexing MediaDecision.values(). The
 * descriptor's five names, in order, must therefore line up with the enum's constants in
 * declaration order; reordering either side swaps decisions silently.
 */
@OptIn(InternalSerializationApi::class)
object MediaDecisionSerializer : GeneratedSerializer<MediaDecision> {
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(5, "de.melrefen.model.MediaDecision", "user_donation", false).apply {
            addElement("user_return", false)
            addElement("user_trash", false)
            addElement("auto_donation", false)
            addElement("auto_return", false)
        }

    public override fun serialize(encoder: Encoder, value: MediaDecision): Unit = encoder.encodeEnum(descriptor, value.ordinal)

    /**
     * An enum has no child elements, so the array is empty.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * An index past the last constant throws from the array access.
     */
    public override fun deserialize(decoder: Decoder): MediaDecision = MediaDecision.values()[decoder.decodeEnum(descriptor)]
}
