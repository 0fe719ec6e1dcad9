/*
 * Drives the ML scanner screen. On initialize it reads an optional bonus-dialog flag from the
 * extras, sets up cart progress on the view and requests the cart summary. A scanned code goes to
 * ProductUseCase with the loader shown; the callback then hides the loader and either shows the
 * product, logging an item view when the price parses to a positive number, or shows an error
 * dialog marked as an authentication error for UNAUTHORIZED responses. The cart summary never
 * reaches the view directly and is instead posted as a CartNumber event on the default EventBus.
 * Pausing unsubscribes pending product requests.
 */
package de.melrefen.ui.component.scannerMLActivity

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

class ScannerMLActivityPresenter @Inject constructor(private val productUseCase: ProductUseCase, private val cartUseCase: CartUseCase) : Presenter<ScannerMLActivityInteractor.View>(), ScannerMLActivityInteractor.Presenter {
    var isShowBonusCodeDialog = false
        private set

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // initialize expects a non-null bundle; when the key is absent the flag stays false.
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

    override fun getProductData(isbn: String) {
        view!!.showLoader(true)
        productUseCase.getProductInfo(isbn, getProductDataCallBack)
    }

    /**
     * Both callbacks return early once the view is gone, so a response that arrives after the
     * screen closes changes nothing.
     */
    private val getProductDataCallBack = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (!isViewAlive().get() || ObjectUtil.isNull(view)) return
            val productInfo = dataModule as ProductInfo?
            view?.showLoader(false)
            view?.showProduct(productInfo!!)
            if (!ObjectUtil.isNull(productInfo) && !ObjectUtil.isEmpty(productInfo!!.price)) {

                // A price that fails to parse leaves this at 0.0, so "abc" or "0" logs no event,
                // while "4.99" logs one.
                var price = 0.0
                try {
                    price = java.lang.Double.valueOf(productInfo.price!!)
                } catch (e: Exception) {
                }

                if (price > 0) {
                    view?.logItemViewEvent(productInfo.product!!.ean!!, productInfo.price!!)
                }
            }
        }

        override fun onFail(error: Any?) {
            if (!isViewAlive().get() || ObjectUtil.isNull(view)) return
            view?.showLoader(false)
            val serviceError = error as ServiceError?
            var isAuthenticationError = false
            // Only the UNAUTHORIZED code sets the flag, and a null description is shown as an
            // empty message.
            if (serviceError!!.code == ServiceError.INFO.UNAUTHORIZED) {
                isAuthenticationError = true
            }
            view?.showErrorDialog(serviceError.description ?: "", isAuthenticationError)
        }
    }

    fun fetchCartSummery() {
        cartUseCase.fetchCartSummery(cartSummeryCallback)
    }

    private val cartSummeryCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                val cartSummery = dataModule as CartSummery?
                // An empty cart is still posted with the default values
                val eventCartNumber = CartNumber(cartMinValue = 0.0)
                if (!ObjectUtil.isNull(cartSummery) && !ObjectUtil.isNull(cartSummery!!.itemCount) && cartSummery.itemCount!! > 0) {
                    eventCartNumber.cartNumber = cartSummery.itemCount!!
                    // The total is read with !!, so it must be present whenever itemCount is above
                    // zero.
                    eventCartNumber.cartTotalPrice = cartSummery.total!!.toDouble()
                }
                EventBus.getDefault().post(eventCartNumber)
            }
        }

        // Failures are ignored, so no CartNumber event is posted.
        override fun onFail(error: Any?) {}
    }

    /**
     * Only product requests are unsubscribed; a cart summary request still in flight completes and
     * is checked against isViewAlive.
     */
    override fun onPause() {
        super.onPause()
        productUseCase.unSubscribeAll()
    }
}
