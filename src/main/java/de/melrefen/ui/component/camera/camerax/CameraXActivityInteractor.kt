/*
 * Defines the contract between the scanner screen and its presenter. The view handles the loader,
 * scanning, flash, product, error and cart-progress display, and the presenter fetches product
 * data by code.
 */
package de.melrefen.ui.component.camera.camerax

import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.ui.base.listeners.BaseView

interface CameraXActivityInteractor {
    interface View : BaseView {
        fun showLoader(show: Boolean)
        fun initBarCodeScanner()
        fun stopScanning()
        fun startScanning()
        fun setFlashOn()
        fun setFlashOff()
        fun showProduct(productInfo: ProductInfo)
        /**
         * The flag marks errors whose service code is UNAUTHORIZED.
         */
        fun showErrorDialog(title: String, isUnautherizedCode: Boolean)
        fun logItemViewEvent(ean: String, price: String)
        fun initCartProgress()
        fun setProgress(cartNumber: CartNumber)
        fun showProgress(show: Boolean)
    }

    interface Presenter {
        fun getProductData(barCodeData: String)
    }
}
