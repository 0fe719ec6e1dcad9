/*
 * Converts MarketplaceFashionPayment to and from a structure with the single element
 * bonus_percentage, whose value may be null. deserialize loops until the decoder reports
 * DECODE_DONE, records the element in a one-bit mask, and rejects input in which the key never
 * appeared. serialize writes the element unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MarketplaceFashionPaymentSerializer : GeneratedSerializer<MarketplaceFashionPayment> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MarketplaceFashionPayment", MarketplaceFashionPaymentSerializer, 1).apply {
		addElement("bonus_percentage", false)
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			SerializerUtils.asNullableSerializer(IntSerializer)
		)
	}
	override fun deserialize(decoder: Decoder): MarketplaceFashionPayment {
		var cmp0_v0: Int? = null
		// Starts with no elements seen; bit 0x1 is set only by the index-0 branch.
		var cmp0_bm: Int = 0
		val cmp0 = decoder.beginStructure(descriptor)
		while (true) {
			val cmp0_di = cmp0.decodeElementIndex(descriptor)
			when (cmp0_di) {
				CompositeDecoder.DECODE_DONE -> break
				0 -> {
					cmp0_v0 = (cmp0.decodeNullableSerializableElement(descriptor, 0, IntSerializer, cmp0_v0)) as Int?
					cmp0_bm = cmp0_bm or 0x1
				}
				else -> throw UnknownFieldException(cmp0_di)
			}
		}
		cmp0.endStructure(descriptor)
		// Absent and null differ here: an explicit null sets bit 0x1 and passes, while a missing
		// key leaves the mask at 0 and throws.
		if ((cmp0_bm and 0x1) != 0x1) throwMissingFieldException(cmp0_bm, 0x1, descriptor)
		@Suppress("UNCHECKED_CAST") return MarketplaceFashionPayment(cmp0_v0)
	}
	override fun serialize(encoder: Encoder, value: MarketplaceFashionPayment) {
		val cmp0 = encoder.beginStructure(descriptor)
		// A null bonusPercentage is handed to the encoder like any other value.
		cmp0.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.bonusPercentage)
		cmp0.endStructure(descriptor)
	}
}
