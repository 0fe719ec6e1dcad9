/*
 * Converts a model that holds optional customer support details for a media side and a fashion
 * side. Both keys use the same CustomerSupportDetailsSerializer. The descriptor defines the key
 * media at index 0 and fashion at index 1. Both keys are required even though either value may be
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializer(forClass = MarketplaceSupport::class)
public object MarketplaceSupportSerializer : GeneratedSerializer<MarketplaceSupport> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName = "de.melrefen.mxapi.models.MarketplaceSupport",
      generatedSerializer = this, elementsCount = 2).apply {
    this.addElement("media", isOptional = false)
    this.addElement("fashion", isOptional = false)
  }

  /**
   * Both entries are nullable wrappers because each element is written and read through the
   * nullable element methods.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      SerializerUtils.asNullableSerializer(CustomerSupportDetailsSerializer),
      SerializerUtils.asNullableSerializer(CustomerSupportDetailsSerializer)
  )

  /**
   * Always hands both elements to the encoder, null or not; this code never drops a key, which
   * matches the decode rule that both keys must be seen.
   */
  public override fun serialize(encoder: Encoder, `value`: MarketplaceSupport): Unit {
    val struct_output = encoder.beginStructure(descriptor)
    struct_output.encodeNullableSerializableElement(descriptor, 0, CustomerSupportDetailsSerializer,
        value.media)
    struct_output.encodeNullableSerializableElement(descriptor, 1, CustomerSupportDetailsSerializer,
        value.fashion)
    struct_output.endStructure(descriptor)
  }

  /**
   * Reading a key sets its bit: media gives 0x1, fashion 0x2, both 0x3; the mask is checked for
   * both before the model is built.
   */
  public override fun deserialize(decoder: Decoder): MarketplaceSupport {
    val struct_input = decoder.beginStructure(descriptor)
    var loop_flag = true
    // One bit per decoded element.
    var seen_mask = 0
    // Null is both the starting value and a valid decoded value, so only seen_mask shows whether a
    // null came from the input.
    var media: CustomerSupportDetails? = null
    var fashion: CustomerSupportDetails? = null

    while (loop_flag) {
      // Only indices 0 and 1 are accepted; any other index reaches the UnknownFieldException
      // branch.
      val element_index = struct_input.decodeElementIndex(descriptor) 
      when (element_index) {
        CompositeDecoder.DECODE_DONE -> loop_flag = false
        0 -> {
            media=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = CustomerSupportDetailsSerializer, previousValue = media) 
            seen_mask = seen_mask or 0x1
        }
        1 -> {
            fashion=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = CustomerSupportDetailsSerializer, previousValue = fashion) 
            seen_mask = seen_mask or 0x2
        }
        else ->
            throw UnknownFieldException(element_index) 
      }
    }
    struct_input.endStructure(descriptor)
    // Arguments follow constructor order: elements by index.
    if ((seen_mask and 0x3) != 0x3) throwMissingFieldException(seen_mask, 0x3, descriptor)
    // This line is reached only with the mask at 0x3, so both arguments came from the input, each
    // possibly null.
    return MarketplaceSupport(media, fashion)
  }
}
