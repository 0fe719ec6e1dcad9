/*
 * Converts OfferProduct to and from an eight-element structure with snake_case keys. deserialize
 * reads elements in any order, tracks them in an eight-bit mask and leaves the presence check to
 * OfferProduct's seen-mask constructor. serialize writes every field back in index order, handing
 * nulls to the encoder for the three image URLs.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OfferProductSerializer :
	GeneratedSerializer<OfferProduct> {
	/**
	 * Indexes here must match the decode branches, the bit values and the encode calls; no element
	 * is optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.OfferProduct", OfferProductSerializer, 8).apply {
		addElement("ean", false)
		addElement("type", false)
		addElement("title", false)
		addElement("description", false)
		addElement("image_url", false)
		addElement("thumbnail_image_url", false)
		addElement("full_size_image_url", false)
		addElement("amazon_url", false)
	}
	/**
	 * Only the image URL entries are wrapped as nullable; type reuses the contextual serializer
	 * from OfferProduct.childSerializers.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer,
			OfferProduct.childSerializers[1]!!,
			StringSerializer,
			StringSerializer,
			SerializerUtils.asNullableSerializer(StringSerializer),
			SerializerUtils.asNullableSerializer(StringSerializer),
			SerializerUtils.asNullableSerializer(StringSerializer),
			StringSerializer
		)
	}
	override fun deserialize(decoder: Decoder): OfferProduct {
		var cmp0_v0: String? = null
		var cmp0_v1: ProductType? = null
		var cmp0_v2: String? = null
		var cmp0_v3: String? = null
		var cmp0_v4: String? = null
		var cmp0_v5: String? = null
		var cmp0_v6: String? = null
		var cmp0_v7: String? = null
		// Bit i is set when element i is read; for example, every element but amazon_url gives
		// 0x7f.
		var cmp0_bm: Int = 0
		val cmp0 = decoder.beginStructure(descriptor)
		val cmp0_vds: Array<KSerializer<*>?> = OfferProduct.childSerializers
		while (true) {
			val cmp0_di = cmp0.decodeElementIndex(descriptor)
			when (cmp0_di) {
				CompositeDecoder.DECODE_DONE -> break
				0 -> {
					// Strings are read as primitives, so a repeated key simply overwrites the
					// earlier value.
					cmp0_v0 = (cmp0.decodeStringElement(descriptor, 0))
					cmp0_bm = cmp0_bm or 0x1
				}
				1 -> {
					// ProductType goes through the companion's contextual serializer, with the
					// previous value handed back.
					cmp0_v1 = (cmp0.decodeSerializableElement(descriptor, 1, cmp0_vds[1]!!, cmp0_v1)) as ProductType
					cmp0_bm = cmp0_bm or 0x2
				}
				2 -> {
					cmp0_v2 = (cmp0.decodeStringElement(descriptor, 2))
					cmp0_bm = cmp0_bm or 0x4
				}
				3 -> {
					cmp0_v3 = (cmp0.decodeStringElement(descriptor, 3))
					cmp0_bm = cmp0_bm or 0x8
				}
				4 -> {
					// An explicit null for an image URL still sets its bit, so it counts as
					// present.
					cmp0_v4 = (cmp0.decodeNullableSerializableElement(descriptor, 4, StringSerializer, cmp0_v4)) as String?
					cmp0_bm = cmp0_bm or 0x10
				}
				5 -> {
					cmp0_v5 = (cmp0.decodeNullableSerializableElement(descriptor, 5, StringSerializer, cmp0_v5)) as String?
					cmp0_bm = cmp0_bm or 0x20
				}
				6 -> {
					cmp0_v6 = (cmp0.decodeNullableSerializableElement(descriptor, 6, StringSerializer, cmp0_v6)) as String?
					cmp0_bm = cmp0_bm or 0x40
				}
				7 -> {
					cmp0_v7 = (cmp0.decodeStringElement(descriptor, 7))
					cmp0_bm = cmp0_bm or 0x80
				}
				else -> throw UnknownFieldException(cmp0_di)
			}
		}
		cmp0.endStructure(descriptor)
		// No mask test runs here; the constructor throws unless the mask equals 0xff, so, for
		// example, 0x7f without amazon_url fails.
		@Suppress("UNCHECKED_CAST") return OfferProduct(cmp0_bm, cmp0_v0, cmp0_v1, cmp0_v2, cmp0_v3, cmp0_v4, cmp0_v5, cmp0_v6, cmp0_v7)
	}
	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: OfferProduct) {
		val cmp0 = encoder.beginStructure(descriptor)
		cmp0.encodeStringElement(descriptor, 0, value.ean)
		// The same contextual serializer used for decoding writes type, keeping both directions
		// consistent.
		cmp0.encodeSerializableElement(descriptor, 1, OfferProduct.childSerializers[1]!! as KSerializer<ProductType>, value.type)
		cmp0.encodeStringElement(descriptor, 2, value.title)
		cmp0.encodeStringElement(descriptor, 3, value.description)
		cmp0.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.imageUrl)
		cmp0.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.thumbnailImageUrl)
		cmp0.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.fullSizeImageUrl)
		cmp0.encodeStringElement(descriptor, 7, value.amazonUrl)
		cmp0.endStructure(descriptor)
	}
}
