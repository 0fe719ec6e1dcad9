/*
 * Request body carrying an optional payment decision and an optional return decision. Both default
 * to null and are encoded by MediaPaymentReturnDecisionPreferenceRequestSerializer.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

@Serializable(with = MediaPaymentReturnDecisionPreferenceRequestSerializer::class)
data class MediaPaymentReturnDecisionPreferenceRequest(
  @Contextual
  @SerialName("payment_decision")
  val paymentDecision: CustomerPaymentDecision? = null,
  @Contextual
  @SerialName("return_decision")
  val returnDecision: CustomerReturnDecision? = null,
) {
  /**
   * Each entry is a ContextualSerializer that uses a serializer registered in the
   * SerializersModule for its class if there is one. Otherwise it uses the nullable fallback given
   * here. Index 0 is the payment decision and index 1 is the return decision.
   */
  companion object {

    // element serializers shared with MediaPaymentReturnDecisionPreferenceRequestSerializer
    @Suppress("UNCHECKED_CAST")
    internal val serializers: Array<KSerializer<Any>> = arrayOf(
    ContextualSerializer(CustomerPaymentDecision::class,
        CustomerPaymentDecisionSerializer.nullable as KSerializer<CustomerPaymentDecision>, arrayOf()) as KSerializer<Any>,
    ContextualSerializer(CustomerReturnDecision::class,
        CustomerReturnDecisionEnumSerializer.nullable as KSerializer<CustomerReturnDecision>,
        arrayOf()) as KSerializer<Any>)
  }
}
