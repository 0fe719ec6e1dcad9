/*
 * Immutable snapshot of the combined checkout screen: current step, optional payment/return
 * preference, and whether each decision exists.
 */
package app.checkout2

import app.checkout.shipping.CheckoutStep
import app.models.MediaPaymentReturnDecisionPreference

data class CheckoutCombinedUiState(
    val step: CheckoutStep,
    val userMediaPaymentReturnDecisionPreference: MediaPaymentReturnDecisionPreference?,
    val hasPaymentDecision: Boolean,
    val hasReturnDecision: Boolean,
)
