/*
 * Converts Product to and from a five-element structure: an int id, three strings and a nested
 * tracking object that may be null. Encoding writes all five elements in descriptor order,
 * delegating tracking to ProductTrackingSerializer. Decoding accepts keys in any order, marks each
 * in a five-bit mask, and requires every bit before building the Product.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ProductSerializer : GeneratedSerializer<Product> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "de.melrefen.mxapi.models.Product", this,
        5,
    ).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("brand_name", false)
        addElement("image_id", false)
        // Marked non-optional, so the tracking key must be present even though its value may be
        // null.
        addElement("tracking", false)
    }

    override fun serialize(encoder: Encoder, value: Product) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.brandName)
        composite.encodeStringElement(descriptor, 3, value.imageId)
        // A null tracking is written as the format's null marker rather than omitted.
        composite.encodeNullableSerializableElement(descriptor, 4, ProductTrackingSerializer, value.tracking)
        composite.endStructure(descriptor)
    }

    /**
     * The nullable wrapper matches the nullable element written and read at index 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        ProductTrackingSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): Product {
        var binding = true
        var index = 0
        // Zero is a placeholder for the non-null Int; it is replaced when id is read, and a
        // missing id fails the mask check.
        var id = 0
        var name: String? = null
        var brandName: String? = null
        var imageId: String? = null
        var tracking: ProductTracking? = null

        val composite = decoder.beginStructure(descriptor)
        while (binding) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> binding = false
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    brandName = composite.decodeStringElement(descriptor, 2)
                    index = index or 4
                }

                3 -> {
                    imageId = composite.decodeStringElement(descriptor, 3)
                    index = index or 8
                }

                4 -> {
                    // The earlier tracking value is passed as previousValue; an explicit null
                    // still sets bit 16.
                    tracking = composite.decodeNullableSerializableElement(descriptor, 4, ProductTrackingSerializer, tracking)
                    index = index or 16
                }

                else -> throw UnknownFieldException(element)
            }
        }
        // The mask is 1+2+4+8+16 = 31. Example: with image_id absent, index is 1+2+4+16 = 23, and
        // 23 and 31 is 23, so the missing-field exception is thrown.
        composite.endStructure(descriptor)
        // All five fields are required.
        if ((index and 31) != 31) throwMissingFieldException(index, 31, descriptor)
        // The !! operators cannot fail here because the mask check already proved all three
        // strings were read.
        return Product(id, name!!, brandName!!, imageId!!, tracking)
    }
}
