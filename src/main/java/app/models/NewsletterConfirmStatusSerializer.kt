/*
 * Encodes and decodes NewsletterConfirmStatus as an enum. Its descriptor comes from
 * HashUtil.createEnumDescriptor with yes, and then gets no appended. Decoding picks the constant
 * at the index the decoder reports, and encoding writes the constant's ordinal. So
 * NewsletterConfirmStatus must declare its constants in that same order.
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

public object NewsletterConfirmStatusSerializer : GeneratedSerializer<NewsletterConfirmStatus> {
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(2, "de.melrefen.mxapi.models.NewsletterConfirmStatusEnum", "yes", false).apply {
            addElement("no", false)
        }

    /**
     * Returns a single StringSerializer, as the other enum serializers here do.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): NewsletterConfirmStatus =
            NewsletterConfirmStatus.values()[decoder.decodeEnum(descriptor)]

    override fun serialize(encoder: Encoder, value: NewsletterConfirmStatus) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }
}
