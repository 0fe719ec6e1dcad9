/*
 * Saves one bank account field through the fashion order repository from the current IBAN and BIC
 * values, showing a message per result emission.
 */
package app.bankaccount

import app.models.FashionWriteBankAccount
import app.state.ResultState
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

internal suspend fun UpdateBankAccountViewModel.saveField(fieldId: Int) {
    fashionOrderRepository.saveBankAccountField(
        fieldId,
        FashionWriteBankAccount(ibanField.value(), bicField.value())
    )
        .collect {
            // Success and error map to different strings, and other emission types are ignored.
            if (it is ResultState.Success) {
                messageRepository.showMessage(R.string.shipping_address_field_is_mandatory)
            } else if (it is ResultState.Error) messageRepository.showMessage(R.string.shipping_title)
        }
}
