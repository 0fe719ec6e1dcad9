/*
 * A one-argument callback whose caseIndex picks an action: show a message, reload the bank account
 * or items from a String value, or switch the field state to BANK or PAY_PAL. Only the loading
 * cases read value.
 */
package app.bankaccount

import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

class UpdateBankAccountActions(
    val viewModel: UpdateBankAccountViewModel,
    val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> viewModel.messageRepository.showMessage(R.string.shipping_title)
            1 -> {
                // The cast throws ClassCastException when value is not a String, and a null value
                // also fails because the cast is non-null.
                val text = value as String
                viewModel.loadBankAccount(text)
                viewModel.loadItems(text)
            }
            2 -> viewModel.messageRepository.showMessage(R.string.shipping_title)
            3 -> viewModel.loadBankAccount(value as String)
            4 -> viewModel.messageRepository.showMessage(R.string.shipping_title)
            5 -> viewModel.loadBankAccount(value as String)
            6 -> viewModel.messageRepository.showMessage(R.string.shipping_title)
            7 -> viewModel.loadItems(value as String)
            8 -> viewModel.messageRepository.showMessage(R.string.contact_us_payment_link_title)
            9 -> viewModel.loadBankAccount(value as String)
            10 -> viewModel.messageRepository.showMessage(R.string.shipping_title)
            11 -> viewModel.loadItems(value as String)
            // Index 12 selects BANK, and any other unlisted index, negatives included, selects
            // PAY_PAL.
            12 -> viewModel.updateFieldState(ShippingOptionEvent.BANK)
            else -> viewModel.updateFieldState(ShippingOptionEvent.PAY_PAL)
        }
    }
}
