/*
 * Maps the remote data source's cart and voucher calls to FetchResult values and keeps the latest
 * successful cart in a state flow. Each suspend call makes one request, turns the response into
 * Success or Failure, reports server and unexpected errors to Crashlytics, then passes the result
 * to publishState, which updates resultState and recomputes summaryState. observeBrands starts a
 * background fetchAllBrands unless one is running or a cached success can be reused.
 */
package app.fashion

import api.BrandsRemoteDataSource
import app.models.CartVoucherCodeAdd
import app.models.MediaCart
import app.models.MediaCartItemAdd
import app.models.MediaCartSummary
import app.cart.ui.parseResponse
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.AppCoroutineDispatchers
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.net.UnknownHostException

class FashionSearchRepository(
    private val externalScope: CoroutineScope,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val authRepository: UserSessionManager,
    val mediaApi: BrandsRemoteDataSource
) {
    /**
     * Job of the load started by observeBrands; it is checked so that no second load starts while
     * this one is still active.
     */
    private var fetchJob: Job? = null
    /**
     * Starts as IdleState; with the default forced flag it only ever moves to Success values, so
     * callers get a Failure only as a return value.
     */
    private val resultState = MutableStateFlow<FetchResult<*>>(IdleState.INSTANCE)
    private val summaryState = MutableStateFlow<MediaCartSummary?>(null)

    init {
        externalScope.launch(appCoroutineDispatchers.io) {
        }
    }

    // When forced, only successful results replace the current state.
    fun publishState(data: FetchResult<*>, forced: Boolean = true) {
        // With forced false, any result overwrites the state, a Failure included; summaryState
        // below still changes only on Success.
        if (!forced || data is Success<*>) {
            resultState.value = data
        }
        if (data !is Success<*>) return
        // Precondition: every Success passed in must wrap a MediaCart, or this cast throws
        // ClassCastException.
        val cart = data.data as MediaCart

        val value = BigDecimal.valueOf(0)
        // Sums item prices from zero: prices 2.50 and 1.25 give 3.75, and an empty cart gives 0.
        // itemCount counts entries, not quantities.
        val total = cart.items.fold(value) { acc, item -> acc + item.price }
        summaryState.value = MediaCartSummary(
            marketplace = cart.marketplace,
            currency = cart.currency,
            minAmount = cart.minAmount,
            total = total,
            itemCount = cart.items.size,
            bonus = cart.bonus
        )
    }

    suspend fun fetchBrand(productId: String): FetchResult<*> {
        val result = try {
            val resp = mediaApi.addCartItem(MediaCartItemAdd(productId))
            val body = resp.body()
            if (resp.isSuccessful) {
                // A successful response with no body becomes a new MediaCart built by its
                // no-argument constructor; if that constructor is missing, the reflection
                // exception goes to the generic catch below.
                Success(body ?: MediaCart::class.java.getDeclaredConstructor().newInstance())
            } else {
                // The Crashlytics message carries the HTTP code and body text, while the returned
                // Failure carries what parseResponse extracts.
                val e = "Network Error => ${resp.code()} => ${body?.toString()}"
                FirebaseCrashlytics.getInstance().recordException(Exception(e))
                Failure(parseResponse(resp))
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            val msg = "Unexpected Error => ${e.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(e))
        }
        // Uses the default forced flag, so only a Success changes resultState and summaryState.
        publishState(result)
        return result
    }

    suspend fun fetchAllBrands(): FetchResult<*> {
        val result = try {
            val resp = mediaApi.getCart()
            val body = resp.body()
            if (resp.isSuccessful) {
                Success(body ?: MediaCart::class.java.getDeclaredConstructor().newInstance())
            } else {
                val e = "Network Error => ${resp.code()} => ${body?.toString()}"
                FirebaseCrashlytics.getInstance().recordException(Exception(e))
                Failure(parseResponse(resp))
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            val msg = "Unexpected Error => ${e.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(e))
        }
        publishState(result)
        return result
    }

    suspend fun fetchBrandsPage(page: Int): FetchResult<*> {
        val result = try {
            // The page argument is passed unchanged as the item identifier to deleteCartItem.
            val resp = mediaApi.deleteCartItem(page)
            val body = resp.body()
            if (resp.isSuccessful) {
                Success(body ?: MediaCart::class.java.getDeclaredConstructor().newInstance())
            } else {
                val e = "Network Error => ${resp.code()} => ${body?.toString()}"
                FirebaseCrashlytics.getInstance().recordException(Exception(e))
                Failure(parseResponse(resp))
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            val msg = "Unexpected Error => ${e.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(e))
        }
        publishState(result)
        return result
    }

    fun observeBrands(forced: Boolean): StateFlow<FetchResult<*>> {
        // An active job means a load is already running, so the same flow is returned without a
        // new launch.
        val isCalled = fetchJob?.isActive ?: false
        // A non-forced call reuses a cached Success, and any other case starts a new load.
        if (isCalled || (resultState.value is Success<*> && !forced)) {
            return resultState
        }
        // Runs in externalScope on the io dispatcher, so the load outlives the caller and its
        // result arrives through resultState.
        fetchJob = externalScope.launch(appCoroutineDispatchers.io) {
            fetchAllBrands()
        }
        return resultState
    }

    suspend fun searchBrands(query: String): FetchResult<*> {
        val result = try {
            // The query string is sent as the voucher code.
            val resp = mediaApi.addVoucher(CartVoucherCodeAdd(query))
            val body = resp.body()
            if (resp.isSuccessful) {
                Success(body ?: MediaCart::class.java.getDeclaredConstructor().newInstance())
            } else {
                val e = "Network Error => ${resp.code()} => ${body?.toString()}"
                FirebaseCrashlytics.getInstance().recordException(Exception(e))
                Failure(parseResponse(resp))
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            val msg = "Unexpected Error => ${e.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(e))
        }
        publishState(result)
        return result
    }

    suspend fun fetchFeaturedBrands(): FetchResult<*> {
        val result = try {
            val res = mediaApi.deleteCartVoucher()
            val data = res.body()
            if (res.isSuccessful) {
                Success(data ?: MediaCart::class.java.getDeclaredConstructor().newInstance())
            } else {
                val e = "Network Error => ${res.code()} => ${data?.toString()}"
                FirebaseCrashlytics.getInstance().recordException(Exception(e))
                Failure(parseResponse(res))
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            val msg = "Unexpected Error => ${e.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(e))
        }
        publishState(result)
        return result
    }
}
