/*
 * Links the password screen and its presenter: one save event goes in, and callbacks for progress,
 * success, mismatch and service errors come out.
 */
package de.melrefen.ui.component.updatePassword

import de.melrefen.ui.base.listeners.BaseView

interface UpdatePasswordContract {
    interface Presenter {

        fun saveButtonClicked(newPassword: String, confirmNewPassword: String)
    }

    interface View : BaseView {
        fun showPasswordNotMatched()

        fun showProgressBar()

        fun hideProgressBar()

        fun showSuccessMessage()

        fun showErrorDialog(description: String?, isUnauthorized: Boolean)

        fun showInputError()
    }
}
