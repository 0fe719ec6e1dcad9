/*
 * Encodes NewsletterSubscriptionStatus as an enum whose serial names come from the descriptor,
 * using each constant's ordinal as the element index in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.util.HashUtil

@OptIn(InternalSerializationApi::class)
public object CreateCustomerNewsletterSubscriptionSerializer :
    GeneratedSerializer<NewsletterSubscriptionStatus> {
    /**
     * Element 0 is "no" and element 1 is "pending", so the enum constants must be declared in that
     * same order or values will be swapped.
     */
    override val descriptor: SerialDescriptor = HashUtil.enumDescriptor(
        2, "de.melrefen.mxapi.models.CreateCustomerNewsletterSubscriptionEnum",
        "no", false,
    ).apply { addElement("pending", false) }

    override fun serialize(encoder: Encoder, value: NewsletterSubscriptionStatus) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    /**
     * An index outside the constant array makes the array lookup throw.
     */
    override fun deserialize(decoder: Decoder): NewsletterSubscriptionStatus =
        NewsletterSubscriptionStatus.values()[decoder.decodeEnum(descriptor)]
}
