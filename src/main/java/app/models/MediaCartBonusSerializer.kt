/*
 * Maps MediaCartBonus to a four-element structure of value, percentage, announced_value and
 * announced_percentage, each one a required BigDecimal. Every element is read and written through
 * the ContextualSerializer in MediaCartBonus.typeSerializers at the same index, so the serializers
 * module decides the actual decimal format. deserialize collects whatever elements arrive and
 * leaves the completeness check to the MediaCartBonus constructor, which receives the bit map as
 * its first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * This is default serializer for serializing MediaCartBonus
 */
object MediaCartBonusSerializer : GeneratedSerializer<MediaCartBonus> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaCartBonus", this, 4).also {
		val parent = it
		parent.addElement("value", false)
		parent.addElement("percentage", false)
		parent.addElement("announced_value", false)
		parent.addElement("announced_percentage", false)
	}

	override fun serialize(encoder: Encoder, `value`: MediaCartBonus) {
		val typeSerializers = MediaCartBonus.typeSerializers
		val output = encoder.beginStructure(descriptor)
		// Indices 0 to 3 must line up with the addElement order in the descriptor. Changing an
		// index or a typeSerializers slot here would write one amount under another's key.
		output.encodeSerializableElement(descriptor, 0, typeSerializers[0] as KSerializer<BigDecimal>, value.value)
		output.encodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<BigDecimal>, value.percentage)
		output.encodeSerializableElement(descriptor, 2, typeSerializers[2] as KSerializer<BigDecimal>, value.announcedValue)
		output.encodeSerializableElement(descriptor, 3, typeSerializers[3] as KSerializer<BigDecimal>, value.announcedPercentage)
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val typeSerializers = MediaCartBonus.typeSerializers
		return arrayOf(typeSerializers[0], typeSerializers[1], typeSerializers[2], typeSerializers[3],
		)
	}

	override fun deserialize(decoder: Decoder): MediaCartBonus {
		val typeSerializers = MediaCartBonus.typeSerializers
		val `input` = decoder.beginStructure(descriptor)
		var seenBitMap: Int = 0
		var argument0: BigDecimal? = null
		var argument1: BigDecimal? = null
		var argument2: BigDecimal? = null
		var argument3: BigDecimal? = null
		// decodeElementIndex yields descriptor indices in input order until DECODE_DONE, so keys
		// may come in any order. Any index outside 0 to 3 throws.
		loop@ while (true) {
			when (val fieldNumber = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
						break@loop
				}
				0 -> {
						// A repeated key replaces the earlier value, and its bit simply stays set.
						argument0 = input.decodeSerializableElement(descriptor, 0, typeSerializers[0] as KSerializer<BigDecimal>, argument0)
						seenBitMap = seenBitMap or (1 shl 0)
				}
				1 -> {
						argument1 = input.decodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<BigDecimal>, argument1)
						seenBitMap = seenBitMap or (1 shl 1)
				}
				2 -> {
						argument2 = input.decodeSerializableElement(descriptor, 2, typeSerializers[2] as KSerializer<BigDecimal>, argument2)
						seenBitMap = seenBitMap or (1 shl 2)
				}
				3 -> {
						argument3 = input.decodeSerializableElement(descriptor, 3, typeSerializers[3] as KSerializer<BigDecimal>, argument3)
						seenBitMap = seenBitMap or (1 shl 3)
				}
				else -> throw UnknownFieldException(fieldNumber)
			}
		}
		input.endStructure(descriptor)
		// With every key present the map is 15 (bits 0 to 3). For example, input lacking
		// announced_percentage gives 7, and the constructor throws for that element.
		return MediaCartBonus(seenBitMap, argument0, argument1, argument2, argument3,)
	}

}
