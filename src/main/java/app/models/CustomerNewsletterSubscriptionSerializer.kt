/*
 * Encodes and decodes CustomerNewsletterSubscription as an enum. Its descriptor comes from
 * HashUtil.createEnumDescriptor with yes, and then gets no and pending appended after it. Decoding
 * picks the constant at the index the decoder reports. Encoding writes the constant's ordinal. So
 * the enum must declare its constants in the order yes, no, pending.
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

public object CustomerNewsletterSubscriptionSerializer : GeneratedSerializer<CustomerNewsletterSubscription> {
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(3, "de.melrefen.mxapi.models.CustomerNewsletterSubscriptionEnum", "yes", false)
            .apply {
                addElement("no", false)
                addElement("pending", false)
            }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    /**
     * An index past the enum's last constant throws an array index exception here.
     */
    override fun deserialize(decoder: Decoder): CustomerNewsletterSubscription =
            CustomerNewsletterSubscription.values()[decoder.decodeEnum(descriptor)]

    override fun serialize(encoder: Encoder, value: CustomerNewsletterSubscription) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }
}
