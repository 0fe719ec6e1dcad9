/*
 * Renders the bank account detail body. A design flag picks one of two form composables, and both
 * get the same view model, account id, new-account flag and navigation callback.
 */
package app.navigation2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.orders.model.OrderType
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

/**
 * Content of the bank account detail scaffold; shows either the new or the old form.
 */
class BankAccountDetailContent(
    private val useNewDesign: Boolean,
    private val viewModel: UpdateBankAccountViewModel,
    private val accountId: Int?,
    private val isNewAccount: Boolean,
    private val navigator: NavHostController?,
    private val businessUnit: String?,
    private val orderType: OrderType,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The same callback goes to whichever form is shown, so both designs navigate alike.
        val onNavigate = NavigationCallback(navigator, businessUnit, accountId, orderType, 12)
        // The flag is fixed at construction, so switching design needs a new instance.
        if (useNewDesign) {
            BankAccountFields(
                viewModel = viewModel,
                accountId = accountId,
                isNewAccount = isNewAccount,
                onNavigate = onNavigate,
            )
        } else {
            BankAccountContent(
                viewModel = viewModel,
                accountId = accountId,
                isNewAccount = isNewAccount,
                onNavigate = onNavigate,
            )
        }
    }
}
