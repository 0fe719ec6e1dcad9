/*
 * Converts FashionGenderNode to and from a three-element structure of id, slug and infobox, all
 * required and non-null. The slug serializer is taken from index 1 of
 * FashionGenderNode.childSerializers. It is reused for encoding, decoding and this object's own
 * childSerializers, so all three follow whatever that array holds.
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

object FashionGenderNodeSerializer : GeneratedSerializer<FashionGenderNode> {
  private val FashionGenderNodeSerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionGenderNode", this, 3).apply {
        addElement("id", false)
        addElement("slug", false)
        addElement("infobox", false)
      }

  /**
   * The cast to KSerializer is checked when this object initializes, but the AudienceSlug type
   * argument is unchecked. A serializer for another type at index 1 would therefore fail only when
   * a slug is encoded or decoded.
   */
  @Suppress("UNCHECKED_CAST")
  private val slugSerializer = FashionGenderNode.childSerializers[1] as KSerializer<AudienceSlug>

  public override val descriptor: SerialDescriptor = FashionGenderNodeSerialDescriptor

  override fun serialize(encoder: Encoder, obj: FashionGenderNode) {
    val output = encoder.beginStructure(FashionGenderNodeSerialDescriptor)
    output.encodeIntElement(FashionGenderNodeSerialDescriptor, 0, obj.id)
    output.encodeSerializableElement(FashionGenderNodeSerialDescriptor, 1, slugSerializer, obj.slug)
    output.encodeSerializableElement(FashionGenderNodeSerialDescriptor, 2, InfoboxSerializer, obj.infobox)
    output.endStructure(FashionGenderNodeSerialDescriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, slugSerializer, InfoboxSerializer)

  override fun deserialize(decoder: Decoder): FashionGenderNode {
    var bitMask0 = 0
    var local0: Int = 0
    var local1: AudienceSlug? = null
    var local2: Infobox? = null
    val input = decoder.beginStructure(FashionGenderNodeSerialDescriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(FashionGenderNodeSerialDescriptor)) {
        0 -> {
          local0 = input.decodeIntElement(FashionGenderNodeSerialDescriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          // slug and infobox use decodeSerializableElement, the non-null variant, matching their
          // non-null properties.
          local1 = input.decodeSerializableElement(FashionGenderNodeSerialDescriptor, 1, slugSerializer, local1)
          bitMask0 = bitMask0 or 0b10
        }
        2 -> {
          local2 = input.decodeSerializableElement(FashionGenderNodeSerialDescriptor, 2, InfoboxSerializer, local2)
          bitMask0 = bitMask0 or 0b100
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(FashionGenderNodeSerialDescriptor)
    // All three bits are required. For instance, input with only id and infobox gives 0b101, which
    // fails and reports slug as missing.
    if (0b111 != (bitMask0 and 0b111)) {
      throwMissingFieldException(bitMask0, 0b111, FashionGenderNodeSerialDescriptor)
    }
    // The assertions hold because the mask check proves slug and infobox were decoded.
    return FashionGenderNode(local0, local1!!, local2!!)
  }
}
