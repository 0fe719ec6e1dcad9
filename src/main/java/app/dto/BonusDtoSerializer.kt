/*
 * Converts BonusDto to and from kotlinx.serialization formats through a descriptor with two
 * optional elements: channel at index 0 and code at index 1. serialize writes only non-default
 * values unless the encoder requests defaults. deserialize fills locals in whatever order keys
 * arrive, then calls the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BonusDtoSerializer : GeneratedSerializer<BonusDto> {
   /**
    * Both elements are marked optional, so a missing channel or code decodes to 0 or "".
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.model.BonusDto", BonusDtoSerializer, 2).also { serialDescriptor: PluginGeneratedSerialDescriptor ->
         serialDescriptor.addElement("channel", true)
         serialDescriptor.addElement("code", true)
      }

   override fun serialize(encoder: Encoder, value: BonusDto) {
      val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // A channel of 0 or an empty code is omitted unless shouldEncodeElementDefault returns true.
      // For example, BonusDto(0, "X") writes only code.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.channel != 0) {
         compositeEncoder.encodeIntElement(descriptor, 0, value.channel)
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.code != "") {
         compositeEncoder.encodeStringElement(descriptor, 1, value.code)
      }
      compositeEncoder.endStructure(descriptor)
   }

   /**
    * The order must match the descriptor indices, int first and then string.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer)

   override fun deserialize(decoder: Decoder): BonusDto {
      val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var code = ""
      var decodeElementIndex: Int
      var channel = 0
      var decoding = true
      // The loop ends on -1, and any index other than 0 or 1 throws UnknownFieldException. If a
      // key appears twice, the last value wins.
      while (decoding) {
         decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
         when (decodeElementIndex) {
            -1 -> decoding = false
            0 -> {
               channel = compositeDecoder.decodeIntElement(descriptor, 0)
            }

            1 -> {
               code = compositeDecoder.decodeStringElement(descriptor, 1)
            }

            else -> throw UnknownFieldException(decodeElementIndex)
         }
      }
      compositeDecoder.endStructure(descriptor)
      // The arguments are passed in constructor order, channel before code, which differs from the
      // order the locals are declared above.
      return BonusDto(channel, code)
   }
}
