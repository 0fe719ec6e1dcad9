/*
 * Converts PaginatedOrderList, a page of Order results with a count and next and previous URIs, to
 * and from a structured format. All four elements are optional. serialize writes each one only
 * when it is non-null or the encoder asks for defaults, and deserialize builds the object from
 * whatever subset arrived, with no missing-field check. The URI and list serializers come by index
 * from PaginatedOrderList.childSerializers, cast to their types, and childSerializers wraps each
 * one as nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaginatedOrderListSerializer : GeneratedSerializer<PaginatedOrderList> {
        /**
         * Every element is marked optional (true), so an empty input object decodes to a page with
         * all four fields null.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PaginatedOrderList", this, 4).apply {
                addElement("count", true)
                addElement("next", true)
                addElement("previous", true)
                addElement("results", true)
            }

        override fun serialize(encoder: Encoder, value: PaginatedOrderList) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            val companion = PaginatedOrderList.Companion
            // Example: with count 3 and next null on an encoder that skips defaults, count is
            // written and next is left out entirely rather than written as null.
            if (output.shouldEncodeElementDefault(desc, 0) || value.count != null) output.encodeNullableSerializableElement(
                desc,
                0,
                IntSerializer,
                value.count
            )

            if (output.shouldEncodeElementDefault(desc, 1) || value.next != null) output.encodeNullableSerializableElement(
                desc,
                1,
                PaginatedOrderList.childSerializers[1] as KSerializer<URI>,
                value.next
            )

            if (output.shouldEncodeElementDefault(desc, 2) || value.previous != null) output.encodeNullableSerializableElement(
                desc,
                2,
                PaginatedOrderList.childSerializers[2] as KSerializer<URI>,
                value.previous
            )

            if (output.shouldEncodeElementDefault(desc, 3) || value.results != null) output.encodeNullableSerializableElement(
                desc,
                3,
                PaginatedOrderList.childSerializers[3] as KSerializer<List<Order>>,
                value.results
            )

            output.endStructure(desc)
        }

        /**
         * Each entry is nullable because every property here may be null; position i must match
         * element i of descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer.nullable,
            (PaginatedOrderList.childSerializers[1] as KSerializer<URI>).nullable,
            (PaginatedOrderList.childSerializers[2] as KSerializer<URI>).nullable,
            (PaginatedOrderList.childSerializers[3] as KSerializer<List<Order>>).nullable
        )

        override fun deserialize(decoder: Decoder): PaginatedOrderList {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var index: Int
            var read0 = true
            // Optional elements still set bits; for example seen 0b0101 means count and previous
            // arrived.
            var seen = 0
            var count: Int? = null
            var next: URI? = null
            var previous: URI? = null
            var results: List<Order>? = null
            // The loop ends when decodeElementIndex returns -1; an explicit null in the input is
            // stored as null and still sets its bit.
            while (read0) {
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> read0 = false
                    0 -> {
                        count = `input`.decodeNullableSerializableElement(desc, 0, IntSerializer, count)
                        seen = seen or 1
                    }
                    1 -> {
                        // These casts are unchecked, so the compiler does not catch a wrong entry
                        // in PaginatedOrderList.childSerializers.
                        next = `input`.decodeNullableSerializableElement(desc, 1, PaginatedOrderList.childSerializers[1] as KSerializer<URI>, next)
                        seen = seen or 2
                    }
                    2 -> {
                        previous =
                            `input`.decodeNullableSerializableElement(desc, 2, PaginatedOrderList.childSerializers[2] as KSerializer<URI>, previous)
                        seen = seen or 4
                    }
                    3 -> {
                        results =
                            `input`.decodeNullableSerializableElement(desc, 3, PaginatedOrderList.childSerializers[3] as KSerializer<List<Order>>, results)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(desc)
            // Absent elements stay null, which is the class default of each.
            return PaginatedOrderList(count, next, previous, results)
        }
    }
