/*
 * Serializes FashionMakePaymentDecision as an enum. serialize writes the constant's ordinal, and
 * deserialize maps the decoded index back through values(). The order of constants in
 * FashionMakePaymentDecision must therefore match the element order in descriptor.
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

object FashionMakePaymentDecisionSerializer : GeneratedSerializer<FashionMakePaymentDecision> {
    /**
     * user_bank_transfer is added after the entries HashUtil.createEnumDescriptor creates, so its
     * index follows theirs; reordering either side changes which constant an encoded index maps
     * to.
     */
    override val descriptor: SerialDescriptor =
        HashUtil.createEnumDescriptor(2, "de.melrefen.mxapi.models.FashionMakePaymentDecisionDecisionEnum", "user_ubup_voucher", false).apply {
            addElement("user_bank_transfer", false)
        }

    override fun serialize(encoder: Encoder, value: FashionMakePaymentDecision) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): FashionMakePaymentDecision {
        return FashionMakePaymentDecision.values()[decoder.decodeEnum(descriptor)]
    }
}
