/*
 * Declares the contract between the password screen and its presenter: the view exposes both typed
 * passwords and its feedback calls, and the presenter takes the save request.
 */
package de.melrefen.ui.component.profile.password

import de.melrefen.ui.base.listeners.BaseView

public interface PasswordInteractor {

    interface View : BaseView {
        val oldPassword: String
        val newPassword: String?
        fun initUI()
        fun updateSaveButtonStatus()
        fun showToastMessage()
        fun showSamePassWordToastMessage()
        fun finishActivity()
        fun showErrorDialog(error: String?, isUnauthorized:Boolean)
        fun enableSaveBtn(setEnabled: Boolean)
        fun showProgress(show: Boolean)
    }

    interface Presenter {
        fun updatePassword(newPassword:String?)
    }

}
