/*
 * Converts EmailConfirmationRequest to and from a one-element structure holding the email string.
 * The descriptor names element 0 "email" and marks it required. serialize writes it. deserialize
 * reads elements in any order, records each one in a bit map, and builds the request only after
 * the email bit is set.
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * This is default serializer for serializing EmailConfirmationRequest
 */
object EmailConfirmationRequestSerializer : GeneratedSerializer<EmailConfirmationRequest> {

	/**
	 * The element count of 1 passed here must match the single addElement call below.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.EmailConfirmationRequest", this, 1).also {
		val parent = it
		parent.addElement("email", false)
	}

	override fun serialize(encoder: Encoder, `value`: EmailConfirmationRequest) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.email)
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer()
			,)
	}

	/**
	 * Bit 0 records whether email was seen.
	 */
	override fun deserialize(decoder: Decoder): EmailConfirmationRequest {
		val `input` = decoder.beginStructure(descriptor)
		var seenBitMap: Int = 0
		var argument0: String? = null
		loop@ while (true) {
			when (val fieldNumber = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
						break@loop
				}
				0 -> {
						argument0 = input.decodeStringElement(descriptor, 0)
						seenBitMap = seenBitMap or (1 shl 0)
				}
				else -> throw UnknownFieldException(fieldNumber)
			}
		}
		input.endStructure(descriptor)
		// A missing email key leaves the map at 0, and 0 and 0x1 is not 0x1, so this call throws
		// for the absent element. Because of this check, argument0!! on the next line cannot fail.
		if ((seenBitMap and 0x1) != 0x1) throwMissingFieldException(seenBitMap, 0x1, descriptor)
		return EmailConfirmationRequest(argument0!!,)
	}

}
