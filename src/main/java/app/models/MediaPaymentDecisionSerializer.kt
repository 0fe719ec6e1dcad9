/*
 * Converts MediaPaymentDecision to and from a five-element structure: a nullable decision read by
 * MediaPaymentDecisionDecisionSerializer, two BigDecimal amounts and a LocalDate read through
 * MediaPaymentDecision.childSerializers, and bonus_percentage as a plain Int. deserialize collects
 * elements in any order with a five-bit mask and builds the object only when every key was
 * present. serialize writes the elements back in index order.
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
import java.math.BigDecimal
import java.time.LocalDate

object MediaPaymentDecisionSerializer :
	GeneratedSerializer<MediaPaymentDecision> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaPaymentDecision", MediaPaymentDecisionSerializer, 5).apply {
		addElement("decision", false)
		addElement("payout_value", false)
		addElement("bonus_value", false)
		addElement("bonus_percentage", false)
		addElement("expiry_date", false)
	}
	/**
	 * Index 3 uses IntSerializer directly and index 0 a nullable wrapper, matching
	 * decodeIntElement and decodeNullableSerializableElement in deserialize.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			SerializerUtils.asNullableSerializer(MediaPaymentDecisionDecisionSerializer),
			MediaPaymentDecision.childSerializers[1]!!,
			MediaPaymentDecision.childSerializers[2]!!,
			IntSerializer,
			MediaPaymentDecision.childSerializers[4]!!
		)
	}
	override fun deserialize(decoder: Decoder): MediaPaymentDecision {
		var cmp0_v0: MediaPaymentDecision2? = null
		var cmp0_v1: BigDecimal? = null
		var cmp0_v2: BigDecimal? = null
		// Starts at 0 because an Int cannot be null; the mask, not this value, tells whether
		// bonus_percentage was read.
		var cmp0_v3: Int = 0
		var cmp0_v4: LocalDate? = null
		var cmp0_bm: Int = 0
		val cmp0 = decoder.beginStructure(descriptor)
		// Indexes 1, 2 and 4 of the companion array must be non-null, or the !! in those branches
		// throws.
		val cmp0_vds: Array<KSerializer<*>?> = MediaPaymentDecision.childSerializers
		while (true) {
			val cmp0_di = cmp0.decodeElementIndex(descriptor)
			when (cmp0_di) {
				CompositeDecoder.DECODE_DONE -> break
				0 -> {
					cmp0_v0 = (cmp0.decodeNullableSerializableElement(descriptor, 0, MediaPaymentDecisionDecisionSerializer, cmp0_v0)) as MediaPaymentDecision2?
					cmp0_bm = cmp0_bm or 0x1
				}
				1 -> {
					cmp0_v1 = (cmp0.decodeSerializableElement(descriptor, 1, cmp0_vds[1]!!, cmp0_v1)) as BigDecimal
					cmp0_bm = cmp0_bm or 0x2
				}
				2 -> {
					cmp0_v2 = (cmp0.decodeSerializableElement(descriptor, 2, cmp0_vds[2]!!, cmp0_v2)) as BigDecimal
					cmp0_bm = cmp0_bm or 0x4
				}
				3 -> {
					// Read as a primitive Int, with no previous value to merge.
					cmp0_v3 = cmp0.decodeIntElement(descriptor, 3)
					cmp0_bm = cmp0_bm or 0x8
				}
				4 -> {
					cmp0_v4 = (cmp0.decodeSerializableElement(descriptor, 4, cmp0_vds[4]!!, cmp0_v4)) as LocalDate
					cmp0_bm = cmp0_bm or 0x10
				}
				else -> throw UnknownFieldException(cmp0_di)
			}
		}
		cmp0.endStructure(descriptor)
		// The mask check rejects input missing required elements.
		if ((cmp0_bm and 0x1f) != 0x1f) throwMissingFieldException(cmp0_bm, 0x1f, descriptor)
		// For example, input without "expiry_date" leaves the mask at 0x0f and throws above. The
		// !! on payoutValue, bonusValue and expiryDate therefore runs only once all three were
		// decoded; decision alone may stay null.
		@Suppress("UNCHECKED_CAST") return MediaPaymentDecision(cmp0_v0, cmp0_v1!!, cmp0_v2!!, cmp0_v3, cmp0_v4!!)
	}
	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: MediaPaymentDecision) {
		val cmp0 = encoder.beginStructure(descriptor)
		val cmp0_vds: Array<KSerializer<*>?> = MediaPaymentDecision.childSerializers
		cmp0.encodeNullableSerializableElement(descriptor, 0, MediaPaymentDecisionDecisionSerializer, value.decision)
		cmp0.encodeSerializableElement(descriptor, 1, cmp0_vds[1]!! as KSerializer<BigDecimal>, value.payoutValue)
		cmp0.encodeSerializableElement(descriptor, 2, cmp0_vds[2]!! as KSerializer<BigDecimal>, value.bonusValue)
		cmp0.encodeIntElement(descriptor, 3, value.bonusPercentage)
		cmp0.encodeSerializableElement(descriptor, 4, cmp0_vds[4]!! as KSerializer<LocalDate>, value.expiryDate)
		cmp0.endStructure(descriptor)
	}
}
