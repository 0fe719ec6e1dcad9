/*
 * Encodes and decodes ScannedItemProduct as a five-element structure. ean, title and description
 * are plain strings, type goes through the serializer at index 1 of
 * ScannedItemProduct.childSerializers, and thumbnail_image carries the nullable thumbnailImageUrl.
 * deserialize collects elements in any order while setting one bit per element. After endStructure
 * it checks that mask against 31 itself and then calls the primary constructor with non-null
 * assertions on the strings.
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

/**
 * Five elements; thumbnail_image is the only nullable one, though every key is required.
 */
object ScannedItemProductSerializer : GeneratedSerializer<ScannedItemProduct> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.ScannedItemProduct", this, 5).apply {
        addElement("ean", false)
        addElement("type", false)
        addElement("title", false)
        addElement("description", false)
        addElement("thumbnail_image", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ScannedItemProduct) {
        val output = encoder.beginStructure(descriptor)
        val f = ScannedItemProduct.childSerializers
        output.encodeStringElement(descriptor, 0, value.ean)
        // The type serializer comes from the companion array and is cast from KSerializer<*>? to
        // KSerializer<ProductType>; childSerializers and deserialize likewise assert that index 1
        // is non-null.
        output.encodeSerializableElement(descriptor, 1, f[1] as KSerializer<ProductType>, value.type)
        output.encodeStringElement(descriptor, 2, value.title)
        output.encodeStringElement(descriptor, 3, value.description)
        // The property thumbnailImageUrl is written under the serial name thumbnail_image and may
        // be null.
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.thumbnailImageUrl)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val f = ScannedItemProduct.childSerializers
        // The array order must match the descriptor: ean, type, title, description,
        // thumbnail_image.
        return arrayOf(StringSerializer, f[1]!!, StringSerializer, StringSerializer, SerializerUtils.asNullableSerializer(StringSerializer))
    }

    override fun deserialize(decoder: Decoder): ScannedItemProduct {
        val input = decoder.beginStructure(descriptor)
        val f = ScannedItemProduct.childSerializers
        var loop = true
        // Bits 0 to 4 stand for ean, type, title, description and thumbnail_image, so seeing all
        // five gives 31 (binary 11111).
        var flag = 0
        var local0: String? = null
        var local1: Any? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Any? = null
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    flag = flag or 1
                }
                1 -> {
                    // The previous value is passed back in, so a repeated type key is decoded with
                    // the earlier result available and sets bit 2 again.
                    local1 = input.decodeSerializableElement(descriptor, 1, f[1]!!, local1)
                    flag = flag or 2
                }
                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    flag = flag or 4
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    flag = flag or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    flag = flag or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the mask is checked, so a missing field is reported only
        // after the whole input has been read.
        input.endStructure(descriptor)
        // Strings stay nullable here; the mask check rejects absent fields.
        if ((flag and 31) != 31) throwMissingFieldException(flag, 31, descriptor)
        // With flag equal to 31, every local has been assigned, so the !! on the three strings
        // holds; flag 27 (binary 11011, missing title at bit 2) throws in the check above and
        // never reaches this line.
        return ScannedItemProduct(local0!!, local1 as ProductType, local2!!, local3!!, local4 as String?)
    }
}
