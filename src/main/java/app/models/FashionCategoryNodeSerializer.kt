/*
 * Writes and reads FashionCategoryNode as a six-element structure whose indices 0 to 5 are fixed
 * by the descriptor and reused by both serialize and deserialize. Decoding collects each element
 * into a nullable local and records it in a bit mask. The node is built only after the mask shows
 * that every element arrived. The file-level suppression and opt-in cover the library-internal
 * throwMissingFieldException call. Adding, removing or reordering an element means updating the
 * descriptor, both index lists and the 0x3f mask together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for FashionCategoryNode
 */
@OptIn(InternalSerializationApi::class)
object FashionCategoryNodeSerializer: KSerializer<FashionCategoryNode> {
    /**
     * Element names are the keys the format uses, so the key image_id maps to index 2 and the
     * property name imageId never appears in the encoded form.
     */
    override val descriptor = buildClassSerialDescriptor("de.melrefen.mxapi.models.FashionCategoryNode") {
        element<Int>("id")
        element<String>("name")
        element<String>("image_id")
        element<String?>("notice")
        element<List<Int>>("children")
        // The nested infobox descriptor comes from InfoboxSerializer, the same serializer used for
        // index 5 in both directions.
        element("infobox", InfoboxSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: FashionCategoryNode) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)
            encodeStringElement(descriptor, 2, value.imageId)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.notice)
            encodeSerializableElement(descriptor, 4, ListSerializer(Int.serializer()), value.children)
            encodeSerializableElement(descriptor, 5, InfoboxSerializer, value.infobox)
        }
    }

    override fun deserialize(decoder: Decoder): FashionCategoryNode {
        return decoder.decodeStructure(descriptor) {
            var id: Int? = null
            var name: String? = null
            var imageId: String? = null
            var notice: String? = null
            var children: List<Int>? = null
            var infobox: Infobox? = null
            var seen = 0

            while (true) {
                // Elements may arrive in any order. An index repeated in the input overwrites the
                // earlier local and sets the same bit again.
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break

                when (index) {
                    0 -> {
                        id = decodeIntElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        name = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        imageId = decodeStringElement(descriptor, index)
                        seen = seen or 4
                    }
                    3 -> {
                        notice = decodeNullableSerializableElement(descriptor, index, String.serializer())
                        seen = seen or 8
                    }
                    4 -> {
                        children = decodeSerializableElement(descriptor, index, ListSerializer(Int.serializer()))
                        seen = seen or 0x10
                    }
                    5 -> {
                        infobox = decodeSerializableElement(descriptor, index, InfoboxSerializer)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Each bit marks a decoded element; all elements are required, even the nullable notice
            if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
            // Once the mask check passes, every non-null local has been assigned. Example: input
            // without children leaves seen at 0x2f, so the check throws a missing-field error
            // naming children before these !! calls are reached.
            FashionCategoryNode(
                id!!,
                name!!,
                imageId!!,
                notice,
                children!!,
                infobox!!
            )
        }
    }
}
