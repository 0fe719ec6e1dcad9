/*
 * Declares the calls the completion screen's presenter makes on its view. Presenter adds no
 * members of its own.
 */
package de.melrefen.ui.component.checkout.completeSale

import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.ui.base.listeners.BaseView

interface CompleteSaleContract {

    interface View : BaseView {

        fun gotoOrderLink(order: Order?)

        fun init()

        fun showErrorDialog(error: String?, isUnauthorized: Boolean)

        fun gotoZenloopForm()

        fun openZenloop()

        fun showRateAppDialog()
    }

    interface Presenter
}
