/*
 * Keeps the arguments of an earlier composable call and, when invoked with a composer, passes them
 * unchanged to updateBankAccountScreen for variant 0 or updateBankAccountForm for any other
 * variant.
 */
package app.bankaccount

import I0.c1_2
import L0.l
import components.UpdateBankAccountComponents
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import kotlin.jvm.internal.Lambda
import screens.UpdateBankAccountScreens

/**
 * Recomposition lambda for the update bank account composables; `variant`
 * selects which of the two composables is invoked again.
 */
class UpdateBankAccountContentLambda(
    @JvmField val viewModel: UpdateBankAccountViewModel,
    @JvmField val isUpdated: Int?,
    @JvmField val canSkipBankAccount: Boolean,
    @JvmField val paymentUpdated: c1_2,
    @JvmField val changedSelf: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<l, Int, Unit> {
    /**
     * The incoming changed argument is ignored; both calls instead pass changedSelf with bit 0 set
     * through L0.b_2.A.
     */
    override fun invoke(composer: l, changed: Int) {
        when (variant) {
            0 -> UpdateBankAccountScreens.updateBankAccountScreen(
                viewModel,
                isUpdated,
                canSkipBankAccount,
                paymentUpdated,
                composer,
                L0.b_2.A(changedSelf or 1),
            )
            else -> UpdateBankAccountComponents.updateBankAccountForm(
                viewModel,
                isUpdated,
                canSkipBankAccount,
                paymentUpdated,
                composer,
                L0.b_2.A(changedSelf or 1),
            )
        }
    }
}
