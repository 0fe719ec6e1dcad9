/*
 * Drives the camera scanner screen. It loads the scanned code's product data and the cart summary.
 * initialize reads the bonus-dialog flag, prepares cart progress and requests the summary, which
 * is posted as a CartNumber event. getProductData shows the loader, and its callback hides the
 * loader and shows either the product or an error dialog. Both callbacks act only while
 * isViewAlive reports true.
 */
package de.melrefen.ui.component.camera.camerax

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

class CameraXActivityPresenter @Inject constructor(private val productUseCase: ProductUseCase,
                                                   private val cartUseCase: CartUseCase) : Presenter<CameraXActivityInteractor.View>(),
    CameraXActivityInteractor.Presenter {
    private val getProductDataCallBack: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                view?.apply {
                    val productInfo = dataModule as ProductInfo?
                    showLoader(false)
                    showProduct(productInfo!!)
                    productInfo.let {
                        if (!ObjectUtil.isNull(it) && !ObjectUtil.isEmpty(it.price)) {
                            // Price stays 0.0 when parsing fails, as with "abc", so no view event
                            // is logged; "12.99" parses to 12.99 and is logged with the product
                            // EAN.
                            var price = 0.0
                            try {
                                price = it.price!!.toDouble()
                            } catch (ignored: Exception) { //controlled exception
                            }
                            if (price > 0) {
                                logItemViewEvent(productInfo.product!!.ean!!, productInfo.price!!)
                            }
                        }

                    }
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.apply {
                    showLoader(false)
                    // The cast expects the use case to report failures as ServiceError; a null
                    // description becomes an empty dialog title.
                    val requestError: ServiceError = error as ServiceError
                    showErrorDialog(
                        requestError.description ?: "",
                        requestError.code == ServiceError.INFO.UNAUTHORIZED
                    )
                }
            }
        }
    }

    private val cartSummeryCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                val cardSummery = dataModule as? CartSummery
                if (cardSummery != null) {
                    // Missing or unparsable fields default to zero; for example, itemCount 3 with
                    // total "abc" yields CartNumber(3, 0.0, minAmount).
                    val cartNumber = CartNumber(
                        cardSummery.itemCount ?: 0,
                        cardSummery.total?.toDoubleOrNull() ?: 0.0,
                        cardSummery.minAmount?.toDoubleOrNull() ?: 0.0
                    )
                    // Published on the default EventBus rather than through the view, so any
                    // registered subscriber receives the cart numbers.
                    EventBus.getDefault().post(cartNumber)
                }
            }
        }

        // Failures to load the cart summary are ignored; nothing is posted and the view is not
        // told.
        override fun onFail(error: Any?) {

        }
    }

    var isShowBonusCodeDialog = false
        private set

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // The flag stays false unless the extras carry the key explicitly.
        if (extras != null && extras.containsKey("key_show_bonus_dialog")) {
            isShowBonusCodeDialog = extras.getBoolean("key_show_bonus_dialog")
        }
        view?.initCartProgress()
        fetchCartSummery()
    }

    override fun getProductData(isbn: String) {
        view?.showLoader(true)
        productUseCase.getProductInfo(isbn, getProductDataCallBack)
    }

    fun fetchCartSummery() {
        cartUseCase.fetchCartSummery(cartSummeryCallback)
    }

    override fun onPause() {
        super.onPause()
        // Only product requests are unsubscribed on pause; the cart use case is left as it is.
        productUseCase.unSubscribeAll()
    }
}
