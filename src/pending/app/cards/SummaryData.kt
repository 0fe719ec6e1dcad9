/*
 * Bundles the logistic, payment, user and terms data for one checkout summary; payment method and
 * user info may be null.
 */
package app.cards

import app.payment.PaymentMethod

data class SummaryData(
    val logisticData: LogisticData,
    val paymentMethod: PaymentMethod?,
    val userData: UserInfo?,
    val termsConditionsData: TermsConditionsData
)
