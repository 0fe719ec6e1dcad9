/*
 * Validates the PayPal account using the owner-name field. If no PayPal email is stored it calls
 * the repository's create call, otherwise the update call. The resulting flow is collected into an
 * UpdateBankAccountCollector in mode 2.
 */
package app.bankaccount

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import kotlinx.coroutines.CoroutineScope

class ValidateBankAccountAction(private val viewModel: UpdateBankAccountViewModel) : suspend (CoroutineScope)->Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        val paypalEmail = viewModel.getState().payPalAccountStatus.value?.email
       val repo = viewModel.marketplaceRepository

        // A null status, a null email and an empty email all lead to creation; only a non-empty
        // stored email leads to an update.
        val fieldFlow = if (paypalEmail.isNullOrEmpty()) {
            repo.createPayPalAccount(viewModel.ownerNameField.data)
        } else {
            repo.updatePayPalAccount(viewModel.ownerNameField.data)
        }

        // Collection suspends until the flow finishes.
        fieldFlow.collect(UpdateBankAccountCollector(viewModel, 2))

    }


}
