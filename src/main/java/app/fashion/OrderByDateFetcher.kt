/*
 * Asks fashionApi to change the pickup date for the given store id and reports the outcome to a
 * flow collector: IdleState goes out before the request and one FetchResult after it. A successful
 * call yields Success holding a FashionOrder, the type OrderRepository.updateOrderState casts to.
 * Error responses and unexpected exceptions are reported to Crashlytics and wrapped as Failure,
 * while an unresolvable host becomes Failure(EmptyResult).
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.FashionOrder
import app.models.WritePickupDate
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException
import java.time.LocalDate

class OrderByDateFetcher(
    private val repository: OrderRepository,
    private val storeId: Int,
    private val date: LocalDate
) {

    suspend fun fetch(scope: FlowCollector<FetchResult<*>>) {
        scope.emit(IdleState.INSTANCE)
        val fetchResult: FetchResult<*>
        fetchResult = try {
            val response = repository.fashionApi.updatePickupDate(storeId, WritePickupDate(date))
            // The fallback builds FashionOrder by reflection, which needs a no-argument
            // constructor. Without one the call throws, and the generic catch turns that into
            // UnexpectedError.
            if (response.isSuccessful) {
                // A successful response without a body falls back to a default instance
                Success(
                    response.body()
                        ?: FashionOrder::class.java.getDeclaredConstructor().newInstance()
                )
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "Network Error => " + response.code() + " => " + response.body()?.toString()
                    )
                )
                Failure(parseResponse(response))
            }
        } catch (n: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        scope.emit(fetchResult)
    }
}
