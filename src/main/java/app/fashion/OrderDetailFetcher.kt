/*
 * Sends orderNumber, wrapped in a MediaWritePaypalAccount, to mediaApi.updatePaypalAccount for
 * orderId and streams the outcome to a flow collector. The collector first gets IdleState, then
 * exactly one FetchResult. That result is Success with a MediaOrder, Failure from parseResponse
 * for an unsuccessful HTTP status, Failure(EmptyResult) when the host cannot be resolved, or
 * Failure(UnexpectedError) for any other exception.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.MediaOrder
import app.models.MediaWritePaypalAccount
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

class OrderDetailFetcher(
    private val repository: OrderRepository2,
    private val orderId: Int,
    private val orderNumber: String
) {

    suspend fun fetch(scope: FlowCollector<FetchResult<*>>) {
        scope.emit(IdleState.INSTANCE)
                            val fetchResult: FetchResult<*> =
                        try {
                            val response = repository.mediaApi.updatePaypalAccount(orderId, MediaWritePaypalAccount(orderNumber))
                            // isSuccessful covers status codes 200 to 299; any other code takes
                            // the failure branch.
                            if (response.isSuccessful) {
                                // A successful response without a body falls back to a default instance
                                Success(
                                    response.body()
                                        ?: MediaOrder::class.java.getDeclaredConstructor().newInstance()
                                )
                            } else {
                                // On a Retrofit response that is not successful, body() is null,
                                // so the logged text is the status code followed by null.
                                FirebaseCrashlytics.getInstance().recordException(
                                    Exception(
                                        "Network Error => " + response.code() + " => " + response.body()?.toString()
                                    )
                                )
                                Failure(parseResponse(response))
                            }
                        } catch (n: UnknownHostException) {
                            // Unlike the other failure paths, this one sends no Crashlytics
                            // report.
                            Failure(EmptyResult.instance)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                            Failure(UnexpectedError(e))
                        }
                    scope.emit(fetchResult)
    }
}
