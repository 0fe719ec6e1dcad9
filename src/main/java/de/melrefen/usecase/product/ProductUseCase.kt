/*
 * Fetches product information for an ISBN from DataRepository on an I/O thread and delivers it to
 * a BaseCallback on the Android main thread. Each getProductInfo call builds a fresh observer,
 * subscribes it and adds the resulting Disposable to the injected CompositeDisposable, so
 * unSubscribeAll cancels every request still in flight. Without a network connection no request is
 * made, and the callback fails at once with a network ServiceError.
 */
package de.melrefen.usecase.product

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.tracking.AdjustManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.utils.NetworkUtils
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

public class ProductUseCase @Inject constructor(private val dataRepository: DataRepository, private val compositeDisposable: CompositeDisposable): UseCase{

    /**
     * Reassigned on each getProductInfo call, so only the latest observer is kept here, while
     * earlier subscriptions stay tracked by compositeDisposable.
     */
    private lateinit var disposableSingleObserver: DisposableSingleObserver<ProductInfo>

    private lateinit var newsDisposable: Disposable

    override fun getProductInfo(isbn: String, callback: BaseCallback) {
        if(NetworkUtils.isConnected()) {
            this.disposableSingleObserver = object : DisposableSingleObserver<ProductInfo>() {
                override fun onSuccess(productInfo: ProductInfo) {
                    // A zero price such as "0.00", which parses to 0.0, is logged as a noOffer
                    // error, while "12.99" is not; in both cases the purchase event and the
                    // success callback still follow.
                    if (!ObjectUtil.isNull(productInfo)&& !ObjectUtil.isEmpty(productInfo.price)) {
                        if (productInfo.price!!.toDouble() == 0.0) {
                            FirebaseManager.getInstance().logOfferErrors("noOffer", isbn)
                        }
                    }
                    AdjustManager().purchaseOfferEvent(isbn)
                    callback.onSuccess(productInfo)
                }

                override fun onError(e: Throwable) {

                    callback.onFail(e)
                }
            }

            // Once the composite has been disposed, no request starts and the callback is never
            // called.
            if (!compositeDisposable.isDisposed) {
                newsDisposable = (dataRepository.requestProductInfo(isbn) as Single<ProductInfo>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableSingleObserver) as Disposable
                compositeDisposable.add(newsDisposable)
            }
        }else{
            if(!ObjectUtil.isNull(callback)){
                callback.onFail(ServiceError(ResourcesUtil.getString( R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }

    }

    override fun unSubscribeAll(){
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear();
        }
    }
}
