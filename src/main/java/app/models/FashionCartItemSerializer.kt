/*
 * Converts FashionCartItem to and from a three-element structure: an Int id, a price, and a
 * nullable product. The price goes through the contextual BigDecimal serializer kept in
 * FashionCartItem.typeSerializers[1], and the product goes through ProductSerializer. The
 * descriptor names the elements and fixes their indices, which childSerializers, deserialize and
 * serialize must all follow. Deserialize collects elements in whatever order the format yields
 * them and tracks them in a bit mask. It constructs the item only after all three were seen, and
 * serialize writes them in index order.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
object FashionCartItemSerializer : GeneratedSerializer<FashionCartItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionCartItem", this, 3).apply {
        addElement("id", false)
        addElement("price", false)
        addElement("product", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The price serializer is a ContextualSerializer, so the actual BigDecimal serializer must
        // be registered in the format's SerializersModule, or price cannot be encoded or decoded.
        return arrayOf(IntSerializer, FashionCartItem.typeSerializers[1]!!, SerializerUtils.asNullableSerializer(ProductSerializer))
    }

    override fun deserialize(decoder: Decoder): FashionCartItem {
        val decoder = decoder.beginStructure(descriptor = descriptor)
        var field0: Int? = null
        var field1: BigDecimal? = null
        var field2: Product? = null
        // one bit per element that was read; every element is required
        var seen = 0

        var readDone = false
        while (!readDone) {
            when (val readIndex = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> readDone = true
                0 -> {
                    field0 = decoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    field1 = decoder.decodeSerializableElement(descriptor, 1, FashionCartItem.typeSerializers[1] as KSerializer<BigDecimal>, field1)
                    seen = seen or 2
                }
                2 -> {
                    // A null product still counts as present; only an absent product element
                    // leaves bit 4 unset.
                    field2 = decoder.decodeNullableSerializableElement(descriptor, 2, ProductSerializer, field2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }

        decoder.endStructure(descriptor = descriptor)
        // For example, input with id and price but no product element gives seen 3, not 7, so
        // decoding fails even though product itself may be null.
        if (seen != 7) throwMissingFieldException(seen, 7, descriptor)
        return FashionCartItem(field0!!, field1!!, field2)
    }

    override fun serialize(encoder: Encoder, value: FashionCartItem) {
        val encoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeIntElement(descriptor, 0, value.id)
        encoder.encodeSerializableElement(descriptor, 1, FashionCartItem.typeSerializers[1] as KSerializer<BigDecimal>, value.price)
        encoder.encodeNullableSerializableElement(descriptor, 2, ProductSerializer, value.product)
        encoder.endStructure(descriptor = descriptor)
    }
}
