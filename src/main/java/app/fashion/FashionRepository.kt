/*
 * Holds the cart fetched from the brands API in a state flow and derives a summary flow from it.
 * Each of the three suspend calls sends one request, maps the response to Success or Failure, and
 * passes it to publishResult, which updates both flows. loadState starts a background fetch on the
 * external scope unless one is already running or a result is cached. A collector of the user
 * status republishes the last Success.
 */
package app.fashion

import api.BrandsApiService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.models.CartSummary
import app.models.CartVoucherCodeAdd
import app.models.FashionCart
import app.presentation.AppCoroutineDispatchers
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.cart.ui.parseResponse
import java.math.BigDecimal
import java.net.UnknownHostException

class FashionRepository(
    private val externalScope: CoroutineScope,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    val authRepository: UserSessionManager,
    val fashionApi: BrandsApiService,
    val marketplaceRepository: MarketplaceRepository
) {
    /**
     * Last fetch result. It starts as Idle, and the calls in this class only ever store a Success
     * in it, so a failed request leaves the previous cart visible.
     */
    private val stateFlow = MutableStateFlow<FetchResult<*>>(IdleState.INSTANCE)
    /**
     * Summary derived from the cart in stateFlow. It stays null until the first Success is
     * published.
     */
    val resultFlow = MutableStateFlow<CartSummary?>(null)
    /**
     * Job of the fetch started by loadState. It is checked so that calls made while it runs don't
     * launch a second request.
     */
    private var pendingJob: Job? = null

    init {
        externalScope.launch(appCoroutineDispatchers.io) {
            // On each user status emission, the cached Success is published again with mayFail
            // false so that resultFlow is recomputed. Writing the same value back to stateFlow
            // emits nothing new, because StateFlow skips equal values.
            authRepository.userStatus.collect {
                val current = stateFlow.value
                if (current is Success<*>) {
                    publishResult(current, false)
                }
            }
        }
    }

    /**
     * Fetches the cart and returns the mapped result. The result is also published, but a Failure
     * reaches only the caller, not stateFlow.
     */
    suspend fun syncFashionData(): FetchResult<*> {
        return try {
            fashionApi.getCart().let { fetchedResult ->
                val fetchedBody = fetchedResult.body()
                if (fetchedResult.isSuccessful) {
                    // An empty successful body becomes a FashionCart built through its no-arg
                    // constructor. If that constructor is missing, the reflective call throws and
                    // the general catch turns it into an UnexpectedError failure.
                    Success(fetchedBody ?: FashionCart::class.java.getDeclaredConstructor().newInstance())
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${fetchedResult.code()} => ${fetchedBody?.toString()}"))
                    Failure(parseResponse(fetchedResult))
                }
            }
        } catch (e: UnknownHostException) {
            // An unknown host maps to EmptyResult without a Crashlytics report. This catch must
            // stay before the general Exception catch, or it would never run.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }.also {
            publishResult(it, true)
        }
    }

    fun loadState(force : Boolean): MutableStateFlow<FetchResult<*>> {
        val current = pendingJob
        // For example, while a fetch is still running the same flow is returned with no new
        // launch, and a cached Success with force false does the same. Force true or a non-Success
        // state launches syncFashionData.
        if (current?.isActive == true || (stateFlow.value is Success<*> && force == false)) {
            return stateFlow
        }

        pendingJob = externalScope.launch(appCoroutineDispatchers.io) {
            syncFashionData()
        }
        return stateFlow
    }

    /**
     * Sends query as a voucher code to addVoucher and handles the returned cart the same way as
     * syncFashionData.
     */
    suspend fun searchItems(query: String): FetchResult<*> {
        return try {
            fashionApi.addVoucher(CartVoucherCodeAdd(voucherCode = query)).let { fetchedResult ->
                val fetchedBody = fetchedResult.body()
                if (fetchedResult.isSuccessful) {
                    Success(fetchedBody ?: FashionCart::class.java.getDeclaredConstructor().newInstance())
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${fetchedResult.code()} => ${fetchedBody?.toString()}"))
                    Failure(parseResponse(fetchedResult))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }.also {
            publishResult(it, true)
        }
    }

    /**
     * Calls deleteCartVoucher and handles the returned cart the same way as syncFashionData.
     */
    suspend fun loadFeatured(): FetchResult<*> {
        return try {
            fashionApi.deleteCartVoucher().let { fetchedResult ->
                val fetchedBody = fetchedResult.body()
                if (fetchedResult.isSuccessful) {
                    Success(fetchedBody ?: FashionCart::class.java.getDeclaredConstructor().newInstance())
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${fetchedResult.code()} => ${fetchedBody?.toString()}"))
                    Failure(parseResponse(fetchedResult))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }.also {
            publishResult(it, true)
        }
    }

    fun publishResult(result: FetchResult<*>, mayFail : Boolean) {
        // With mayFail true, only a Success replaces the state; with false, any result does.
        if (mayFail == false || result is Success<*>) {
            stateFlow.value = result
        }
        if (result is Success<*>) {
            // Success data must be a FashionCart, since any other type throws ClassCastException
            // here.
            val fashionCart = result.data as FashionCart
            var totalAmount = BigDecimal.valueOf(0L)
            // For example, item prices 10.50 and 4.50 give a total of 15.00 and a count of 2,
            // while an empty cart gives 0 and 0.
            fashionCart.items.forEach { totalAmount = totalAmount.add(it.price) }
            val publicUpdate = CartSummary(
                fashionCart.marketplace, fashionCart.currency, fashionCart.minAmount,
                totalAmount, fashionCart.items.size
            )
            resultFlow.value = publicUpdate
        }
    }
}
