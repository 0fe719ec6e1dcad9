/*
 * Bridges callers to DataRepository for order operations. Each method first checks connectivity.
 * When online, it subscribes to the matching repository Single on the io scheduler, takes the
 * result on the Android main thread and passes it to the caller's BaseCallback as onSuccess or
 * onFail. When offline, no request is made and the callback gets onFail at once, with a
 * ServiceError built from the no-internet message and the network error code. Every live
 * subscription goes into the shared CompositeDisposable, which unSubscribeAll clears.
 */
package de.melrefen.usecase.order

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.data.remote.dto.order.OrderDetail
import de.melrefen.data.remote.dto.order.Orders
import de.melrefen.data.remote.dto.order.PaymentDecision
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.utils.NetworkUtils
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Both collaborators are injected. The CompositeDisposable holds the subscriptions of every method
 * below, so one unSubscribeAll call cancels all of them together.
 */
class OrderUseCase @Inject
constructor(private val dataRepository: DataRepository, private val compositeDisposable: CompositeDisposable) : UseCase {


    // Fetches one page of orders. The repository receives pageIndex multiplied by 7, not the index
    // itself, so page 0 sends 0 and page 3 sends 21.
    override fun getOrders(dataCallback: BaseCallback, pageIndex: Int) {


        if (NetworkUtils.isConnected()) {
            // A DisposableSingleObserver is used so that subscribeWith returns it as a Disposable
            // that the composite can track and cancel.
            val disposableObserver = object : DisposableSingleObserver<Orders>() {
                override fun onSuccess(cartResponse: Orders) {
                    dataCallback.onSuccess(cartResponse)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            // If the composite was already disposed, nothing is subscribed and the callback is
            // never called for this request.
            if (!compositeDisposable.isDisposed) {
                // subscribeOn moves the repository work to the io scheduler, and observeOn
                // delivers both success and error on the main thread, so callback code can touch
                // views directly.
                compositeDisposable.add((dataRepository.getOrders(pageIndex * 7) as Single<Orders>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }

    }


    // Loads the details of one order, with the same connectivity, threading and disposal rules as
    // getOrders. The OrderDetail is passed to onSuccess unchanged.
    override fun getOrderInfo(orderID: String, dataCallback: BaseCallback) {


        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<OrderDetail>() {
                override fun onSuccess(order: OrderDetail) {
                    dataCallback.onSuccess(order)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                // At runtime the cast checks only that the result is a Single; the element type is
                // erased, so the repository's result decides what onSuccess receives.
                compositeDisposable.add((dataRepository.getOrderInfo(orderID) as Single<OrderDetail>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }

    }

    // Fetches the payment decisions for an order. The list is forwarded as it is, so an empty list
    // arrives through onSuccess, not onFail.
    override fun getPaymentDecisions(orderID: String, dataCallback: BaseCallback) {


        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<List<PaymentDecision>>() {
                override fun onSuccess(paymentDecisions: List<PaymentDecision>) {
                    dataCallback.onSuccess(paymentDecisions)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add((dataRepository.getPaymentDecisions(orderID) as Single<List<PaymentDecision>>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }

    }


    // Sends the return decision for the given order. onSuccess receives the OrderDetail that the
    // repository's updateReturnDecision emits.
    override fun updateReturnDecisions(orderID: String, decisionRequest: ReturnDecisionRequest, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<OrderDetail>() {
                override fun onSuccess(orderDetail: OrderDetail) {
                    dataCallback.onSuccess(orderDetail)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add((dataRepository.updateReturnDecision(orderID, decisionRequest) as Single<OrderDetail>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }
    }

    // Delegates to the repository's updateShippingInfo and reports an Order rather than an
    // OrderDetail, unlike the return and payment updates.
    override fun updateLogisticProvider(orderID: String, updateLogisticProvider: UpdateLogisticProvider, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<Order>() {
                override fun onSuccess(order: Order) {
                    dataCallback.onSuccess(order)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add((dataRepository.updateShippingInfo(orderID, updateLogisticProvider) as Single<Order>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }
    }


    // Sends the payment decision. Any error from the repository reaches the caller through onFail
    // as the raw Throwable, without wrapping.
    override fun updatePaymentDecisions(orderID: String, decisionRequest: DecisionRequest, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<OrderDetail>() {
                override fun onSuccess(orderDetail: OrderDetail) {
                    dataCallback.onSuccess(orderDetail)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add((dataRepository.updatePaymentDecision(orderID, decisionRequest) as Single<OrderDetail>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }
    }

    // Submits bank data for a single order and reports the single Order that the repository emits.
    override fun updateInvalidBankData(orderID: String, bankData: BankData, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<Order>() {
                override fun onSuccess(returnDecisions: Order) {
                    dataCallback.onSuccess(returnDecisions)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add((dataRepository.updateInvalidBankData(orderID, bankData) as Single<Order>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }

    }

    // Takes one BankData without an order ID and reports a List of Order. An empty list still
    // counts as a success.
    override fun updateAllInvalidBankData(bankData: BankData, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            val disposableObserver = object : DisposableSingleObserver<List<Order>>() {
                override fun onSuccess(returnDecisions: List<Order>) {
                    dataCallback.onSuccess(returnDecisions)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            }

            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add((dataRepository.updateAllInvalidBankData(bankData) as Single<List<Order>>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver))
            }
        } else if (!ObjectUtil.isNull(dataCallback)) {
            dataCallback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))

        }
    }

    // Uses clear rather than dispose, so current requests are cancelled but the composite stays
    // open and later calls can still start new requests. The guard skips the call once the
    // composite has been disposed elsewhere.
    override fun unSubscribeAll() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }


}
