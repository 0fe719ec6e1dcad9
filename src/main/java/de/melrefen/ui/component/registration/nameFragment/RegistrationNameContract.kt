/*
 * Sets the contract for the name step of registration. The view reads and sets first and last
 * name, handles gender selection, shows field errors and moves to the address step. The presenter
 * only sets up the view and handles Next.
 */
package de.melrefen.ui.component.registration.nameFragment

import de.melrefen.ui.base.listeners.BaseView

interface RegistrationNameContract {

    interface View : BaseView {
        fun getFirstName(): String?
        fun getLastName(): String?
        fun getGender(): String?

        fun onGenderChange()
        fun showFirstNameError(message: String)
        fun showLastNameError(message: String)
        fun showGenderError()
        fun clearGenderSelection()
        fun selectFemaleGender()
        fun selectMaleGender()
        fun  navigateToAddressFragment()
        fun initAGB()
        /**
         * A property, not a function, so validity is read like a field.
         */
        val isAllFailsValid: Boolean
        fun enableNextButton(value: Boolean)

        fun setFirstName(name: String)

        fun setLastName(name: String)
        fun showErrorDialog(error: String, showLoginButton: Boolean)
    }

    interface Presenter {
        fun  initView()
        fun onNextClicked()

    }
}
