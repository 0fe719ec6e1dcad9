/*
 * Saves the owner name field value as the PayPal email for fieldId and shows the same message for
 * either a success or an error emission.
 */
package app.bankaccount

import app.state.ResultState
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

internal suspend fun UpdateBankAccountViewModel.sendEmailVerification(fieldId: Int) {
    orderRepository.savePayPalEmailField(fieldId, ownerNameField.value()).collect {
        if (it is ResultState.Success) messageRepository.showMessage(R.string.shipping_title)
        else if (it is ResultState.Error) messageRepository.showMessage(R.string.shipping_title)
    }
}
