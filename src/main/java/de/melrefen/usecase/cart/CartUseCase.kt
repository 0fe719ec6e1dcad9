/*
 * Runs the cart network operations (add, checkout, fetch, summary, overview, delete, clear)
 * against DataRepository as RxJava Singles and reports each outcome to a BaseCallback. Every
 * operation follows the same path: it checks connectivity, builds a DisposableSingleObserver that
 * forwards success or error to the callback, and subscribes the repository's Single on the IO
 * scheduler with results delivered on the Android main thread. Each subscription is then added to
 * the injected, shared CompositeDisposable. When offline, the callback gets a ServiceError with
 * the network error code and no request is made. The fields keep the latest subscription of some
 * operations so the unSubscribe methods can remove them one at a time, while unSubscribeAll clears
 * everything.
 */
package de.melrefen.usecase.cart

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.ServiceError.INFO.ERROR_CODE_NETWORK
import de.melrefen.data.remote.dto.cart.CartOverViewResponse
import de.melrefen.data.remote.dto.cart.CartResponse
import de.melrefen.data.remote.dto.cart.CartSummery
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.tracking.AdjustManager
import de.melrefen.tracking.AirshipEventManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.utils.NetworkUtils
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil.getString
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CartUseCase @Inject constructor( private val dataRepository: DataRepository, private val compositeDisposable: CompositeDisposable) : UseCase {
    /**
     * Each operation keeps only its most recent Single, observer and Disposable; a new call
     * overwrites them, while earlier subscriptions stay registered in compositeDisposable until
     * they are removed or cleared.
     */
    private var addToCartSingle: Single<CartResponse>? = null
    private var addToCartObserver: DisposableSingleObserver<CartResponse>? = null
    private var productDisposable: Disposable? = null
    private var fetchCartSingle: Single<CartResponse>? = null
    private var fetchCartDisposable: Disposable? = null
    private var fetchCartObserver: DisposableSingleObserver<CartResponse>? = null
    private var deleteCartObserver: DisposableSingleObserver<CartResponse>? = null
    private var deleteProductSingle: Single<CartResponse>? = null
    private var deleteCartDisposable: Disposable? = null
    private var clearCartSingle: Single<CartResponse>? = null
    private var clearCartDisposable: Disposable? = null
    private var clearCartObserver: DisposableSingleObserver<CartResponse>? = null
    private var checkoutSingle: Single<Order>? = null
    private var checkoutObserver: DisposableSingleObserver<Order>? = null
    private var checkoutDisposable: Disposable? = null
     private var cartOverViewResponseSingle: Single<CartOverViewResponse>? = null
    private var cartOverViewDisposable: Disposable? = null
    private var cartOverViewObserver: DisposableSingleObserver<CartOverViewResponse>? = null
    /**
     * Tracking runs only after the server accepts the item and before the caller's callback: an
     * Adjust event when the request carries an EAN, and an Airship event built from the items the
     * server returns.
     */
    override fun addToCart(product: AddToCartRequest, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            addToCartObserver = object : DisposableSingleObserver<CartResponse>() {
                override fun onSuccess(cartResponse: CartResponse) {
                    val adjustManager = AdjustManager()
                    product.ean?.let { adjustManager.addToCartEvent(it) }
                    AirshipEventManager.logAddToCart(cartResponse.items)
                    dataCallback.onSuccess(cartResponse)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }
            // If the composite is already disposed, nothing is subscribed and dataCallback is
            // never called, so the caller receives neither success nor failure.
            if (!compositeDisposable.isDisposed) {
               addToCartSingle= dataRepository.requestAddToCart(product) as Single<CartResponse>
                // subscribeOn runs the request on the IO pool, and observeOn delivers onSuccess
                // and onError on the Android main thread, so every callback in this class runs
                // there.
                productDisposable = addToCartSingle!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(addToCartObserver!!)
                // Registering in the composite lets unSubscribeAll cancel this request, and
                // unSubscribeProductDisposible can remove it on its own.
                compositeDisposable.add(productDisposable!!)
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            // Offline path: fail at once with the localized no-connection message and
            // ERROR_CODE_NETWORK, without touching the repository.
            dataCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }
    }

    /**
     * Forwards the Order from the checkout request unchanged and logs no tracking event; no
     * per-request unSubscribe method exists for checkoutDisposable, so only unSubscribeAll cancels
     * it.
     */
    override fun cartCheckout(dataCallback: BaseCallback, checkoutRequest: CheckoutRequest) {
        if (NetworkUtils.isConnected()) {
            checkoutObserver = object : DisposableSingleObserver<Order>() {
                override fun onSuccess(order: Order) {
                    dataCallback.onSuccess(order)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
               checkoutSingle= dataRepository.cartCheckout(checkoutRequest) as Single<Order>
                    checkoutDisposable = checkoutSingle!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(checkoutObserver!!)
                compositeDisposable.add(checkoutDisposable!!)
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }
    }

    /**
     * Plain fetch with no tracking: the CartResponse goes straight to the callback, and
     * unSubscribeCartDisposible can cancel it.
     */
    override fun fetchCart(dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            fetchCartObserver = object : DisposableSingleObserver<CartResponse>() {
                override fun onSuccess(cartResponse: CartResponse) {
                    dataCallback.onSuccess(cartResponse)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
               fetchCartSingle= dataRepository.fetchCart() as Single<CartResponse>
                    fetchCartDisposable = fetchCartSingle!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(fetchCartObserver!!)
                compositeDisposable.add(fetchCartDisposable!!)
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }
    }
    override fun fetchCartSummery(dataCallback: BaseCallback){
        if (NetworkUtils.isConnected()) {
            val fetchCartSummeryObserver = object : DisposableSingleObserver<CartSummery>() {
                override fun onSuccess(cartResponse: CartSummery) {
                    cartResponse.let {
                        dataCallback.onSuccess(it)
                    }
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                val fetchCartSummerySingle = dataRepository.fetchCartSummery() as Single<CartSummery>
                // The observer and Single are locals, but the Disposable goes into
                // fetchCartDisposable, the same field fetchCart uses, so unSubscribeCartDisposible
                // removes whichever of the two subscribed last.
                fetchCartDisposable = fetchCartSummerySingle.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(fetchCartSummeryObserver)
                compositeDisposable.add(fetchCartDisposable!!)
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }

    }

    /**
     * bonusCode is passed straight to the repository, and the result is delivered to
     * overviewCallback; only unSubscribeAll can cancel this request.
     */
    override fun fetchCartOverView(overviewCallback: BaseCallback, bonusCode: String) {
        if (NetworkUtils.isConnected()) {
            cartOverViewObserver = object : DisposableSingleObserver<CartOverViewResponse>() {
                override fun onSuccess(cartOverViewResponse: CartOverViewResponse) {
                    overviewCallback.onSuccess(cartOverViewResponse)
                }

                override fun onError(error: Throwable) {
                    overviewCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed()) {
                cartOverViewResponseSingle = dataRepository.fetchCartOverView(bonusCode) as Single<CartOverViewResponse>
                cartOverViewDisposable = cartOverViewResponseSingle!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(cartOverViewObserver!!)
                compositeDisposable.add(cartOverViewDisposable!!)
            }
        } else if (!ObjectUtil.isNull(overviewCallback)) {
            overviewCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }
    }

    override fun deleteProduct(ean: String, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            deleteCartObserver = object : DisposableSingleObserver<CartResponse>() {
                override fun onSuccess(cartResponse: CartResponse) {
                    // The Firebase removal count is a fixed 1, since only the product with this
                    // ean is deleted.
                    FirebaseManager.getInstance().logDeleteFromCart(1)
                    dataCallback.onSuccess(cartResponse)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
               deleteProductSingle= dataRepository.deleteProduct(ean) as Single<CartResponse>
                   deleteCartDisposable = deleteProductSingle!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(deleteCartObserver!!)
                compositeDisposable.add(deleteCartDisposable!!)
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }
    }

    override fun clearCart(cartSize: Int, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            clearCartObserver = object : DisposableSingleObserver<CartResponse>() {
                override fun onSuccess(cartResponse: CartResponse) {
                    // cartSize comes from the caller and is logged as the number of removed items,
                    // so clearCart(3, cb) logs 3; the Airship reset event follows, and both fire
                    // only on success.
                    FirebaseManager.getInstance().logDeleteFromCart(cartSize)
                    AirshipEventManager.logResetCart()
                    dataCallback.onSuccess(cartResponse)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                clearCartSingle= dataRepository.clearUserCart() as Single<CartResponse>
                clearCartDisposable=clearCartSingle!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(clearCartObserver!!)
                compositeDisposable.add(clearCartDisposable!!)
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(getString(R.string.no_internet_connection_msg), ERROR_CODE_NETWORK))
        }
    }

    /**
     * CompositeDisposable.remove also disposes the entry, which cancels an add still in flight;
     * the !! throws NullPointerException if addToCart has never subscribed, so call this only
     * after one. Nothing happens once the composite is disposed.
     */
    fun unSubscribeProductDisposible() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.remove(productDisposable!!)
        }
    }

    /**
     * Removes the last disposable stored by either fetchCart or fetchCartSummery, and throws if
     * neither has subscribed yet.
     */
    fun unSubscribeCartDisposible() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.remove(fetchCartDisposable!!)
        }
    }
    /**
     * Same precondition for deletion: deleteProduct must have subscribed at least once.
     */
    fun unSubscribeDeleteDisposible() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.remove(deleteCartDisposable!!)
        }
    }
    /**
     * Same precondition for clearing: clearCart must have subscribed at least once.
     */
    fun unSubscribeClearCartDisposible() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.remove(clearCartDisposable!!)
        }
    }

    /**
     * clear() disposes every tracked request but leaves the composite usable, so later calls still
     * pass the isDisposed guards and subscribe.
     */
    override fun unSubscribeAll() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
