/*
 * Encodes CustomerReturnDecision by position: serialize writes the constant's ordinal, and
 * deserialize indexes values() with the index the decoder returns for the descriptor. Because of
 * this, the descriptor's element order and the enum's declaration order must agree.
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

object CustomerReturnDecisionEnumSerializer : GeneratedSerializer<CustomerReturnDecision> {
	/**
	 * Reordering, inserting or removing a name here without the same change in
	 * CustomerReturnDecision makes decoded values land on the wrong constant.
	 */
	override val descriptor: SerialDescriptor = HashUtil.n(4, "de.melrefen.mxapi.models.CustomerReturnDecisionEnum", "user_donation", false).apply {
		addElement("user_return", false)
		addElement("user_trash", false)
		addElement("no_preference", false)
	}
	override fun deserialize(decoder: Decoder): CustomerReturnDecision {
		return CustomerReturnDecision.values()[decoder.decodeEnum(descriptor)]
	}
	override fun serialize(encoder: Encoder, value: CustomerReturnDecision) {
		encoder.encodeEnum(descriptor, value.ordinal)
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(StringSerializer)
	}
}
