/*
 * Maps FashionOrderStats to a three-element structure of total_sales, payout_value and num_items,
 * all required. serialize writes the values in index order. payout_value always goes through the
 * contextual serializer in FashionOrderStats.typeSerializers, in childSerializers and deserialize
 * as well, so all three paths agree. deserialize does not check completeness itself: it hands its
 * bit map to the FashionOrderStats constructor, whose init block throws when a bit is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * This is default serializer for serializing FashionOrderStats
 */
object FashionOrderStatsSerializer : GeneratedSerializer<FashionOrderStats> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionOrderStats", this, 3).also {
		val parent = it
		parent.addElement("total_sales", false)
		parent.addElement("payout_value", false)
		parent.addElement("num_items", false)
	}

	override fun serialize(encoder: Encoder, `value`: FashionOrderStats) {
		val typeSerializers = FashionOrderStats.typeSerializers
		val output = encoder.beginStructure(descriptor)
		output.encodeIntElement(descriptor, 0, value.totalSales)
		output.encodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<Double>, value.payoutValue)
		output.encodeIntElement(descriptor, 2, value.numItems)
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val typeSerializers = FashionOrderStats.typeSerializers
		return arrayOf(Int.serializer()
			,typeSerializers[1]!!, Int.serializer(),
		)
	}

	override fun deserialize(decoder: Decoder): FashionOrderStats {
		val typeSerializers = FashionOrderStats.typeSerializers
		val `input` = decoder.beginStructure(descriptor)
		var seenBitMap: Int = 0
		// The defaults 0 and 0.0 are placeholders only. An absent field leaves its bit clear and
		// construction fails, so these defaults never reach a finished object.
		var argument0: Int = 0
		var argument1: Double = 0.0
		var argument2: Int = 0
		loop@ while (true) {
			// A repeated key overwrites the earlier value and sets the same bit again. For
			// example, input with only total_sales and num_items ends with a bit map of 5, which
			// the constructor rejects.
			when (val fieldNumber = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
						break@loop
				}
				0 -> {
						argument0 = input.decodeIntElement(descriptor, 0)
						seenBitMap = seenBitMap or (1 shl 0)
				}
				1 -> {
						argument1 = input.decodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<Double>, argument1)
						seenBitMap = seenBitMap or (1 shl 1)
				}
				2 -> {
						argument2 = input.decodeIntElement(descriptor, 2)
						seenBitMap = seenBitMap or (1 shl 2)
				}
				else -> throw UnknownFieldException(fieldNumber)
			}
		}
		input.endStructure(descriptor)
		return FashionOrderStats(seenBitMap, argument0, argument1, argument2,)
	}

}
