/*
 * Declares the contract between NameActivity and NamePresenter. The view exposes field access,
 * validation state and feedback, and the presenter reacts to the update button.
 */
package de.melrefen.ui.component.profile.name

import de.melrefen.ui.base.listeners.BaseView

interface NameContract {

    interface View : BaseView {
        fun init()
        fun showFirstNameError(input: String?)
        fun showLastNameError(input: String?)
        fun showGenderError()
        /**
         * Reports the flags the view kept from its last validation, not a fresh check.
         */
        fun isAllFieldsValid(): Boolean
        fun getFirstName(): String?
        fun setFirstName(firstName: String?)
        fun getLastName(): String?
        fun setLastName(lastName: String?)
        fun getGender(): String?
        fun clearGenderSelection()
        fun selectMaleGender()
        fun selectFemaleGender()
        fun finishActivity()
        fun showProgress(show: Boolean)
        fun enableButton(enable: Boolean)
        fun showErrorDialog(error: String?, isUnauthorized: Boolean)
        fun showDataUpdatedToast()
        fun onGenderChange()
    }

    interface Presenter {
        fun onNextClicked()
    }
}
