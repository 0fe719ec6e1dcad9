/*
 * Saves the selected payout option by building two repository flows from the IBAN, BIC and owner
 * name field values and combining them. Each latest pair goes to combineResult together with the
 * option.
 */
package app.bankaccount

import app.models.MediaWriteBankAccount
import app.models.FashionWriteBankAccount
import app.state.ResultState
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal suspend fun UpdateBankAccountViewModel.saveAccount(updateAccount: ShippingOptionEvent?) {
    // Only BANK writes through the fashion repository; PAY_PAL or null gives a single null so
    // combine still gets a first value.
    val updateBankAccountAction = if (updateAccount == ShippingOptionEvent.BANK) {
        fashionOrderRepository.updateBankAccount(
            FashionWriteBankAccount(ibanField.value(), bicField.value())
        )
    } else flowOf(null)

    // Null or any other option yields an immediate success with an empty list, so the pair can
    // still form.
    val updatePayPalOrNothing = when (updateAccount) {
        ShippingOptionEvent.BANK -> orderRepository.updateMediaBankAccount(
            MediaWriteBankAccount(ibanField.value(), bicField.value())
        )
        ShippingOptionEvent.PAY_PAL -> orderRepository.updatePayPalEmail(ownerNameField.value())
        else -> flowOf(ResultState.Success(emptyList<Any>()))
    }

    // combine emits only after both flows have emitted once; collectLatest cancels a
    // still-suspended combineResult when a newer pair arrives.
    updateBankAccountAction.combine(updatePayPalOrNothing) { updateStatus, updateStatus2 ->
        updateStatus to updateStatus2
    }.collectLatest { (updateStatus, updateStatus2) ->
        combineResult(
            updateStatus,
            updateStatus2,
            updateAccount
        )
    }

}
