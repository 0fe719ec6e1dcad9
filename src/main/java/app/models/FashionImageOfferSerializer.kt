/*
 * Converts FashionImageOffer to and from a structured format through seven indexed elements:
 * status, price, reference price and its date, currency, product and ID. Most element serializers
 * come from the shared FashionImageOffer.childSerializers array, cast to Array<KSerializer<Any>>
 * so that values can be passed untyped. The product element uses ProductSerializer directly in
 * every method. Serialization writes every element in index order. Deserialization accepts keys in
 * any order and tracks each one in a bit mask. It does no missing-key check itself and passes the
 * mask on as the constructor's first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

 internal  object FashionImageOfferSerializer : GeneratedSerializer<FashionImageOffer>  {
        /**
         * The addElement order defines indices 0 to 6, and FashionImageOffer.childSerializers holds its
         * entries in the same positions.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionImageOffer", this, 7)
                .apply {
                    addElement("status", false)
                    addElement("price", false)
                    addElement("reference_price", false)
                    addElement("reference_price_date", false)
                    addElement("currency", false)
                    addElement("product", false)
                    addElement("id", false)
                }

        override fun serialize(encoder: Encoder, value: FashionImageOffer) {
            val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
            // The unchecked cast lets each entry take its property value without a cast at each
            // index; an entry of the wrong type at an index fails only at run time, inside the
            // encoder.
            val serializers = FashionImageOffer.childSerializers as Array<KSerializer<Any>>
            // Status, currency and product use the non-null call. Price, reference price,
            // reference price date and ID use the nullable call, so those four may be written as
            // null.
            output.encodeSerializableElement(descriptor, 0, serializers[0], value.status)
            output.encodeNullableSerializableElement(descriptor, 1, serializers[1], value.price)
            output.encodeNullableSerializableElement(descriptor, 2, serializers[2], value.referencePrice)
            output.encodeNullableSerializableElement(descriptor, 3, serializers[3], value.referencePriceDate)
            output.encodeSerializableElement(descriptor, 4, serializers[4], value.currency)
            output.encodeSerializableElement(descriptor, 5, ProductSerializer, value.product)
            output.encodeNullableSerializableElement(descriptor, 6, serializers[6], value.id)
            output.endStructure(descriptor) }

        override fun childSerializers(): Array<KSerializer<*>> {
            val serializers = FashionImageOffer.childSerializers as Array<KSerializer<Any>>
            // Mirrors the encode and decode calls: entries 1, 2, 3 and 6 are wrapped with
            // .nullable to match the nullable elements, and index 5 is ProductSerializer, the same
            // one used in serialize and deserialize.
            return arrayOf(
                    serializers[0],
                    serializers[1].nullable,
                    serializers[2].nullable,
                    serializers[3].nullable,
                    serializers[4],
                    ProductSerializer,
                    serializers[6].nullable
            )
        }

        override fun deserialize(decoder: Decoder): FashionImageOffer {
            var input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
            val serializers = FashionImageOffer.childSerializers as Array<KSerializer<Any>>
            var status: FashionOfferStatus? = null
            var price: BigDecimal? = null
            var referencePrice: BigDecimal? = null
            var referencePriceDate: OffsetDateTime? = null
            var currency: Currency? = null
            var product: Product? = null
            var id: UUID? = null
            // bit mask of the elements read so far
            var seenMask = 0
            var reading = true
            while (reading) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        // The decoded value is cast to the local's type. Each branch ORs in 1 shl
                        // index, so index 4 adds 16, and input with all seven keys ends with
                        // seenMask 127.
                        status = input.decodeSerializableElement(descriptor, 0, serializers[0], status) as FashionOfferStatus
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        price = input.decodeNullableSerializableElement(descriptor, 1, serializers[1], price) as BigDecimal?
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        referencePrice = input.decodeNullableSerializableElement(descriptor, 2, serializers[2], referencePrice) as BigDecimal?
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        referencePriceDate = input.decodeNullableSerializableElement(descriptor, 3, serializers[3], referencePriceDate) as OffsetDateTime?
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        currency = input.decodeSerializableElement(descriptor, 4, serializers[4], currency) as Currency
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        // Product is read with ProductSerializer itself, so its result needs no
                        // cast.
                        product = input.decodeSerializableElement(descriptor, 5, ProductSerializer, product)
                        seenMask = seenMask or 32
                    }
                    6 -> {
                        id = input.decodeNullableSerializableElement(descriptor, 6, serializers[6], id) as UUID?
                        seenMask = seenMask or 64
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // No missing-key check runs here. For example, input that lacks only currency gives
            // seenMask 127 minus 16 = 111, and that mask reaches the constructor along with a null
            // currency.
            return FashionImageOffer(seenMask, status, price, referencePrice, referencePriceDate, currency, product, id)
        }
    }
