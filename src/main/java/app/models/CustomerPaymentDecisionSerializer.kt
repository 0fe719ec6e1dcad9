/*
 * Serializes CustomerPaymentDecision as an enum with the serial names user_bonus and user_money,
 * writing the constant's ordinal and reading it back by index. The descriptor's element order must
 * follow the order of CustomerPaymentDecision's constants, because index 0 is taken as user_bonus
 * and index 1 as user_money.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

object CustomerPaymentDecisionSerializer : GeneratedSerializer<CustomerPaymentDecision> {
    override val descriptor: SerialDescriptor = EnumDescriptor("de.melrefen.mxapi.models.CustomerPaymentDecisionEnum", 2).apply {
        addElement("user_bonus", false)
        addElement("user_money", false)
    }

    override fun serialize(encoder: Encoder, value: CustomerPaymentDecision) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): CustomerPaymentDecision {
        // decodeEnum returns the matched element index, so user_money gives 1 and selects the
        // second constant of values().
        return CustomerPaymentDecision.values()[decoder.decodeEnum(descriptor)]
    }
}
