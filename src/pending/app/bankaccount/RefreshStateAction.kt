/*
 * A no-argument callback that calls notifyInvalidInput on the view model, and every caseIndex,
 * including 0, takes this same path.
 */
package app.bankaccount

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

class RefreshStateAction(
    val viewModel: UpdateBankAccountViewModel,
    val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.notifyInvalidInput()
            else -> viewModel.notifyInvalidInput()
        }
    }
}
