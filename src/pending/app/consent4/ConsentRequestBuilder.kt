/*
 * Builds the order summary shown next to the terms-and-conditions consent, using a screen state
 * and a fetched terms version. The invoke operator returns IdleState until three things hold: the
 * state is an Infobox, its bank and PayPal fetches have both left IdleState, and the consent fetch
 * succeeded. It then combines whatever address, bank and PayPal data succeeded with the
 * constructor's logistic provider into a SummaryData wrapped in Success.
 */
package app.consent4

import app.fashion.Infobox
import app.offer.state.IdleState
import app.fashion.Action
import app.offer.state.FetchResult
import app.offer.state.Success
import app.models.CustomerAddress
import app.models.CustomerBankAccount
import app.models.CustomerPaypalAccount
import app.models.TermsAndConditionsVersion
import app.dto.LogisticProviderDto
import app.cards.LogisticData
import app.cards.SummaryData
import app.cards.TermsConditionsData
import app.ui.compose.BankDetails
import app.ui.compose.PayPalAccount
import app.cart.ui.OrderDetailsMapper
import app.cart.ui.formatDate
import app.cart.ui.CartSummaryMapper

class ConsentRequestBuilder(
    private val owner: CartSummaryMapper,
    private val logisticProvider: LogisticProviderDto
) {
    suspend operator fun invoke(
        state: Action,
        consent: FetchResult<*>,
    ): FetchResult<*> {

        return state.let {
            when {
                // Any state other than Infobox yields IdleState.
                it !is Infobox -> IdleState.INSTANCE

                // Both payment fetches only need to have left IdleState. A failed result passes
                // this check and is later treated as absent by the safe casts.
                it.bankData is IdleState || it.payPalAccount is IdleState -> IdleState.INSTANCE

                // The consent must be Success because its data is cast to
                // TermsAndConditionsVersion below.
                consent !is Success<*> -> IdleState.INSTANCE

                else -> {

                    // Safe casts turn any non-Success result into null. For example, a failed bank
                    // fetch together with a successful PayPal fetch still yields PayPal details.
                    val bankData = it.bankData as? Success<*>
                    val payPalAccount = it.payPalAccount as? Success<*>
                    val address = it.address as? Success<*>

                    owner.extra

                    // These casts throw ClassCastException if a Success carries a different data
                    // type. The consent data cast below also throws if the data is null.
                    val customerAddress = address?.data as CustomerAddress?
                    val bankAccount = bankData?.data as CustomerBankAccount?
                    val paypalAccount = payPalAccount?.data as CustomerPaypalAccount?

                    val consentVersion = (consent.data as TermsAndConditionsVersion).creationTime

                    // A bank account takes priority over PayPal when both are present. With
                    // neither, paymentDetails is null.
                    val paymentDetails = when {

                        bankAccount != null -> BankDetails(
                            bankName = bankAccount.bankName,
                            bankNumber = bankAccount.accountNumber
                        )

                        paypalAccount != null -> PayPalAccount(customerPaypalAccount = paypalAccount.accountNumber)

                        else -> null
                    }

                    val logisticData = LogisticData(
                        id = logisticProvider.id,
                        numberOfDaysAndHours = logisticProvider.numberOfDaysAndHours,
                        numberOfWorkingDays = logisticProvider.numberOfWorkingDays,
                        fee = logisticProvider.fee,
                        title = logisticProvider.title,
                        imageUrl = logisticProvider.imageUrl
                    )

                    // The address is mapped only when present. The terms text is the version's
                    // creationTime formatted through formatDate.
                    val summaryData = SummaryData(
                        logisticProvider = logisticData,
                        paymentDetails = paymentDetails,
                        addressUiModel = customerAddress?.let { OrderDetailsMapper.toSummaryUiModel(it) },
                        termsConditionsData = TermsConditionsData(termsAndConditionsString = consentVersion.formatDate)
                    )

                    Success(summaryData)
                }
            }
        }
    }
}
