/*
 * Converts a media-side preference that holds an optional payment decision and an optional return
 * decision, each through its own serializer. Both keys are non-optional in the descriptor.
 * Deserialize does no missing-key check itself; it passes the bit mask of read keys to the model's
 * constructor.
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

@Serializer(forClass = MediaPaymentReturnDecisionPreference::class)
public object MediaPaymentReturnDecisionPreferenceSerializer : GeneratedSerializer<MediaPaymentReturnDecisionPreference> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName =
      "de.melrefen.mxapi.models.MediaPaymentReturnDecisionPreference", generatedSerializer = this,
      elementsCount = 2).apply {
    this.addElement("payment_decision", isOptional = false)
    this.addElement("return_decision", isOptional = false)
  }

  /**
   * Entry 0 pairs with payment_decision and entry 1 with return_decision; both are nullable
   * wrappers because these elements use the nullable encode and decode methods.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      SerializerUtils.asNullableSerializer(CustomerPaymentDecisionSerializer),
      SerializerUtils.asNullableSerializer(CustomerReturnDecisionEnumSerializer)
  )

  /**
   * Always passes both elements to the encoder, null values included, so nothing is skipped on
   * this side.
   */
  public override fun serialize(encoder: Encoder, `value`: MediaPaymentReturnDecisionPreference):
      Unit {
    val struct_output = encoder.beginStructure(descriptor)
    struct_output.encodeNullableSerializableElement(descriptor, 0,
        CustomerPaymentDecisionSerializer, value.paymentDecision)
    struct_output.encodeNullableSerializableElement(descriptor, 1,
        CustomerReturnDecisionEnumSerializer, value.returnDecision)
    struct_output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): MediaPaymentReturnDecisionPreference {
    val struct_input = decoder.beginStructure(descriptor)
    var loop_flag = true
    // One bit per decoded element, passed on to the constructor.
    var seen_mask = 0
    // Both locals start as null, which is also a legal decoded value. A null here can mean an
    // explicit null or an unread key, and only seen_mask tells the two apart.
    var payment_decision: CustomerPaymentDecision? = null
    var return_decision: CustomerReturnDecision? = null

    while (loop_flag) {
      // Keys may arrive in either order; an index other than 0 or 1 throws UnknownFieldException.
      val element_index = struct_input.decodeElementIndex(descriptor) 
      when (element_index) {
        CompositeDecoder.DECODE_DONE -> loop_flag = false
        0 -> {
            payment_decision=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = CustomerPaymentDecisionSerializer, previousValue = payment_decision) 
            seen_mask = seen_mask or 0x1
        }
        1 -> {
            return_decision=struct_input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = CustomerReturnDecisionEnumSerializer, previousValue = return_decision) 
            seen_mask = seen_mask or 0x2
        }
        else ->
            throw UnknownFieldException(element_index) 
      }
    }
    struct_input.endStructure(descriptor)
    // For example, input with only return_decision gives seen_mask 0x2 and a null
    // payment_decision; input with both keys gives 0x3.
    return MediaPaymentReturnDecisionPreference(seen_mask, payment_decision, return_decision)
  }
}
