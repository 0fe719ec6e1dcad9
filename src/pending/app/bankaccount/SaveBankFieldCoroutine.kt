/*
 * Saves one bank field through the order repository while the button shows loading, and shows a
 * message for each success or error emission.
 */
package app.bankaccount

import app.components.ButtonUiState
import app.models.MediaWriteBankAccount
import app.state.ResultState
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

internal suspend fun UpdateBankAccountViewModel.saveBankField(fieldId: Int) {
    // Show the loading state before the request is sent
    setState(currentState().copy(ButtonUiState(isLoading = true)))
    orderRepository.saveMediaBankAccountField(
        fieldId,
        MediaWriteBankAccount(ibanField.value(), bicField.value())
    )
        .collect {
            // Both outcomes show the same string, and any other emission shows nothing.
            if (it is ResultState.Success) messageRepository.showMessage(R.string.shipping_title)
            else if (it is ResultState.Error) messageRepository.showMessage(R.string.shipping_title)
        }
    // Reached only after the flow completes normally, so an exception during collection leaves
    // isLoading true.
    setState(currentState().copy(ButtonUiState(isLoading = false)))
}
