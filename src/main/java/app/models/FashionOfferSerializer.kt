/*
 * Converts FashionOffer to and from a seven-element structure keyed by snake_case names. Indexes 0
 * to 4 use the serializers held in FashionOffer.childSerializers, while product and id use
 * ProductSerializer and a string serializer directly. deserialize accepts elements in any order,
 * records in a bitmask which indexes arrived, and builds the object only once all seven bits are
 * set. serialize emits the elements in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException
import java.math.BigDecimal
import java.time.OffsetDateTime

object FashionOfferSerializer :
	GeneratedSerializer<FashionOffer> {
	/**
	 * Element indexes here are the contract for the decode branches, the bit values and the encode
	 * calls. All seven are declared non-optional, so every key has to be present in input even
	 * when its value may be null.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionOffer", FashionOfferSerializer, 7).apply {
		addElement("status", false)
		addElement("price", false)
		addElement("reference_price", false)
		addElement("reference_price_date", false)
		addElement("currency", false)
		addElement("product", false)
		addElement("id", false)
	}
	/**
	 * Wraps the serializers for price, reference_price, reference_price_date and id as nullable,
	 * matching the decode and encode calls that allow null at indexes 1, 2, 3 and 6.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			FashionOffer.childSerializers[0]!!,
			SerializerUtils.asNullableSerializer(FashionOffer.childSerializers[1]!! as KSerializer<BigDecimal>),
			SerializerUtils.asNullableSerializer(FashionOffer.childSerializers[2]!! as KSerializer<BigDecimal>),
			SerializerUtils.asNullableSerializer(FashionOffer.childSerializers[3]!! as KSerializer<OffsetDateTime>),
			FashionOffer.childSerializers[4]!!,
			ProductSerializer,
			SerializerUtils.asNullableSerializer(StringSerializer)
		)
	}
	override fun deserialize(decoder: Decoder): FashionOffer {
		var cmp0_v0: FashionOfferStatus? = null
		var cmp0_v1: BigDecimal? = null
		var cmp0_v2: BigDecimal? = null
		var cmp0_v3: OffsetDateTime? = null
		var cmp0_v4: Currency? = null
		var cmp0_v5: Product? = null
		var cmp0_v6: String? = null
		// Bit i (1 shl i) records that element i was read; for example, status and product alone
		// give 0x21.
		var cmp0_bm: Int = 0
		val cmp0 = decoder.beginStructure(descriptor)
		val cmp0_vds: Array<KSerializer<*>?> = FashionOffer.childSerializers
		// The earlier value is handed back as previousValue when a key repeats. An index outside
		// 0..6 ends decoding with UnknownFieldException.
		while (true) {
			val cmp0_di = cmp0.decodeElementIndex(descriptor)
			when (cmp0_di) {
				CompositeDecoder.DECODE_DONE -> break
				0 -> {
					cmp0_v0 = (cmp0.decodeSerializableElement(descriptor, 0, cmp0_vds[0]!!, cmp0_v0)) as FashionOfferStatus
					cmp0_bm = cmp0_bm or 0x1
				}
				1 -> {
					cmp0_v1 = (cmp0.decodeNullableSerializableElement(descriptor, 1, cmp0_vds[1]!!, cmp0_v1)) as BigDecimal?
					cmp0_bm = cmp0_bm or 0x2
				}
				2 -> {
					cmp0_v2 = (cmp0.decodeNullableSerializableElement(descriptor, 2, cmp0_vds[2]!!, cmp0_v2)) as BigDecimal?
					cmp0_bm = cmp0_bm or 0x4
				}
				3 -> {
					cmp0_v3 = (cmp0.decodeNullableSerializableElement(descriptor, 3, cmp0_vds[3]!!, cmp0_v3)) as OffsetDateTime?
					cmp0_bm = cmp0_bm or 0x8
				}
				4 -> {
					cmp0_v4 = (cmp0.decodeSerializableElement(descriptor, 4, cmp0_vds[4]!!, cmp0_v4)) as Currency
					cmp0_bm = cmp0_bm or 0x10
				}
				5 -> {
					cmp0_v5 = (cmp0.decodeSerializableElement(descriptor, 5, ProductSerializer, cmp0_v5)) as Product
					cmp0_bm = cmp0_bm or 0x20
				}
				6 -> {
					cmp0_v6 = (cmp0.decodeNullableSerializableElement(descriptor, 6, StringSerializer, cmp0_v6)) as String?
					cmp0_bm = cmp0_bm or 0x40
				}
				else -> throw UnknownFieldException(cmp0_di)
			}
		}
		// The structure is closed before the mask test, so a rejected input has still been fully
		// consumed. For example, input lacking "id" leaves the mask at 0x3f; 0x3f and 0x7f gives
		// 0x3f, which fails.
		cmp0.endStructure(descriptor)
		// Input missing any element is rejected.
		if ((cmp0_bm and 0x7f) != 0x7f) throwMissingFieldException(cmp0_bm, 0x7f, descriptor)
		// Once every bit is set, status, currency and product have passed non-null casts, so these
		// !! conversions cannot see null. Price, referencePrice, referencePriceDate and id keep
		// whatever null they were decoded with.
		@Suppress("UNCHECKED_CAST") return FashionOffer(cmp0_v0!!, cmp0_v1, cmp0_v2, cmp0_v3, cmp0_v4!!, cmp0_v5!!, cmp0_v6)
	}
	/**
	 * Writes all seven elements in index order, handing nulls to the encoder for the nullable ones
	 * instead of skipping them.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: FashionOffer) {
		val cmp0 = encoder.beginStructure(descriptor)
		val cmp0_vds: Array<KSerializer<*>?> = FashionOffer.childSerializers
		cmp0.encodeSerializableElement(descriptor, 0, cmp0_vds[0]!! as KSerializer<FashionOfferStatus>, value.status)
		cmp0.encodeNullableSerializableElement(descriptor, 1, cmp0_vds[1]!! as KSerializer<BigDecimal>, value.price)
		cmp0.encodeNullableSerializableElement(descriptor, 2, cmp0_vds[2]!! as KSerializer<BigDecimal>, value.referencePrice)
		cmp0.encodeNullableSerializableElement(descriptor, 3, cmp0_vds[3]!! as KSerializer<OffsetDateTime>, value.referencePriceDate)
		cmp0.encodeSerializableElement(descriptor, 4, cmp0_vds[4]!! as KSerializer<Currency>, value.currency)
		cmp0.encodeSerializableElement(descriptor, 5, ProductSerializer, value.product)
		cmp0.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.id)
		cmp0.endStructure(descriptor)
	}
}
