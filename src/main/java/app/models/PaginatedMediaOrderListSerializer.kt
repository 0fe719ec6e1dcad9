/*
 * Maps PaginatedMediaOrderListList to a four-element structure of count, next, previous and
 * results, every one optional and nullable. serialize skips a null element unless the format asks
 * for defaults to be encoded. With default settings, for example, a page with count 5 and no links
 * or results emits only count. deserialize accepts any subset of keys, including explicit nulls,
 * and passes the four values straight to the PaginatedMediaOrderListList constructor without a
 * missing-field check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.net.URI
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

/**
 * This is default serializer for serializing PaginatedMediaOrderListList
 */
object PaginatedMediaOrderListSerializer : GeneratedSerializer<PaginatedMediaOrderListList> {

	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PaginatedMediaOrderListList", this, 4).also {
		val parent = it
		// true marks each element optional, which lets a decoder finish the structure without that
		// element.
		parent.addElement("count", true)
		parent.addElement("next", true)
		parent.addElement("previous", true)
		parent.addElement("results", true)
	}

	override fun serialize(encoder: Encoder, `value`: PaginatedMediaOrderListList) {
		val typeSerializers = PaginatedMediaOrderListList.typeSerializers
		val output = encoder.beginStructure(descriptor)
		// Each element is written when it is non-null, or when the format returns true here; in
		// the second case a null is written explicitly.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.count != null) {

			output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.count)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.next != null) {

			output.encodeNullableSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<URI>, value.next)
		}
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.previous != null) {

			output.encodeNullableSerializableElement(descriptor, 2, typeSerializers[2] as KSerializer<URI>, value.previous)
		}
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.results != null) {

			// The list serializer from slot 3 is cast to List<*> because the element type is
			// erased at runtime.
			output.encodeNullableSerializableElement(descriptor, 3, typeSerializers[3] as KSerializer<List<*>>, value.results)
		}
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val typeSerializers = PaginatedMediaOrderListList.typeSerializers
		// Every child is wrapped in nullable so its descriptor agrees with the nullable encode and
		// decode calls.
		return arrayOf(Int.serializer().nullable,
			(typeSerializers[1] as KSerializer<URI>).nullable, (typeSerializers[2] as KSerializer<URI>).nullable, (typeSerializers[3] as KSerializer<List<*>>).nullable,
		)
	}

	/**
	 * Any subset of fields may appear; the ones not seen stay null.
	 */
	override fun deserialize(decoder: Decoder): PaginatedMediaOrderListList {
		val typeSerializers = PaginatedMediaOrderListList.typeSerializers
		val `input` = decoder.beginStructure(descriptor)
		var seenBitMap: Int = 0
		var argument0: Int? = null
		var argument1: URI? = null
		var argument2: URI? = null
		var argument3: List<*>? = null
		loop@ while (true) {
			when (val fieldNumber = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
						break@loop
				}
				0 -> {
						argument0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), argument0)
						seenBitMap = seenBitMap or (1 shl 0)
				}
				1 -> {
						argument1 = input.decodeNullableSerializableElement(descriptor, 1, typeSerializers[1] as KSerializer<URI>, argument1)
						seenBitMap = seenBitMap or (1 shl 1)
				}
				2 -> {
						argument2 = input.decodeNullableSerializableElement(descriptor, 2, typeSerializers[2] as KSerializer<URI>, argument2)
						seenBitMap = seenBitMap or (1 shl 2)
				}
				3 -> {
						// A repeated key replaces the earlier value, and an explicit null for any
						// element also yields null.
						argument3 = input.decodeNullableSerializableElement(descriptor, 3, typeSerializers[3] as KSerializer<List<*>>, argument3)
						seenBitMap = seenBitMap or (1 shl 3)
				}
				else -> throw UnknownFieldException(fieldNumber)
			}
		}
		input.endStructure(descriptor)
		// The cast to List<MediaOrderList>? is unchecked, so the element type rests on the
		// serializer in typeSerializers slot 3.
		return PaginatedMediaOrderListList(argument0, argument1, argument2, argument3 as List<MediaOrderList>?,)
	}

}
