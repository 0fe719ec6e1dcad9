/*
 * Defines the MVP contract between the bank-data screen and its presenter. The View side offers
 * field access, the UK and EU layout variants, validation checks and outcome callbacks. The
 * Presenter side handles saving, change detection and account-number validation, which the View
 * calls while the user types.
 */
package de.melrefen.ui.component.profile.editBank

import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.ui.base.listeners.BaseView

interface BankDataContract {
    interface Presenter {
        fun addBankData()
        fun updateBankData()
        fun callRightAPI()
        /**
         * True when any value differs from the data the presenter holds; the activity keeps the
         * save button off while this is false.
         */
        fun isModified(holderName: String?, accountNumber: String?, sortCode: String?): Boolean
        fun isValidAccountNumber(bankAccount: String): Boolean
    }

    interface View : BaseView {
        fun initUKUI()
        fun initEUUI()
        fun showLoader(show: Boolean)
        fun showHolderName(show: Boolean)
        fun showBankAccount(show: Boolean)
        fun showSortCode(show: Boolean)
        fun showErrorDialog(error: String?, isUnauthorized: Boolean)
        fun showToastMessage()
        fun initChecker()
        fun finishActivity(bankData: BankData?, isSuccess: Boolean)
        fun isUKFieldsValid(): Boolean
        fun isEUFieldsValid(): Boolean
        /**
         * The no-argument form recomputes the button state from the fields, and the Boolean form
         * applies a given state directly.
         */
        fun enableAddUpdateButton()
        fun enableAddUpdateButton(enable: Boolean)
        fun getHolderName(): String
        fun setHolderName(holderName:String?)
        fun getBankAccount(): String
        fun setBankAccount(bankAccountNumber: String?)
        fun getSortCode(): String
        fun setSortCode(sortCode: String?)
    }
}
