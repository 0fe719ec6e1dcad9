/*
 * Declares the contract between the confirm-email screen and its presenter: one user action, and
 * the UI feedback the presenter can trigger.
 */
package de.melrefen.ui.component.confirmEmail

import de.melrefen.ui.base.listeners.BaseView

interface ConfirmEmailContract {

    interface Presenter {
       fun okButtonClicked()
    }

    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun showErrorDialog(description: String?, isUnauthorized: Boolean)
        fun showSuccessMessage()
        fun showErrorTokenMessage()
    }
}
