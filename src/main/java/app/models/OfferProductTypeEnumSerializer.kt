/*
 * Encodes OfferProductType by position: serialize writes the ordinal, and deserialize indexes
 * values() with the index the decoder returns. The descriptor's element order must therefore
 * follow the enum's declaration order.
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

object OfferProductTypeEnumSerializer : GeneratedSerializer<OfferProductType> {
	/**
	 * Adding or moving a name here without the same change in OfferProductType makes decoded
	 * values map to the wrong constant.
	 */
	override val descriptor: SerialDescriptor = HashUtil.n(4, "de.melrefen.mxapi.models.OfferProductTypeEnum", "book", false).apply {
		addElement("cd", false)
		addElement("dvd", false)
		addElement("game", false)
	}
	override fun deserialize(decoder: Decoder): OfferProductType {
		return OfferProductType.values()[decoder.decodeEnum(descriptor)]
	}
	override fun serialize(encoder: Encoder, value: OfferProductType) {
		encoder.encodeEnum(descriptor, value.ordinal)
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(StringSerializer)
	}
}
