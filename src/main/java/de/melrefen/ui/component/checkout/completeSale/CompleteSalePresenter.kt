/*
 * On initialize, reads the order parcelled under "order_key" and keeps it. It then asks the view
 * to set itself up and to build the order link from that order, in that order.
 */
package de.melrefen.ui.component.checkout.completeSale

import android.os.Bundle
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.ui.base.Presenter
import javax.inject.Inject

class CompleteSalePresenter @Inject constructor() : Presenter<CompleteSaleContract.View>(), CompleteSaleContract.Presenter {

    var order: Order? = null
    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        order = extras?.getParcelable("order_key")
        view?.init()
        view?.gotoOrderLink(order)
    }
}
