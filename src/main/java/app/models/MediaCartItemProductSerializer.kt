/*
 * Converts MediaCartItemProduct to and from seven elements: four strings (ean, type, title,
 * description) and three nullable image URL strings. serialize writes all seven in descriptor
 * order every time, including null URLs, since none is marked optional. deserialize loops over
 * element indices as the decoder supplies them, stores each value in a nullable local and sets one
 * bit per element. It builds the product only after confirming that every bit was set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object MediaCartItemProductSerializer : GeneratedSerializer<MediaCartItemProduct> {
    /**
     * Every element is flagged non-optional, so a missing key is an error during decoding rather
     * than falling back to a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaCartItemProduct", this, 7).also {
            it.addElement("ean", false)
            it.addElement("type", false)
            it.addElement("title", false)
            it.addElement("description", false)
            it.addElement("image_url", false)
            it.addElement("thumbnail_image_url", false)
            it.addElement("full_size_image_url", false)
        }

    override fun serialize(encoder: Encoder, value: MediaCartItemProduct) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.ean)
        structuredEncoder.encodeStringElement(descriptor, 1, value.type)
        structuredEncoder.encodeStringElement(descriptor, 2, value.title)
        structuredEncoder.encodeStringElement(descriptor, 3, value.description)
        // Null URLs are still written as explicit null values, because these elements are not
        // optional and, unlike optional fields elsewhere, no shouldEncodeElementDefault check
        // guards them.
        structuredEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.imageUrl)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.thumbnailImageUrl)
        structuredEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.fullSizeImageUrl)
        structuredEncoder.endStructure(descriptor)
    }

    /**
     * Order must match the descriptor: four plain strings, then three nullable ones at indices 4
     * to 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): MediaCartItemProduct {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var ean: String? = null
        var type: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var thumbnailImageUrl: String? = null
        var fullSizeImageUrl: String? = null
        // Element n sets bit 1 shl n, from 0x01 for ean up to 0x40 for full_size_image_url; 127 is
        // 0x7F, all seven.
        var seen = 0
        decoding@ while (true) {
            when (val i = structuredDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    ean = structuredDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = structuredDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    title = structuredDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    description = structuredDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // An explicit null is accepted here and still sets the bit, so a null URL
                    // counts as present.
                    imageUrl = structuredDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), imageUrl)
                    seen = seen or 0x10
                }
                5 -> {
                    thumbnailImageUrl = structuredDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), thumbnailImageUrl)
                    seen = seen or 0x20
                }
                6 -> {
                    fullSizeImageUrl = structuredDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), fullSizeImageUrl)
                    seen = seen or 0x40
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        structuredDecoder.endStructure(descriptor)
        // All seven fields are required, even the nullable ones
        if ((seen and 127) != 127) {
            // Example: a payload lacking thumbnail_image_url gives seen = 0x5F = 95; 95 and 127 =
            // 95, not 127, so that element is reported missing.
            throwMissingFieldException(seen, 127, descriptor)
        }
        // Only the four non-null strings need !!; the URLs pass through as read, possibly null.
        return MediaCartItemProduct(
            ean = ean!!,
            type = type!!,
            title = title!!,
            description = description!!,
            imageUrl = imageUrl,
            thumbnailImageUrl = thumbnailImageUrl,
            fullSizeImageUrl = fullSizeImageUrl,
        )
    }
}
