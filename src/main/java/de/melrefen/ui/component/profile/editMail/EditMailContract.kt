/*
 * Pairs the edit-email screen and its presenter. The view exposes the field, button state and
 * feedback hooks, and the presenter accepts the new address and supplies the stored one for
 * comparison.
 */
package de.melrefen.ui.component.profile.editMail

import de.melrefen.ui.base.listeners.BaseView

interface EditMailContract {
    interface View : BaseView {
        fun initUI()

        fun setEmail(email: String?)

        val mail: String?

        fun showProgress(show: Boolean)

        fun finishActivity()

        fun enableAddUpdateButton()

        fun enableUpdateBtn(setEnabled: Boolean)

        fun showErrorDialog(error: String?, isUnauthorized: Boolean)

        fun showDataUpdatedToast()

        fun showToastMessage()
    }

    interface Presenter {
        fun updateMailAddress(mail: String?)

        val unModifiedMail: String?
    }
}
