/*
 * Defines the contract between the scanner screen and its presenter. The presenter calls View
 * methods to toggle the loader, flash, product display, error dialogs and cart progress, while the
 * view forwards flash toggles and scanned codes through Presenter.
 */
package de.melrefen.ui.component.camera.scannerMLActivity

import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.ui.base.listeners.BaseView

interface ScannerMLActivityInteractor {
    interface View : BaseView {
        fun showLoader(show: Boolean)
        fun setFlashOff()
        fun setFlashOn()
        fun showProduct(productInfo: ProductInfo)
        fun showErrorDialog(message: String, isUnauthorized: Boolean)
        fun initBarCodeScanner()
        fun logItemViewEvent(ean: String, price: String)
        fun setProgress(cartNumber: CartNumber)
        fun initCartProgress()
    }

    interface Presenter {
        /**
         * The flag is the flash state before the toggle, and the presenter switches to the
         * opposite state.
         */
        fun manageFlash(isCurrentStateEnabled: Boolean)
        fun getProductData(barCodeData: String)
    }

}
