/*
 * Drives the scanner screen. In initialize it reads the bonus-dialog flag, prepares cart progress
 * and fetches the cart summary, whose result is posted on the default EventBus instead of being
 * handed to the view. Scanned codes go to the product use case, and its callback hides the loader
 * and shows either the product or an error dialog. Both callbacks check that the view is alive
 * before touching it, and onPause unsubscribes all product use case requests.
 */
package de.melrefen.ui.component.camera.scannerMLActivity

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.cart.CartSummery
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.cart.CartUseCase
import de.melrefen.usecase.product.ProductUseCase
import de.melrefen.utils.ObjectUtil
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ScannerMLActivityPresenter @Inject
constructor(private val productUseCase: ProductUseCase, private val cartUseCase: CartUseCase) :
    Presenter<ScannerMLActivityInteractor.View>(), ScannerMLActivityInteractor.Presenter {

    // This is set only from extras in initialize and stays false when the key is absent.
    var isShowBonusCodeDialog: Boolean = false
        private set


    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // Extras must be non-null and a view must be attached, but the bonus key itself is
        // optional.
        if (extras!!.containsKey("key_show_bonus_dialog")) {
            isShowBonusCodeDialog = extras.getBoolean("key_show_bonus_dialog")
        }
        view!!.initCartProgress()
        fetchCartSummery()
    }

    override fun manageFlash(isCurrentStateEnabled: Boolean) {
        if (isCurrentStateEnabled) {
            view!!.setFlashOff()
        } else {
            view!!.setFlashOn()
        }
    }

    /**
     * Callback for product data from service
     */
    private val getProductDataCallBack = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get() && !ObjectUtil.isNull(view)) {
                val product = dataModule as ProductInfo?
                view!!.showLoader(false)
                view!!.showProduct(product!!)

                // For example, a price of "12.50" parses to 12.5 and is logged, while "0" or "abc"
                // stays at or falls back to 0.0 and logs nothing.
                if (!ObjectUtil.isNull(product) && !ObjectUtil.isEmpty(product.price)) {
                    var price = 0.0
                    try {
                        price = java.lang.Double.parseDouble(product.price!!)
                    } catch (ignored: Exception) {
                        // an unparsable price is treated as zero
                    }

                    if (price > 0) {
                        // The view event carries the product's EAN together with the raw price
                        // string, not the parsed number.
                        view!!.logItemViewEvent(product.product!!.ean!!, product.price!!)
                    }
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get() && !ObjectUtil.isNull(view)) {
                view!!.showLoader(false)
                // Assumes every failure is a ServiceError; a missing description is shown as an
                // empty message, and the dialog flags whether the code means unauthorized.
                val serviceError = error as ServiceError
                view!!.showErrorDialog(
                    serviceError.description ?: "",
                    serviceError.code == ServiceError.INFO.UNAUTHORIZED
                )
            }
        }
    }

    private val cartSummeryCallback = (object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                // A payload that is not a CartSummery gives null, so nothing is posted.
                val cartSummery = dataModule as? CartSummery

                if (cartSummery != null) {
                    // A missing item count becomes 0, and a missing or non-numeric total or
                    // minimum becomes 0.0, so a total of "19.90" gives 19.9 and "n/a" gives 0.0.
                    val cartNumber =
                        CartNumber(
                            cartSummery.itemCount ?: 0,
                            cartSummery.total?.toDoubleOrNull() ?: 0.0,
                            cartSummery.minAmount?.toDoubleOrNull() ?: 0.0
                        )
                    EventBus.getDefault().post(cartNumber)
                }
            }
        }

        override fun onFail(error: Any?) {
        }
    })

    override fun getProductData(isbn: String) {
        // The loader is hidden in both callbacks, but only while the view is still alive.
        view!!.showLoader(true)
        productUseCase.getProductInfo(isbn, getProductDataCallBack)
    }

    fun fetchCartSummery() {
        cartUseCase.fetchCartSummery(cartSummeryCallback)
    }

    override fun onPause() {
        super.onPause()
        // Only product requests are unsubscribed here, and cart summary requests are left running.
        productUseCase.unSubscribeAll()
    }
}
