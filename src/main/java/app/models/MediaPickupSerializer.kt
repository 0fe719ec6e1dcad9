/*
 * Maps MediaPickup to a six-element structure: status, pickup_date, from_time, until_time,
 * is_cancelable and is_editable, all required. Status goes through PickupStatusSerializer as a
 * nullable element, and pickup_date goes through the contextual LocalDate serializer in slot 1 of
 * MediaPickup.typeSerializers. The remaining elements use primitive string and boolean calls.
 * deserialize checks the bit map itself and only then calls the MediaPickup constructor with
 * unwrapped values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * This is default serializer for serializing MediaPickup
 */
object MediaPickupSerializer : GeneratedSerializer<MediaPickup> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaPickup", this, 6).also {
		val parent = it
		parent.addElement("status", false)
		parent.addElement("pickup_date", false)
		parent.addElement("from_time", false)
		parent.addElement("until_time", false)
		parent.addElement("is_cancelable", false)
		parent.addElement("is_editable", false)
	}

	override fun serialize(encoder: Encoder, `value`: MediaPickup) {
		val typeSerializers = MediaPickup.typeSerializers
		val output = encoder.beginStructure(descriptor)

		// Status may be null, so it takes the nullable encoding path rather than being skipped.
		output.encodeNullableSerializableElement(descriptor, 0, PickupStatusSerializer, value.status)

		output.encodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<LocalDate>, value.pickupDate)
		output.encodeStringElement(descriptor, 2, value.fromTime)
		output.encodeStringElement(descriptor, 3, value.untilTime)
		output.encodeBooleanElement(descriptor, 4, value.isCancelable)
		output.encodeBooleanElement(descriptor, 5, value.isEditable)
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val typeSerializers = MediaPickup.typeSerializers
		// Only status is wrapped in nullable, matching the nullable encode and decode calls used
		// for element 0.
		return arrayOf(PickupStatusSerializer.nullable,
			typeSerializers[1]!!, String.serializer(),String.serializer(),Boolean.serializer(),Boolean.serializer(),
		)
	}

	/**
	 * Each of the six indices sets its own bit (1 shl index), so a complete input yields a bit map
	 * of 63, checked before the MediaPickup constructor runs.
	 */
	override fun deserialize(decoder: Decoder): MediaPickup {
		val typeSerializers = MediaPickup.typeSerializers
		val `input` = decoder.beginStructure(descriptor)
		var seenBitMap: Int = 0
		var argument0: PickupStatus? = null
		var argument1: LocalDate? = null
		var argument2: String? = null
		var argument3: String? = null
		// false is a placeholder. If a boolean key never arrives, the mask check below fails
		// before the placeholder can be used.
		var argument4: Boolean = false
		var argument5: Boolean = false
		loop@ while (true) {
			when (val fieldNumber = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
						break@loop
				}
				0 -> {
						// An explicit null status is accepted and still sets bit 0; only a missing
						// status key fails the check.
						argument0 = input.decodeNullableSerializableElement(descriptor, 0, PickupStatusSerializer, argument0)
						seenBitMap = seenBitMap or (1 shl 0)
				}
				1 -> {
						argument1 = input.decodeSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<LocalDate>, argument1)
						seenBitMap = seenBitMap or (1 shl 1)
				}
				2 -> {
						argument2 = input.decodeStringElement(descriptor, 2)
						seenBitMap = seenBitMap or (1 shl 2)
				}
				3 -> {
						argument3 = input.decodeStringElement(descriptor, 3)
						seenBitMap = seenBitMap or (1 shl 3)
				}
				4 -> {
						argument4 = input.decodeBooleanElement(descriptor, 4)
						seenBitMap = seenBitMap or (1 shl 4)
				}
				5 -> {
						argument5 = input.decodeBooleanElement(descriptor, 5)
						seenBitMap = seenBitMap or (1 shl 5)
				}
				else -> throw UnknownFieldException(fieldNumber)
			}
		}
		input.endStructure(descriptor)
		// Example: input without is_editable ends at 31, and 31 and 63 gives 31, so the call
		// throws for that element before any !! below runs.
		if ((seenBitMap and 63) != 63) throwMissingFieldException(seenBitMap, 63, descriptor)
		// The check above guarantees that the date and both times were decoded, so these !! never
		// fail. Status stays nullable.
		return MediaPickup(argument0, argument1!!, argument2!!, argument3!!, argument4, argument5,)
	}

}
