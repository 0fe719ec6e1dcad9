/*
 * Encodes and decodes PaginatedFashionOrderListList, a page with count, next, previous and
 * results, all optional and nullable. The serializers for next, previous and results come from
 * PaginatedFashionOrderListList.typeSerializers by element index. serialize omits each null
 * element unless the format asks for defaults. deserialize keeps no bitmask, so missing elements
 * simply stay null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.net.URI

object PaginatedFashionOrderListListSerializer : GeneratedSerializer<PaginatedFashionOrderListList> {
    /**
     * All four elements are flagged optional, so decoding requires no key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PaginatedFashionOrderListList", this, 4).apply {
            addElement("count", true)
            addElement("next", true)
            addElement("previous", true)
            addElement("results", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: PaginatedFashionOrderListList,
    ) {
        val cout = encoder.beginStructure(descriptor)
        // Indices 1 to 3 of typeSerializers must match element indices 1 to 3 here. Each unchecked
        // cast assumes the URI or list type at that position.
        val lservers = PaginatedFashionOrderListList.typeSerializers
        // Each element is written only when it is non-null or when shouldEncodeElementDefault
        // returns true. Otherwise a null element is left out entirely.
        if (cout.shouldEncodeElementDefault(descriptor, 0) || value.count != null) {
            cout.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.count)
        }
        if (cout.shouldEncodeElementDefault(descriptor, 1) || value.next != null) {
            cout.encodeNullableSerializableElement(descriptor, 1, lservers[1] as KSerializer<URI>, value.next)
        }
        if (cout.shouldEncodeElementDefault(descriptor, 2) || value.previous != null) {
            cout.encodeNullableSerializableElement(descriptor, 2, lservers[2] as KSerializer<URI>, value.previous)
        }
        if (cout.shouldEncodeElementDefault(descriptor, 3) || value.results != null) {
            cout.encodeNullableSerializableElement(
                descriptor,
                3,
                lservers[3] as KSerializer<List<FashionOrderList>>,
                value.results,
            )
        }
        cout.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val lservers = PaginatedFashionOrderListList.typeSerializers
        return arrayOf(
            IntSerializer.nullable,
            (lservers[1] as KSerializer<URI>).nullable,
            (lservers[2] as KSerializer<URI>).nullable,
            (lservers[3] as KSerializer<List<FashionOrderList>>).nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PaginatedFashionOrderListList {
        val cin = decoder.beginStructure(descriptor)
        val lservers = PaginatedFashionOrderListList.typeSerializers
        // No bitmask is kept because no element is required, and a local stays null when its key
        // is absent.
        var local0: Int? = null
        var local1: URI? = null
        var local2: URI? = null
        var local3: List<FashionOrderList>? = null
        var done = false
        while (!done) {
            when (val index = cin.decodeElementIndex(descriptor)) {
                // A repeated key is decoded again with the earlier value passed as the previous
                // value.
                0 -> local0 = cin.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
                1 -> local1 = cin.decodeNullableSerializableElement(descriptor, 1, lservers[1] as KSerializer<URI>, local1)
                2 -> local2 = cin.decodeNullableSerializableElement(descriptor, 2, lservers[2] as KSerializer<URI>, local2)
                3 ->
                    local3 =
                        cin.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            lservers[3] as KSerializer<List<FashionOrderList>>,
                            local3,
                        )
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        cin.endStructure(descriptor)
        // Example: an input holding only results yields null for count, next and previous, with
        // the decoded list in results.
        return PaginatedFashionOrderListList(
            seenBitMap = 0b1111,
            count = local0,
            next = local1,
            previous = local2,
            results = local3,
        )
    }
}
