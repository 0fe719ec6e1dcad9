/*
 * Sends the query, wrapped in a MediaWritePaypalAccount, through the repository's mediaApi and
 * passes the outcome to a flow collector. IdleState goes out before the request and one
 * FetchResult after it. Unsuccessful HTTP responses and unexpected exceptions are reported to
 * Crashlytics before becoming Failure, but an unresolvable host is not reported.
 */
package app.fashion

import app.cart.ui.parseResponse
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

class ItemListFetcher(private val repository: OrderRepository2, private val query: String) {
    suspend fun fetch(scope: FlowCollector<FetchResult<*>>) {
        scope.emit(IdleState.INSTANCE)
                    val itemsResult: FetchResult<*> = try {
                        val response =
                            repository.mediaApi.markInvalidPaypalAccount( MediaWritePaypalAccount(query))
                        // If a successful response has no body, the data becomes an empty list, so
                        // Success here never holds null.
                        if (response.isSuccessful) {
                            // A successful response without a body falls back to an empty list
                            Success(
                                response.body()
                                    ?: emptyList<Int>()
                            )
                        } else {
                            FirebaseCrashlytics.getInstance()
                                .recordException(
                                    Exception(
                                        "Network Error => ${response.code()} => ${response.body()?.toString()}"
                                    )
                                )
                            Failure(parseResponse(response))
                        }
                    } catch (n: UnknownHostException) {
                        // Thrown when the host name cannot be resolved, and mapped to EmptyResult
                        // without a Crashlytics report. This catch must stay ahead of the generic
                        // Exception catch, which would otherwise take it.
                        Failure(EmptyResult.instance)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                        Failure(UnexpectedError(e))
                    }
                    // The emit sits outside the try, so an exception thrown by the collector is
                    // not turned into a Failure.
                    scope.emit(itemsResult)

    }
}
