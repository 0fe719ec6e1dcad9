/*
 * Collects the flow built from getProfile(false) and calls getHolderSuccess for each emission,
 * except a success whose data is null.
 */
package app.bankaccount

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import app.ui3.ResultStatus
import Ga.c0_2

internal suspend fun UpdateBankAccountViewModel.collectHolderState() {
    c0_2.l(authRepository.getProfile(false)).collect { result ->
        if (result is ResultStatus.Success) {
            if (result.data != null) {
                getHolderSuccess()
            }
        } else {
            getHolderSuccess()
        }
    }
}
