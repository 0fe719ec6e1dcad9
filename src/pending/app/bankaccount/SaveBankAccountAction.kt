/*
 * Saves the bank account details typed into the form. It reads the stored holder from the view
 * model's state and calls the repository's update or create call with the two form field values.
 * It then collects the returned flow into an UpdateBankAccountCollector in mode 1.
 */
package app.bankaccount

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import kotlinx.coroutines.CoroutineScope

class SaveBankAccountAction(private val viewModel: UpdateBankAccountViewModel):suspend (CoroutineScope)->Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A null status value and a null holder both yield null here, and that is treated like an
        // empty holder below.
        val existingHolder = viewModel.getState().bankAccountStatus.value?.holder
        val holderField = viewModel.ibanField.data
        val ibanField = viewModel.bicField.data
        val repository = viewModel.marketplaceRepository

        // An account with a holder already exists, so it is updated instead of created
        val useCaseFlow = if (!existingHolder.isNullOrEmpty()) {
            repository.updateBankAccount(holderField, ibanField)
        } else {
            repository.createBankAccount(holderField, ibanField)
        }

        // collect suspends until the repository flow completes, so invoke returns only after every
        // emission has been handled.
        useCaseFlow.collect(UpdateBankAccountCollector(viewModel, 1))
    }

}
