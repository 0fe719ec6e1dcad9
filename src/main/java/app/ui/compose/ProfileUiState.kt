/*
 * Immutable snapshot of the profile screen that ProfileScreenContent reads. It holds the email,
 * the newsletter flags, a nullable payment method, a load status and the two optional decision
 * sections with their flags.
 */
package app.ui.compose

import app.models.CustomerPaymentDecision
import app.orders.model.CartData
import app.models.CustomerReturnDecision
import app.ui3.ResultStatus

internal data class ProfileUiState(
    val email: String,
    val hasNewsletter: Boolean,
    val isNewsletterActive: Boolean,
    val isNewsletterPending: Boolean,
    val profilePaymentMethod: CartData?,
    val userDataStatus: ResultStatus<*>,
    val hasPaymentDecisionOption: Boolean,
    val hasReturnDecisionOption: Boolean,
    val customerPaymentDecision: CustomerPaymentDecision?,
    val customerReturnDecision : CustomerReturnDecision?,
)
