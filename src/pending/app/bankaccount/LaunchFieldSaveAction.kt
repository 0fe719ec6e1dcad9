/*
 * A no-argument callback that launches one save coroutine in the view model's scope and returns
 * without waiting for it.
 */
package app.bankaccount

import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import kotlinx.coroutines.launch

class LaunchFieldSaveAction(
    val viewModel: UpdateBankAccountViewModel,
    val fieldId: Int,
    val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Index 0 saves through the fashion repository, 1 through the order repository's bank
        // field save, and any other index saves the PayPal email field.
        when (caseIndex) {
            0 -> viewModel.viewModelScope.launch { viewModel.saveField(fieldId) }
            1 -> viewModel.viewModelScope.launch { viewModel.saveBankField(fieldId) }
            else -> viewModel.viewModelScope.launch { viewModel.sendEmailVerification(fieldId) }
        }
    }
}
