/*
 * Converts MediaProduct to and from a structure of five required string elements: ean, title,
 * type, description and image_url. serialize writes all five in descriptor order. deserialize
 * accepts them in any order the decoder yields, keeps each in a nullable local and sets one bit
 * per element. After the structure is closed, the mask must equal 0x1f or a missing-field
 * exception is thrown, which is what keeps the non-null assertions in the constructor call from
 * tripping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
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

/**
Serializer for [MediaProduct]
*/

@OptIn(InternalSerializationApi::class)
object MediaProductSerializer : GeneratedSerializer<MediaProduct> {

    /**
     * The element indices 0 to 4 defined here are used by both serialize and deserialize. The key
     * for imageUrl is image_url.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaProduct", this, 5).apply {
        addElement("ean", isOptional = false)
        addElement("title", isOptional = false)
        addElement("type", isOptional = false)
        addElement("description", isOptional = false)
        addElement("image_url", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: MediaProduct) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.ean)
        compositeEncoder.encodeStringElement(descriptor, 1, value.title)
        compositeEncoder.encodeStringElement(descriptor, 2, value.type)
        compositeEncoder.encodeStringElement(descriptor, 3, value.description)
        compositeEncoder.encodeStringElement(descriptor, 4, value.imageUrl)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Every element is a plain string, and both directions use the dedicated string element calls,
     * so neither of them reads this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, 
            StringSerializer, 
            StringSerializer, 
            StringSerializer, 
            StringSerializer)

    override fun deserialize(decoder: Decoder): MediaProduct {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var ean: String? = null
            var title: String? = null
            var type: String? = null
            var description: String? = null
            var imageUrl: String? = null
            // Bit n marks element index n: ean sets 1, title sets 2, type sets 4, description sets
            // 8 and image_url sets 0x10.
            var bitField0: Int = 0
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                        ean = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }
                1 -> {
                        title = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitField0 = bitField0 or 2
                    }
                2 -> {
                        type = compositeDecoder.decodeStringElement(descriptor, 2)
                        bitField0 = bitField0 or 4
                    }
                3 -> {
                        description = compositeDecoder.decodeStringElement(descriptor, 3)
                        bitField0 = bitField0 or 8
                    }
                4 -> {
                        imageUrl = compositeDecoder.decodeStringElement(descriptor, 4)
                        // With all five elements present, the mask is 1+2+4+8+0x10 = 0x1f.
                        bitField0 = bitField0 or 0x10
                    }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all five elements are required
        if ((bitField0 and 0x1f) != 0x1f) {
            // Example: input without description yields 0x17. Since 0x17 and 0x1f is 0x17, which
            // differs from 0x1f, this throws before any object is built.
            throwMissingFieldException(bitField0, 0x1f, descriptor)
        }
        return MediaProduct(ean!!, title!!, type!!, description!!, imageUrl!!)
    }
}
