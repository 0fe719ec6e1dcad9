/*
 * Converts StartsEnds to and from a two-element structure of strings, starts and ends. deserialize
 * reads them in any order into a two-bit mask and passes that mask to the StartsEnds seen-mask
 * constructor, which throws unless both were read. serialize writes both strings in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StartsEndsSerializer : GeneratedSerializer<StartsEnds> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.StartsEnds", StartsEndsSerializer, 2).apply {
		addElement("starts", false)
		addElement("ends", false)
	}
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer,
			StringSerializer
		)
	}
	override fun deserialize(decoder: Decoder): StartsEnds {
		var cmp0_v0: String? = null
		var cmp0_v1: String? = null
		// Bit 0x1 marks starts and 0x2 marks ends; only 0x3 passes the constructor's check.
		var cmp0_bm: Int = 0
		val cmp0 = decoder.beginStructure(descriptor)
		while (true) {
			val cmp0_di = cmp0.decodeElementIndex(descriptor)
			when (cmp0_di) {
				CompositeDecoder.DECODE_DONE -> break
				0 -> {
					cmp0_v0 = (cmp0.decodeStringElement(descriptor, 0))
					cmp0_bm = cmp0_bm or 0x1
				}
				1 -> {
					cmp0_v1 = (cmp0.decodeStringElement(descriptor, 1))
					cmp0_bm = cmp0_bm or 0x2
				}
				else -> throw UnknownFieldException(cmp0_di)
			}
		}
		cmp0.endStructure(descriptor)
		// The mask goes in the middle argument because the StartsEnds constructor takes starts,
		// seen, ends in that order. For example, input with only "ends" gives seen=2 and throws.
		@Suppress("UNCHECKED_CAST") return StartsEnds(cmp0_v0, cmp0_bm, cmp0_v1)
	}
	override fun serialize(encoder: Encoder, value: StartsEnds) {
		val cmp0 = encoder.beginStructure(descriptor)
		cmp0.encodeStringElement(descriptor, 0, value.starts)
		cmp0.encodeStringElement(descriptor, 1, value.ends)
		cmp0.endStructure(descriptor)
	}
}
