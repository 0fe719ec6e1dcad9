/*
 * Holds the state of the marketplace-details fetch in a MutableStateFlow and refreshes it on the
 * injected external scope, using the io dispatcher. refreshCustomer launches at most one fetch at
 * a time and returns the shared flow at once, so callers see the outcome by observing it.
 * setMarketplace saves a changed marketplace key, updates MarketplaceSettings, forces a refresh
 * and shows a message. currentCustomer reads the configuration only while the latest state is
 * Success.
 */
package app.fashion

import api.UserApi
import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.marketplace.MarketplaceSettings
import app.models.MarketplaceConfiguration
import app.models.MarketplaceDetails
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.AppCoroutineDispatchers
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.messaging.FirebaseMessaging
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MarketplaceRepository @Inject constructor(
    private val externalScope: CoroutineScope,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    val marketplace: MarketplaceSettings,
    val marketplaceDetailsApi: UserApi,
    private val messageRepository: ErrorMessageHandler,
    messaging: FirebaseMessaging,
) {
    val customerState = MutableStateFlow<FetchResult<*>>(IdleState.INSTANCE)
    private var refreshJob: Job? = null

    val customerStateFlow: StateFlow<FetchResult<*>> = customerState

    fun currentCustomer(): MarketplaceConfiguration? {
        // Casts the Success payload to MarketplaceDetails without a check. A Success whose data is
        // null gives null here.
        return (customerState.value as? Success<*>)?.data?.let { (it as MarketplaceDetails).configuration }
    }

    fun refreshCustomer(force: Boolean): StateFlow<FetchResult<*>> {
        // A fetch that is still running is never duplicated, even when force is true.
        if (refreshJob?.isActive == true) return customerState
        // The first call always fetches because refreshJob is still null. After that, a call
        // without force fetches again only when the last result was a Failure.
        if (refreshJob != null && !force && customerState.value !is Failure) return customerState
        refreshJob = externalScope.launch(appCoroutineDispatchers.io) {
            val resultState = try {
                val result = marketplaceDetailsApi.getMarketplaceDetails(marketplace.marketplace)
                val body = result.body()
                if (result.isSuccessful) {
                    // Unlike the address update, a successful empty body is stored as
                    // Success(null), which currentCustomer turns into null.
                    Success(body)
                } else {
                    val message = "Network Error => ${result.message()} => $body"
                    FirebaseCrashlytics.getInstance().recordException(Exception(message))
                    Failure(parseResponse(result))
                }
            } catch (e: UnknownHostException) {
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }
            customerState.emit(resultState)
        }
        return customerState
    }

    fun setMarketplace(value: String?) {
        if (marketplace.marketplace != value) {
            marketplace.application.getSharedPreferences("settings", 0).edit()
                .putString("marketplace", value).apply()
            // A null value is written to preferences as null, while the in-memory marketplace
            // falls back to detectMarketplace().
            marketplace.marketplace = value ?: marketplace.detectMarketplace()
            refreshCustomer(true)
            messageRepository.showErrorResId(2131886715)
        }
    }
}
