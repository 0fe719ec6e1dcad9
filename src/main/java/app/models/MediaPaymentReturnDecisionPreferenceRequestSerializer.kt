/*
 * Serializer for MediaPaymentReturnDecisionPreferenceRequest with two optional, nullable elements:
 * payment_decision at index 0 and return_decision at index 1. serialize, childSerializers and
 * deserialize all take their element serializers from the request's companion serializers array,
 * so that array's order must match this descriptor. deserialize keeps no record of which elements
 * arrived: any element may be absent and then stays null.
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

@OptIn(InternalSerializationApi::class)
object MediaPaymentReturnDecisionPreferenceRequestSerializer : GeneratedSerializer<MediaPaymentReturnDecisionPreferenceRequest>
    {
  /**
   * true marks both elements optional, so an empty object decodes to a request with both fields
   * null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaPaymentReturnDecisionPreferenceRequest", this, 2).apply {
    addElement("payment_decision", true)
    addElement("return_decision", true)
  }

  override fun serialize(encoder: Encoder, `value`: MediaPaymentReturnDecisionPreferenceRequest)
      {
    val output = encoder.beginStructure(descriptor)
    val serializers = MediaPaymentReturnDecisionPreferenceRequest.serializers
    // A null decision is left out of the output unless the format encodes defaults, while a
    // non-null decision is always written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.paymentDecision != null) {
      output.encodeNullableSerializableElement(descriptor, 0, serializers[0], value.paymentDecision)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.returnDecision != null) {
      output.encodeNullableSerializableElement(descriptor, 1, serializers[1], value.returnDecision)
    }
    output.endStructure(descriptor)
  }

  /**
   * Both entries are wrapped as nullable because both elements accept null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = MediaPaymentReturnDecisionPreferenceRequest.serializers
    return arrayOf(
      serializers[0].nullable,
      serializers[1].nullable,
    )
  }

  override fun deserialize(decoder: Decoder): MediaPaymentReturnDecisionPreferenceRequest {
    var paymentDecision: CustomerPaymentDecision? = null

    var returnDecision: CustomerReturnDecision? = null

    val input = decoder.beginStructure(descriptor)
    val serializers = MediaPaymentReturnDecisionPreferenceRequest.serializers
    var doInput: Boolean = true
    loop@ while (doInput) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          doInput = false
          break@loop
        }
        0 -> {
          // The cast is needed because the companion array is typed KSerializer<Any>. A null in
          // the input leaves the field null.
          paymentDecision = input.decodeNullableSerializableElement(descriptor, 0, serializers[0],
              paymentDecision) as CustomerPaymentDecision?
        }
        1 -> {
          returnDecision = input.decodeNullableSerializableElement(descriptor, 1, serializers[1],
              returnDecision) as CustomerReturnDecision?
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Fields missing from the input keep their initial null, the same as the constructor defaults.
    return MediaPaymentReturnDecisionPreferenceRequest(
      paymentDecision = paymentDecision,
      returnDecision = returnDecision,
    )
  }
}
