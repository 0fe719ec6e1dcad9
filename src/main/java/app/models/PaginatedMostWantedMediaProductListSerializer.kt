/*
 * Encodes and decodes a page of most-wanted media products whose four elements (count, next,
 * previous, results) may be absent or null. On output, an element is written when it is non-null
 * or when the encoder asks for defaults to be included. On input, each element that is present is
 * read as nullable, and anything left unread stays null. No presence mask is kept, because null is
 * both the default and an accepted value, so decoding never reports a missing field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.net.URI
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
Serializer for [PaginatedMostWantedMediaProductList]; every element is optional
*/

@OptIn(InternalSerializationApi::class)
object PaginatedMostWantedMediaProductListSerializer : GeneratedSerializer<PaginatedMostWantedMediaProductList> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PaginatedMostWantedMediaProductList", this, 4).apply {
        addElement("count", isOptional = true)
        addElement("next", isOptional = true)
        addElement("previous", isOptional = true)
        addElement("results", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: PaginatedMostWantedMediaProductList) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = childSerializers()
        // shouldEncodeElementDefault lets the format decide whether a null, which equals the
        // default, is emitted. For example, a format that skips defaults leaves out a null count
        // but always writes a count of 12.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.count != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.count)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.next != null) {
            // next and previous use the contextual URI entries from childSerializers, so the
            // format's serializers module has to provide a URI serializer.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<URI>, value.next)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.previous != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<URI>, value.previous)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.results != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<MostWantedMediaProduct>>, value.results)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Each entry is wrapped with nullable to match the optional elements, and the entries follow
     * the descriptor's index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable, 
            ContextualSerializer(URI::class).nullable, 
            ContextualSerializer(URI::class).nullable, 
            ListSerializer(MostWantedMediaProductSerializer).nullable)

    override fun deserialize(decoder: Decoder): PaginatedMostWantedMediaProductList {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = childSerializers()
        // All locals start at null, which is also what the constructor receives for any element
        // the input omits. For example, an empty object gives
        // PaginatedMostWantedMediaProductList(null, null, null, null).
        var count: Int? = null
            var next: URI? = null
            var previous: URI? = null
            var results: List<MostWantedMediaProduct>? = null
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                        count = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, count) as Int?
                    }
                1 -> {
                        next = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1], next) as URI?
                    }
                2 -> {
                        previous = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2], previous) as URI?
                    }
                3 -> {
                        // results is decoded by the list serializer over
                        // MostWantedMediaProductSerializer, so every item passes through that
                        // serializer.
                        results = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, serializers[3], results) as List<MostWantedMediaProduct>?
                    }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return PaginatedMostWantedMediaProductList(count, next, previous, results)
    }
}
