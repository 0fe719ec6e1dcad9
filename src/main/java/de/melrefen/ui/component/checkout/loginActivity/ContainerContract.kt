/*
 * The calls the presenter makes on this screen: show login, close with a result, or report an
 * error.
 */
package de.melrefen.ui.component.checkout.loginActivity

import de.melrefen.ui.base.listeners.BaseView

interface ContainerContract {


    interface Presenter

    interface View : BaseView {
        fun attachLoginFragment()
        fun finishActivity()
        fun showErrorDialog(error: String?, isUnauthorized: Boolean)
    }
}
