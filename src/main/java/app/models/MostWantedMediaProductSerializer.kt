/*
 * Converts MostWantedMediaProduct to and from a structure of nine named elements through the
 * library's internal generated-serializer API. The descriptor sets indices 0 to 8, and serialize,
 * childSerializers and deserialize all use those indices. Only the currency element takes its
 * serializer from MostWantedMediaProduct.childSerializers. Strings, doubles and the product type
 * use built-in or enum serializers directly. Decoding records each element it sees in a bit mask
 * and fails unless all nine were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MostWantedMediaProductSerializer : GeneratedSerializer<MostWantedMediaProduct> {
    /**
     * All nine elements are non-optional, so even nullable ones such as reference_price must
     * appear in the input for decoding to succeed.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MostWantedMediaProduct", this, 9).apply {
        addElement("ean", false)
        addElement("type", false)
        addElement("title", false)
        addElement("price", false)
        addElement("reference_price", false)
        addElement("reference_price_date", false)
        addElement("currency", false)
        addElement("thumbnail_image_url", false)
        addElement("full_size_image_url", false)
    }

    /**
     * Writes the elements in index order. Price is encoded as a raw double, while reference_price
     * goes through the nullable double serializer so that it can be null.
     */
    override fun serialize(encoder: Encoder, value: MostWantedMediaProduct) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.ean)
        output.encodeNullableSerializableElement(descriptor, 1, ProductTypeEnumSerializer, value.type)
        output.encodeStringElement(descriptor, 2, value.title)
        output.encodeDoubleElement(descriptor, 3, value.price)
        output.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.referencePrice)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.referencePriceDate)
        // The currency serializer is declared by the model itself
        output.encodeSerializableElement(descriptor, 6, MostWantedMediaProduct.childSerializers[6] as KSerializer<Currency>, value.currency)
        output.encodeStringElement(descriptor, 7, value.thumbnailImageUrl)
        output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.fullSizeImageUrl)
        output.endStructure(descriptor)
    }

    /**
     * The order must match the descriptor. Position 6 is taken from the model's array and fails
     * through !! if that entry is null, and nullable elements are wrapped with .nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MostWantedMediaProduct.childSerializers
        return arrayOf(
            String.serializer(),
            ProductTypeEnumSerializer.nullable,
            String.serializer(),
            Double.serializer(),
            Double.serializer().nullable,
            String.serializer().nullable,
            serializers[6]!!,
            String.serializer(),
            String.serializer().nullable,
        )
    }

    /**
     * The mask bits follow the element indices 0 to 8, and the mask is checked before construction
     * to tell absent elements from decoded ones.
     */
    override fun deserialize(decoder: Decoder): MostWantedMediaProduct {
        val input = decoder.beginStructure(descriptor)
        val serializers = MostWantedMediaProduct.childSerializers
        // Each bit marks an element that was present in the input
        var bitMask0 = 0
        var eanValue: String? = null
        var typeValue: ProductType? = null
        var titleValue: String? = null
        // Price starts at 0.0 because it is a primitive. An absent price is caught by bit 3, not
        // by this default.
        var priceValue = 0.0
        var referencePriceValue: Double? = null
        var referencePriceDateValue: String? = null
        var currencyValue: Currency? = null
        var thumbnailImageUrlValue: String? = null
        var fullSizeImageUrlValue: String? = null

        // Stores each element by its index and sets the matching bit; for example, index 8 ORs in
        // 1 shl 8 = 256. Indices outside 0 to 8, other than DECODE_DONE, raise
        // UnknownFieldException.
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    eanValue = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // The earlier value is passed back to the serializer, so a repeated index 1 is
                    // decoded with that value available.
                    typeValue = input.decodeNullableSerializableElement(descriptor, 1, ProductTypeEnumSerializer, typeValue)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    titleValue = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    priceValue = input.decodeDoubleElement(descriptor, 3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    referencePriceValue = input.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), referencePriceValue)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    referencePriceDateValue = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), referencePriceDateValue)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    currencyValue = input.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<Currency>, currencyValue)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    thumbnailImageUrlValue = input.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    // A nullable element still needs its index reported by the decoder. Reading an
                    // explicit null sets bit 8 just as a string would.
                    fullSizeImageUrlValue = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), fullSizeImageUrlValue)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 511 is 0x1ff, which covers bits 0 to 8. If full_size_image_url never appears, bitMask0
        // is 255, and 255 and 511 gives 255, not 511, so throwMissingFieldException names the
        // missing element. A tenth element would need the mask 1023.
        if ((bitMask0 and 511) != 511) throwMissingFieldException(bitMask0, 511, descriptor)
        // With all bits set, ean, title, currency and thumbnailImageUrl were each read by
        // non-nullable calls, so their !! cannot fail.
        return MostWantedMediaProduct(
            eanValue!!,
            typeValue,
            titleValue!!,
            priceValue,
            referencePriceValue,
            referencePriceDateValue,
            currencyValue!!,
            thumbnailImageUrlValue!!,
            fullSizeImageUrlValue,
        )
    }
}
