/*
 * Posts query, limit and an optional date, packed into a MediaShippingInfo, to
 * mediaApi.updateShippingInfo for categoryId and passes the outcome to a flow collector. It emits
 * IdleState before the request and one FetchResult after it. Success carries a MediaOrder, and
 * errors become Failure in the same way as in the other fetchers of this package.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.MediaOrder
import app.models.MediaShippingInfo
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

class OrderPageFetcher(
    private val repository: OrderRepository2,
    private val categoryId: Int,
    private val query: String,
    private val limit: Int,
    private val date: LocalDate?
) {
    suspend fun fetch(scope: FlowCollector<FetchResult<*>>) {
        scope.emit(IdleState.INSTANCE)
        val fetchResult = try {
            val response = repository.mediaApi.updateShippingInfo(
                categoryId,
                MediaShippingInfo(
                    query,
                    limit,
                    date
                )
            )
            if (response.isSuccessful) {
                // A successful response without a body falls back to a default instance
                Success(
                    response.body()
                        ?: MediaOrder::class.java.getDeclaredConstructor().newInstance()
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
            // This catch also gets reflection errors from the MediaOrder fallback, which needs a
            // no-argument constructor.
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        // The emit sits outside the try, so a failure inside emit is not wrapped as Failure.
        scope.emit(fetchResult)
    }
}
