/*
 * Serializer for OrderStats with two nullable elements, fashion at index 0 and media at index 1,
 * each handed to its own stats serializer. serialize always writes both elements, including
 * explicit nulls, so the output always carries both keys. deserialize records each element in a
 * bit mask and rejects input that lacks either key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrderStatsSerializer : GeneratedSerializer<OrderStats> {
  /**
   * false marks both elements required, and serialize writes them unconditionally to match.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.OrderStats", this, 2).apply {
    addElement("fashion", false)
    addElement("media", false)
  }

  override fun serialize(encoder: Encoder, `value`: OrderStats) {
    val output = encoder.beginStructure(descriptor)
    output.encodeNullableSerializableElement(descriptor, 0, FashionOrderStatsSerializer, value.fashion)
    output.encodeNullableSerializableElement(descriptor, 1, MediaOrderStatsSerializer, value.media)
    output.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    FashionOrderStatsSerializer.nullable,
    MediaOrderStatsSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): OrderStats {
    // bit i is set once element i has been decoded
    var seen = 0
    var fashion: FashionOrderStats? = null

    var media: MediaOrderStats? = null

    val input = decoder.beginStructure(descriptor)

    var doInput: Boolean = true
    loop@ while (doInput) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          doInput = false
          break@loop
        }
        0 -> {
          // A null value in the input is accepted and still sets bit 0. Only an absent key leaves
          // the bit clear.
          fashion = input.decodeNullableSerializableElement(descriptor, 0, FashionOrderStatsSerializer, fashion)
          seen = seen or 0b1
        }
        1 -> {
          media = input.decodeNullableSerializableElement(descriptor, 1, MediaOrderStatsSerializer, media)
          seen = seen or 0b10
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // both elements are required, even though they may be null
    if ((seen and 0b11) != 0b11) {
      // Example: input {"media": null} gives seen 0b10, which fails the 0b11 check, so the
      // missing-field error names fashion.
      throwMissingFieldException(seen, 0b11, descriptor)
    }

    return OrderStats(
      fashion = fashion,
      media = media,
    )
  }
}
