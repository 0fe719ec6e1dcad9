/*
 * Serializer for MediaOrderStats with three required elements: total_sales and num_items as Ints,
 * and payout_value as a Double handled by MediaOrderStats.payoutValueSerializer. Decoding marks
 * indices 0, 1 and 2 with bits 0x1, 0x2 and 0x4, and builds the result only when seen covers 0x7.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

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

object MediaOrderStatsSerializer : GeneratedSerializer<MediaOrderStats> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaOrderStats", MediaOrderStatsSerializer, 3).apply {
            addElement("total_sales", false)
            addElement("payout_value", false)
            addElement("num_items", false)
        }

    override fun serialize(encoder: Encoder, value: MediaOrderStats) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.totalSales)
        // payout_value goes through the companion's payoutValueSerializer rather than a plain
        // double encoder. childSerializers and deserialize use the same serializer, so both
        // directions agree.
        composite.encodeSerializableElement(descriptor, 1, MediaOrderStats.payoutValueSerializer, value.payoutValue)
        composite.encodeIntElement(descriptor, 2, value.numItems)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // total_sales / int
            IntSerializer,
            // payout_value / number
            MediaOrderStats.payoutValueSerializer,
            // num_items / int
            IntSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): MediaOrderStats {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // These zero defaults are placeholders that decoding overwrites; they cannot reach the
        // constructor, because a missing key trips the mask check.
        var totalSales: Int = 0
        var payoutValue: Double = 0.0
        var numItems: Int = 0


        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    totalSales = composite.decodeIntElement(descriptor, idx)
                    seen = seen or 0x1
                }
                1 -> {
                    val serializer = MediaOrderStats.payoutValueSerializer
                    // The current payoutValue is handed in as the previous value, and a duplicate
                    // key replaces it.
                    payoutValue = composite.decodeSerializableElement(descriptor, idx, serializer, payoutValue)
                    seen = seen or 0x2
                }
                2 -> {
                    numItems = composite.decodeIntElement(descriptor, idx)
                    seen = seen or 0x4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Example: an object with total_sales and payout_value but no num_items gives seen = 0x3.
        // Since 0x3 and 0x7 is 0x3, a missing-field error is thrown instead of returning numItems
        // = 0.
        composite.endStructure(descriptor)
        // every field is required
        if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
        return MediaOrderStats(totalSales, payoutValue, numItems)
    }
}
