/*
 * Serializes Offer as an eight-element structure. Status, both prices, the reference date and
 * currency come from Offer.childSerializers by index, with nullable handling for the optional
 * values. Demand rating, warehouse status and product use fixed serializers. Encoding writes every
 * element in index order, nulls included. Decoding takes elements in input order, marks each in a
 * bit mask and builds the Offer only when all eight bits are set.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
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

@Suppress("UNCHECKED_CAST")
object OfferSerializer : GeneratedSerializer<Offer> {
    /**
     * Serial names are snake case, for example reference_price for referencePrice, and all entries
     * are non-optional, so nullable elements still need an explicit null in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Offer", this, 8).also { descriptor ->
            descriptor.addElement("status", false)
            descriptor.addElement("price", false)
            descriptor.addElement("reference_price", false)
            descriptor.addElement("reference_price_date", false)
            descriptor.addElement("currency", false)
            descriptor.addElement("demand_rating", false)
            descriptor.addElement("warehouse_status", false)
            descriptor.addElement("product", false)
        }

    override fun serialize(encoder: Encoder, value: Offer) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // Indices 0 to 4 of this shared table must be non-null, because casting a null slot to a
        // non-null serializer type throws.
        val c = Offer.childSerializers
        out.encodeSerializableElement(desc, 0, c[0] as KSerializer<OfferStatus>, value.status)
        // The nullable element call handles null itself, so the contextual BigDecimal serializer
        // only ever receives non-null values.
        out.encodeNullableSerializableElement(desc, 1, c[1] as KSerializer<BigDecimal>, value.price)
        out.encodeNullableSerializableElement(desc, 2, c[2] as KSerializer<BigDecimal>, value.referencePrice)
        out.encodeNullableSerializableElement(desc, 3, c[3] as KSerializer<LocalDate>, value.referencePriceDate)
        out.encodeSerializableElement(desc, 4, c[4] as KSerializer<Currency>, value.currency)
        // Uses the fixed Int serializer because slot 5 of the table is null.
        out.encodeNullableSerializableElement(desc, 5, Int.serializer(), value.demandRating)
        out.encodeNullableSerializableElement(desc, 6, Int.serializer(), value.warehouseStatus)
        out.encodeNullableSerializableElement(desc, 7, OfferProductSerializer, value.product)
        out.endStructure(desc)
    }

    /**
     * Each entry mirrors the serializer that serialize and deserialize use at the same index,
     * wrapped with nullable where the property allows null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val c = Offer.childSerializers
        return arrayOf(
            c[0]!!,
            (c[1] as KSerializer<BigDecimal>).nullable,
            (c[2] as KSerializer<BigDecimal>).nullable,
            (c[3] as KSerializer<LocalDate>).nullable,
            c[4]!!,
            Int.serializer().nullable,
            Int.serializer().nullable,
            OfferProductSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Offer {
        val desc = descriptor
        val inp = decoder.beginStructure(desc)
        val c = Offer.childSerializers
        // Every local starts as null, and the non-null status and currency are unwrapped only
        // after the mask check.
        var status: OfferStatus? = null
        var price: BigDecimal? = null
        var refPrice: BigDecimal? = null
        var refPriceDate: LocalDate? = null
        var currency: Currency? = null
        var demandRating: Int? = null
        var warehouseStatus: Int? = null
        var product: OfferProduct? = null
        // One bit per element: 1, 2, 4, 8, 0x10, 0x20, 0x40 and 0x80 for indices 0 to 7, so 255
        // means all eight are present.
        var seen = 0
        var index = inp.decodeElementIndex(desc)
        while (index != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    status = inp.decodeSerializableElement(desc, 0, c[0] as KSerializer<OfferStatus>, status)
                    seen = seen or 1
                }
                1 -> {
                    price = inp.decodeNullableSerializableElement(desc, 1, c[1] as KSerializer<BigDecimal>, price)
                    seen = seen or 2
                }
                2 -> {
                    refPrice = inp.decodeNullableSerializableElement(desc, 2, c[2] as KSerializer<BigDecimal>, refPrice)
                    seen = seen or 4
                }
                3 -> {
                    refPriceDate = inp.decodeNullableSerializableElement(desc, 3, c[3] as KSerializer<LocalDate>, refPriceDate)
                    seen = seen or 8
                }
                4 -> {
                    // Currency is decoded as non-nullable, so a null in the input fails at this
                    // point rather than at construction.
                    currency = inp.decodeSerializableElement(desc, 4, c[4] as KSerializer<Currency>, currency)
                    seen = seen or 0x10
                }
                5 -> {
                    demandRating = inp.decodeNullableSerializableElement(desc, 5, Int.serializer(), demandRating)
                    seen = seen or 0x20
                }
                6 -> {
                    warehouseStatus = inp.decodeNullableSerializableElement(desc, 6, Int.serializer(), warehouseStatus)
                    seen = seen or 0x40
                }
                7 -> {
                    product = inp.decodeNullableSerializableElement(desc, 7, OfferProductSerializer, product)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
            index = inp.decodeElementIndex(desc)
        }
        inp.endStructure(desc)
        // All eight elements are required, nullable ones included
        if ((seen and 255) != 255) {
            // For example, input lacking only product gives seen = 0x7F = 127, and the exception
            // reports product as missing.
            throwMissingFieldException(seen, 255, desc)
        }
        // status!! and currency!! hold because their bits are set and both were decoded as
        // non-nullable, while the remaining values may legitimately be null.
        return Offer(status!!, price, refPrice, refPriceDate, currency!!, demandRating, warehouseStatus, product)
    }
}
