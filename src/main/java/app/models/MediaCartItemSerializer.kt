/*
 * Encodes MediaCartItem as a structure of three required elements (id, price, product) and decodes
 * it back. price goes through a ContextualSerializer for BigDecimal, so the format's serializers
 * module must supply the real serializer at runtime. product goes through
 * MediaCartItemProductSerializer. Decoding accepts elements in whatever order the decoder returns
 * them and records each one in a bit mask before it constructs the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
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

/**
Serializer for [MediaCartItem]
*/

@OptIn(InternalSerializationApi::class)
object MediaCartItemSerializer : GeneratedSerializer<MediaCartItem> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaCartItem", this, 3).apply {
        addElement("id", isOptional = false)
        addElement("price", isOptional = false)
        addElement("product", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: MediaCartItem) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // childSerializers builds a new array on each call, and index 1 holds the contextual
        // BigDecimal serializer, so the array order must match the descriptor indices.
        val serializers: Array<KSerializer<*>> = childSerializers()
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<BigDecimal>, value.price)
        compositeEncoder.encodeSerializableElement(descriptor, 2, MediaCartItemProductSerializer, value.product)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
            ContextualSerializer(BigDecimal::class),
            MediaCartItemProductSerializer)

    override fun deserialize(decoder: Decoder): MediaCartItem {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = childSerializers()
        // id starts at 0 because it is a primitive Int. Bit 0 of the mask, not the value, shows
        // whether it was read, so an input id of 0 is not mistaken for a missing one.
        var id: Int = 0
            var price: BigDecimal? = null
            var product: MediaCartItemProduct? = null
            var bitField0: Int = 0
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                        id = compositeDecoder.decodeIntElement(descriptor, 0)
                        // Each element sets its own bit: id sets 1, price sets 2 and product sets
                        // 4, so all three together give 7.
                        bitField0 = bitField0 or 1
                    }
                1 -> {
                        // If a key appears twice, it is decoded again and the later value
                        // overwrites the earlier one.
                        price = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1], price) as BigDecimal?
                        bitField0 = bitField0 or 2
                    }
                2 -> {
                        product = compositeDecoder.decodeSerializableElement(descriptor, 2, MediaCartItemProductSerializer, product) as MediaCartItemProduct?
                        bitField0 = bitField0 or 4
                    }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all three elements are required
        if ((bitField0 and 7) != 7) {
            // Example: a mask of 5 means id and product were read but price was not. Since 5 and 7
            // is 5, which is not 7, this reports the missing element through the descriptor.
            throwMissingFieldException(bitField0, 7, descriptor)
        }
        return MediaCartItem(id, price!!, product!!)
    }
}
