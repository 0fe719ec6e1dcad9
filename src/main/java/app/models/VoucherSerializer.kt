/*
 * Maps Voucher to a four-element structure of code, value, is_relative and min_item_value, all
 * required. code and is_relative use primitive string and boolean calls. Both amounts go through
 * the contextual BigDecimal serializers in slots 1 and 3 of Voucher.typeSerializers. deserialize
 * gathers elements in any order and leaves the completeness check to the Voucher constructor,
 * which receives the bit map first.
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
import java.math.BigDecimal

/**
 * This is default serializer for serializing Voucher
 */
object VoucherSerializer : GeneratedSerializer<Voucher> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Voucher", this, 4).also {
		val parent = it
		parent.addElement("code", false)
		parent.addElement("value", false)
		parent.addElement("is_relative", false)
		parent.addElement("min_item_value", false)
	}

	override fun serialize(encoder: Encoder, `value`: Voucher) {
		val typeSerializers = Voucher.typeSerializers
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.code)
		output.encodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<BigDecimal>, value.value)
		output.encodeBooleanElement(descriptor, 2, value.isRelative)
		output.encodeSerializableElement(descriptor, 3, typeSerializers[3] as KSerializer<BigDecimal>, value.minItemValue)
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val typeSerializers = Voucher.typeSerializers
		// The !! on slots 1 and 3 holds because Voucher.typeSerializers fills exactly those slots.
		// Slots 0 and 2 are null and are replaced here by the String and Boolean serializers.
		return arrayOf(String.serializer()
			,typeSerializers[1]!!, Boolean.serializer(),typeSerializers[3]!!,
		)
	}

	override fun deserialize(decoder: Decoder): Voucher {
		val typeSerializers = Voucher.typeSerializers
		val `input` = decoder.beginStructure(descriptor)
		var seenBitMap: Int = 0
		var argument0: String? = null
		var argument1: BigDecimal? = null
		// Starts as false only as a placeholder. If is_relative never arrives, bit 2 stays clear
		// and the constructor throws.
		var argument2: Boolean = false
		var argument3: BigDecimal? = null
		loop@ while (true) {
			when (val fieldNumber = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
						break@loop
				}
				0 -> {
						argument0 = input.decodeStringElement(descriptor, 0)
						seenBitMap = seenBitMap or (1 shl 0)
				}
				1 -> {
						argument1 = input.decodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<BigDecimal>, argument1)
						seenBitMap = seenBitMap or (1 shl 1)
				}
				2 -> {
						argument2 = input.decodeBooleanElement(descriptor, 2)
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
		// A complete input yields 15. For example, missing min_item_value leaves 7, and the
		// Voucher init block throws before code or value are unwrapped.
		return Voucher(seenBitMap, argument0, argument1, argument2, argument3,)
	}

}
