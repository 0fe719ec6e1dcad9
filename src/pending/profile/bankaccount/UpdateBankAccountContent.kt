/*
 * Lays out the update-bank-account form: the account holder field first, then the bank account
 * fields, both backed by the same view model.
 */
package profile.bankaccount

import androidx.compose.runtime.Composable
import components.AccountHolderField
import components.BankAccountFields
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

@Composable
internal fun UpdateBankAccountContent(viewModel: UpdateBankAccountViewModel) {
    AccountHolderField(viewModel)
    BankAccountFields(viewModel)
}
