/*
 * Defines the view and presenter pair for the e-mail step of registration. The view holds the form
 * state, validates it and shows errors, progress and navigation, while the presenter reacts only
 * to the next-button click and drives the view through these methods.
 */
package de.melrefen.ui.component.registration.mailFragment

import de.melrefen.ui.base.listeners.BaseView

interface RegistrationMailContract {
    interface View : BaseView {

        fun init()

        fun getEmail(): String?
        fun setEmail(email: String?)

        /**
         * Returns the text of the repeated e-mail field, which must match the first e-mail entry.
         */
        fun getVarifiedEmail(): String?
        fun setVarifiedEmail(verifiedEmail: String?)

        fun getPassword(): String?
        fun setPassword(password: String?)

        fun isEmailValid(): Boolean

        fun isVerifyEmailValid(): Boolean

        fun isPasswordValid(): Boolean

        fun isNewsLetterChecked(): Boolean

        /**
         * Expected to combine the individual field checks into the condition for enabling the next
         * button.
         */
        fun isAllFieldValid(): Boolean

        fun enableNextButton(enable: Boolean)

        fun showErrors()

        fun showEmailError()

        fun showVarifiedEmailError()

        fun showPasswordError()

        fun showAgreementError()

        fun navigateToCongratulationScreen()

        fun showProgress(isVisible: Boolean)

        fun showRegistrationFail()

        fun showErrorDialog(error: String, isUnauthorized: Boolean)
    }

    interface Presenter {
        fun onNextClicked()
    }
}
