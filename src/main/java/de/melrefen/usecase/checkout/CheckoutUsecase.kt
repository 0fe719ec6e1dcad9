/*
 * Fetches the logistic providers for a country and postal code, and the delivery dates for chosen
 * providers. Each result goes to a BaseCallback. Each request first checks the connection. It then
 * subscribes a Single from DataRepository on the io scheduler and delivers the result on the
 * Android main thread. Both requests are added to the one injected CompositeDisposable, which
 * unSubscribeAll clears to stop any request still running. Dates arrive as strings and are turned
 * into Calendar values before the callback sees them.
 */
package de.melrefen.usecase.checkout

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.AvailableDates
import de.melrefen.data.remote.dto.DateV4
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo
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

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

class CheckoutUsecase @Inject constructor(private val dataRepository: DataRepository, private val logisticProvidersCompositeDisposable: CompositeDisposable) : UseCase {
    /**
     * Replaced on every getShippingProvider call; the observer passes the provider list or the
     * error unchanged to the callback.
     */
    private var logisticProvidersSingleObserver: DisposableSingleObserver<List<LogisticProviderInfo>>? = null
    /**
     * Holds the subscription of whichever request started last, getShippingProvider or
     * getAvailableDates, while the composite keeps track of all of them.
     */
    private var logisticProvidersDisposable: Disposable? = null

    private var avalibleDatesObserver: DisposableSingleObserver<HashMap<String, AvailableDates>>? = null

    /**
     * Parses the "yyyy-MM-dd" date strings with the default locale and time zone, so each parsed
     * day becomes midnight of that day in the device's zone.
     */
    internal val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun getShippingProvider(countryISOCode: String, postalCode: String, callback: BaseCallback) {

        if (NetworkUtils.isConnected()) {
            logisticProvidersSingleObserver = object : DisposableSingleObserver<List<LogisticProviderInfo>>() {
                override fun onSuccess(logisticProviders: List<LogisticProviderInfo>) {
                    callback.onSuccess(logisticProviders)
                }

                override fun onError(error: Throwable) {
                    callback.onFail(error)
                }
            }

            // When the composite is already disposed, no request starts and the callback is never
            // called. The clear in unSubscribeAll does not dispose it, so later calls still run.
            if (!logisticProvidersCompositeDisposable.isDisposed) {
                logisticProvidersDisposable = (dataRepository.getShippingProvider(countryISOCode, postalCode) as Single<List<LogisticProviderInfo>>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(logisticProvidersSingleObserver!!)

                logisticProvidersCompositeDisposable.add(logisticProvidersDisposable!!)
            }
        } else {
            if (!ObjectUtil.isNull(callback)) {
                // Without a connection the repository is not contacted. The callback fails with a
                // ServiceError that carries the network error code and the localized no-connection
                // message.
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }
    }

    override fun getAvailableDates(shippingProviderIDs: List<String>, postalCode: String, callback: BaseCallback) {

        if (NetworkUtils.isConnected()) {
            avalibleDatesObserver = object : DisposableSingleObserver<HashMap<String, AvailableDates>>() {
                // Runs on the main thread because of observeOn, so the formatter parses on the
                // main thread.
                override fun onSuccess(shippingProvidersMap:  HashMap<String, AvailableDates>) {
                    // Each provider entry is changed in place: every date that parses gets its
                    // Calendar in calendarDay, and that Calendar is also collected into
                    // calendarDays. For example, three dates of which one fails to parse give a
                    // calendarDays list of two Calendars, and this code sets no calendarDay on the
                    // failed DateV4.
                    for (entry in shippingProvidersMap.entries) {
                        val availebleDates: AvailableDates = entry.value
                        val calendarArray = ArrayList<Calendar>()
                        // Entries whose dates list is null are left as they are, and their
                        // calendarDays is not touched.
                        if (availebleDates.dates != null) {
                            for (dateObj: DateV4 in availebleDates.dates!!) {
                                try {
                                    val date = formatter.parse(dateObj.date)
                                    val calendar = Calendar.getInstance()
                                    calendar.setTime(date)
                                    dateObj.calendarDay = calendar
                                    calendarArray.add(calendar)

                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }
                            availebleDates.calendarDays = calendarArray
                            entry.setValue(availebleDates)
                        }
                    }
                    callback.onSuccess(shippingProvidersMap)
                }

                override fun onError(error: Throwable) {
                    callback.onFail(error)
                }
            }

            // Shares the composite with the provider request, so unSubscribeAll stops both kinds
            // of request.
            if (!logisticProvidersCompositeDisposable.isDisposed) {
                logisticProvidersDisposable = (dataRepository.getShippingProviderAvailableDates(shippingProviderIDs, postalCode) as Single<HashMap<String, AvailableDates>>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(avalibleDatesObserver!!)

                logisticProvidersCompositeDisposable.add(logisticProvidersDisposable!!)
            }
        } else {
            if (!ObjectUtil.isNull(callback)) {
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }
    }


    /**
     * clear disposes every request added by both methods but leaves the container usable, unlike
     * dispose, so later calls can still add to it.
     */
    override fun unSubscribeAll() {
        if (!logisticProvidersCompositeDisposable.isDisposed) {
            logisticProvidersCompositeDisposable.clear()
        }
    }

}
