/*
 * Runs the registration screen's two remote requests, the country list and the sign-up, on the IO
 * scheduler, and delivers each result on the Android main thread to a BaseCallback. When there is
 * no connection, the callback gets a network ServiceError instead. Each request keeps its observer
 * and disposable in fields and adds them to its own CompositeDisposable, so the requests can be
 * cancelled separately or together. Helper methods reorder, flatten and search the country list
 * for display.
 */
package de.melrefen.usecase.Registration

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.Country
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.data.remote.dto.registration.RegistrationResponse
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.tracking.AirshipEventManager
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

class RegistrationUseCase
@Inject constructor(
    private val dataRepository: DataRepository,
    private val countriesCompositeDisposable: CompositeDisposable,
    private val registrationCompositeDisposable: CompositeDisposable
) : UseCase {
    // Each call replaces these, so the unSubscribe methods only reach the most recent request of
    // each kind.
    private var countriesSingleObserver: DisposableSingleObserver<List<Country>>? = null
    private var countriesDisposable: Disposable? = null
    private var registrationSingleObserver: DisposableSingleObserver<RegistrationResponse>? = null
    private var registrationDisposable: Disposable? = null

    override fun fetchCountries(dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            countriesSingleObserver = (object : DisposableSingleObserver<List<Country>>() {
                override fun onSuccess(countries: List<Country>) {
                    dataCallback.onSuccess(countries)
                }

                override fun onError(error: Throwable) {
                    dataCallback.onFail(error)
                }
            })
            // If this composite was already disposed, no request starts and dataCallback is never
            // called.
            if (!countriesCompositeDisposable.isDisposed) {
                countriesDisposable =
                    (dataRepository.fetchCountries() as Single<List<Country>>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribeWith(
                            countriesSingleObserver!!)
                countriesCompositeDisposable.add(
                    countriesDisposable!!
                )
            }
        } else {
            if (!ObjectUtil.isNull(dataCallback)) {
                dataCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.INFO.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // Every field passed below except registrationAddress is unwrapped with !!, so a null one
    // throws NullPointerException here, before any request or callback.
    override fun registerUser(registrationData: RegistrationData, dataCallback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            registrationSingleObserver = (object : DisposableSingleObserver<RegistrationResponse>() {
                override fun onSuccess(registrationResponse: RegistrationResponse) {
                    // On success, the Firebase customer type is set to new and the customer id to
                    // the response id, then the sign-up event is logged, all before the callback
                    // runs.
                    FirebaseManager.instance!!.setCustomerTypeProperty(FirebaseManager.instance!!.userTypeNew)
                    FirebaseManager.instance!!.setCustomerIdProperty(registrationResponse.id.toString())
                    FirebaseManager.instance!!.logSignUp()
                     // The Airship opt-out flag gets true only when the newsletter status is YES;
                     // any other status gives false.
                     if(  (registrationResponse.newsletterSubscription == NewsletterStatus.YES) ){
                         AirshipEventManager.updateOptOut(true)
                     }else{
                         AirshipEventManager.updateOptOut(false)
                     }

                    dataCallback.onSuccess(registrationResponse)
                }

                override fun onError(error: Throwable) {
                    // On failure, the customer type is reset to unknown and the id to the fixed
                    // "00000".
                    FirebaseManager.instance!!.setCustomerTypeProperty(FirebaseManager.instance!!.userTypeUnkown)
                    FirebaseManager.instance!!.setCustomerIdProperty("00000")
                    dataCallback.onFail(error)
                }
            })
            if (!registrationCompositeDisposable.isDisposed) {
                registrationDisposable = (dataRepository.register(
                    registrationData.registrationAddress,
                    registrationData.email!!,
                    registrationData.password!!,
                    registrationData.firstName!!,
                    registrationData.lastName!!,
                    registrationData.gender!!,
                    registrationData.newsLatterSubscription!!
                ) as Single<RegistrationResponse>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeWith(
                            registrationSingleObserver!!)
                registrationCompositeDisposable.add(
                    registrationDisposable!!
                )
            }
        } else {
            if (!ObjectUtil.isNull(dataCallback)) {
                dataCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.INFO.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // This requires an earlier fetchCountries call that subscribed; otherwise countriesDisposable
    // is null and !! throws. CompositeDisposable.remove also disposes the removed item.
    fun unSubscribeCountriesDisposable() {
        if (!countriesCompositeDisposable.isDisposed) {
            countriesCompositeDisposable.remove(countriesDisposable!!)
        }
    }

    fun unSubscribeRegisterDisposable() {
        if (!registrationCompositeDisposable.isDisposed) {
            registrationCompositeDisposable.remove(registrationDisposable!!)
        }
    }

    // clear() disposes the current requests but leaves each composite usable, so later calls still
    // pass their isDisposed checks.
    override fun unSubscribeAll() {
        if (!countriesCompositeDisposable.isDisposed) {
            countriesCompositeDisposable.clear()
        }
        if (!registrationCompositeDisposable.isDisposed) {
            registrationCompositeDisposable.clear()
        }
    }

    // Null entries are kept as null, so a separator survives, while countries with a null or empty
    // name are dropped. For example, [A, null, unnamed, B] becomes ["A", null, "B"].
    fun getCountriesStrings(countries: List<Country?>): List<String?> {
        val countriesStrings: MutableList<String?> = ArrayList()
        for (i in countries.indices) {
            if (ObjectUtil.isNull(countries[i])) {
                countriesStrings.add(null)
            } else if (countries[i]?.name != null && countries[i]?.name!!.isNotEmpty()) {
                countriesStrings.add(countries[i]?.name!!)
            }
        }
        return countriesStrings
    }

    // Mutates the given list and returns it: the chosen preferred countries sorted by name, then a
    // null separator, then the remaining countries sorted by name.
    fun getSortedCountries(
        countries: MutableList<Country?>,
        UKCountry: Country,
        DECountry: Country,
        FRCountry: Country,
        ATCountry: Country,
        accordingToMarketPlace: Boolean
    ): MutableList<Country?> {
        // remove relies on Country equality and takes out only the first match of each.
        countries.remove(FRCountry  )
        countries.remove(DECountry  )
        countries.remove(ATCountry  )
        countries.remove(UKCountry  )

        // sortBy with a nullable name orders null names first.
        if (countries.size > 1) countries.sortBy{
            it?.name
        }

        val topCountries: MutableList<Country?> = ArrayList()

        // With the "melrefen_uk" marketplace, FR, DE and AT were already removed above and are not
        // re-added, so they are missing from the result.
        if (accordingToMarketPlace) {
            // On the "melrefen_uk" marketplace only the UK is preferred; on every other marketplace
            // AT, DE and FR are.
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
                topCountries.add(0, UKCountry)
            } else {
                topCountries.add(0, FRCountry)
                topCountries.add(0, DECountry)
                topCountries.add(0, ATCountry)
            }
        } else {
            topCountries.add(0, UKCountry)
            topCountries.add(0, FRCountry)
            topCountries.add(0, DECountry)
            topCountries.add(0, ATCountry)
        }

        // The add(0, ...) order above does not matter, because this sort sets the final order.
        if (topCountries.size > 1) {
            topCountries.sortBy { it?.name }
        }

        // a null entry separates the preferred countries from the rest
        countries.add(0, null)
        countries.addAll(0, topCountries)
        return countries
    }

    // Returns the first entry whose non-empty name matches case-insensitively, or null. Null
    // entries, such as the separator, are skipped.
    fun getCountryByName(countries: List<Country?>, countryName: String): Country? {
        for (i in countries.indices) {
            if (countries[i]?.name != null && countries[i]?.name!!.isNotEmpty() && countries[i]?.name!!.equals(
                    countryName,
                    ignoreCase = true
                )
            ) {
                return countries[i]
            }
        }
        return null
    }
}
