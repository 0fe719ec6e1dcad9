/*
 * Declares the contract between the ML scanner screen and its presenter: the view handles flash,
 * scanner setup, loading state, product display, item view logging, error dialogs and cart
 * progress, while the presenter toggles flash and looks up products by barcode.
 */
package de.melrefen.ui.component.scannerMLActivity

import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.ui.base.listeners.BaseView

interface ScannerMLActivityInteractor {

    interface View : BaseView {
        fun setFlashOn()
        fun setFlashOff()
        fun initBarCodeScanner()
        fun showLoader(show: Boolean)
        fun showProduct(productInfo: ProductInfo)
        fun logItemViewEvent(ean: String, price: String?)
        fun showErrorDialog(message: String, isUnauthorized: Boolean)
        fun initCartProgress()
        fun setProgress(cartNumber: CartNumber)
    }

    interface Presenter {
        fun manageFlash(isCurrentStateEnabled: Boolean)
        fun getProductData(barCodeData: String)

    }
}
