/*
 * Encodes MediaMakePaymentDecision2 as an enum, writing each constant's ordinal as the descriptor
 * element index and mapping decoded indexes back through the constant array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import app.util.HashUtil

@OptIn(InternalSerializationApi::class)
public object MediaMakePaymentDecisionSerializer2 : GeneratedSerializer<MediaMakePaymentDecision2> {
    /**
     * Three element names: the voucher one passed to enumDescriptor at index 0, then two transfer
     * choices at indexes 1 and 2; the enum constants must be declared in this order.
     */
    override val descriptor: SerialDescriptor = HashUtil.enumDescriptor(
        3, "de.melrefen.mxapi.models.MediaMakePaymentDecisionDecisionEnum",
        "user_medimops_voucher", false,
    ).apply {
        addElement("user_bank_transfer", false)
        addElement("user_paypal_transfer", false)
    }

    override fun serialize(encoder: Encoder, value: MediaMakePaymentDecision2) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    /**
     * An index of 3 or more makes the array lookup throw.
     */
    override fun deserialize(decoder: Decoder): MediaMakePaymentDecision2 =
        MediaMakePaymentDecision2.values()[decoder.decodeEnum(descriptor)]
}
