/*
 * Defines the two sides of the bank-data screen. The View exposes holder name, account and sort
 * code as mutable properties, plus loader, button and dialog controls. The Presenter handles
 * loading, validation and the add-or-update request against that View.
 */
package de.melrefen.ui.component.checkout.updateBankData

import de.melrefen.ui.base.listeners.BaseView

interface BankDataContract {
    interface View : BaseView{

        fun showHolderName(show : Boolean)
        fun initUKUI()
        fun initEUUI()
        var holderName: String?
        var bankAccount: String?
        var sortCode: String?

        fun setUserName(name: String)
        fun enableAddUpdateButton()
        /**
         * Both overloads exist, but the presenter here calls only the Boolean one.
         */
        fun enableAddUpdateButton(enable : Boolean)
        fun isEUFieldsValid() : Boolean
        fun isUKFieldsValid() : Boolean
        fun gotoNextScreen()
        fun showErrorDialog(error : String?, isUnauthorized : Boolean)
        fun showToastMessage()
        fun showLoader(show: Boolean)
    }

    /**
     * Marketplace "melrefen_uk" selects BACS with a sort code; any other marketplace selects SEPA
     * without one.
     */
    interface Presenter{
        fun initBankAccount()
        fun getUserName()
        fun addBankData()
        fun updateBankData()
        fun isModified(holderName : String, accountNumber : String, sortCode : String) : Boolean
        fun isValidAccountNumber(bankAccount : String) :Boolean
        fun callRightAPI()
    }
}
