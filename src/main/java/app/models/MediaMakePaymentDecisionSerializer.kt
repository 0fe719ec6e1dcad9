/*
 * Reads and writes MediaMakePaymentDecision as a structure with one required element, decision,
 * using the contextual serializer held in the companion array. Decoding fails with a missing-field
 * error if the decision never appears; encoding always writes it.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MediaMakePaymentDecisionSerializer : GeneratedSerializer<MediaMakePaymentDecision> {

  override fun deserialize(decoder: Decoder): MediaMakePaymentDecision {
    var decision: MediaMakePaymentDecision2? = null
    // With only one element, the mask is simply set to 1 rather than combined with or.
    var seen = 0
    var input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          // The cast relies on slot 0 of the companion array being the MediaMakePaymentDecision2
          // serializer.
          decision = input.decodeSerializableElement(descriptor, 0, MediaMakePaymentDecision.serializers[0] as KSerializer<MediaMakePaymentDecision2>, decision)
          seen = 1
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // the decision is required
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    // An empty object leaves seen at 0, so the check above throws, and decision!! is reached only
    // after the decision was decoded.
    return MediaMakePaymentDecision(decision!!)
  }

  override fun serialize(encoder: Encoder, value: MediaMakePaymentDecision) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor , 0, MediaMakePaymentDecision.serializers[0] as KSerializer<MediaMakePaymentDecision2>, value.decision)
    output.endStructure(descriptor)
  }

  /**
   * Returns the companion's slot 0 directly, the same serializer that both methods use.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaMakePaymentDecision.serializers[0])

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaMakePaymentDecision", this, 1).apply {
    addElement("decision")
  }
}
