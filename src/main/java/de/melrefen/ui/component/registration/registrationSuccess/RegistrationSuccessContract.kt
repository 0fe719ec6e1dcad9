package de.melrefen.ui.component.registration.registrationSuccess

import de.melrefen.ui.base.listeners.BaseView

/**
 * Pairs the success screen's navigation actions on the view with the single presenter entry point
 * that chooses among them.
 */
interface RegistrationSuccessContract {

    interface View : BaseView {
        fun finishActivity()
        fun gotoScanner()
        fun gotoLogin()
        fun showErrorDialog(error: String, isUnauthorized: Boolean)
    }

    interface Presenter {
        fun manageNavigationScenarios()
    }
}
