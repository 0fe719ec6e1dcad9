/*
 * Wraps a single payment decision, serialized by MediaMakePaymentDecisionSerializer.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = MediaMakePaymentDecisionSerializer::class)
data class MediaMakePaymentDecision(val decision: MediaMakePaymentDecision2) {
  companion object {
    /**
     * The decision uses the format's contextual serializer for MediaMakePaymentDecision2 when one
     * is registered, and otherwise falls back to the serializer looked up for that class.
     */
    internal val serializers: Array<KSerializer<*>> = arrayOf(
      ContextualSerializer(MediaMakePaymentDecision2::class, MediaMakePaymentDecision2::class.serializer(), emptyArray())
    )
  }
}
