/*
 * Fetches one page of fashion orders by pageIndex and reports every outcome to the given collector
 * as a FetchResult. Each call emits IdleState before the request starts, then emits one Success or
 * Failure that the try expression builds. Error responses and unexpected exceptions are also sent
 * to FirebaseCrashlytics, with the response message or exception text.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.FashionOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class SafeFetchCoroutine(
    private val repository: OrderRepository2,
    private val pageIndex: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<FetchResult<*>>) {
        collector.emit(IdleState.INSTANCE)
        val result = try {
            val resp = repository.fashionApi.getOrder(pageIndex)
            val body = resp.body()
            if (resp.isSuccessful) {
                // If a successful response has a null body, the result is still a Success, holding
                // a FashionOrder built through its no-argument constructor. If that constructor
                // cannot be called, the exception goes to the generic catch below and becomes an
                // Unexpected failure.
                Success(body ?: FashionOrder::class.java.getDeclaredConstructor().newInstance())
            } else {
                val msg = "Network Error => ${resp.message()} => $body"
                FirebaseCrashlytics.getInstance().recordException(Exception(msg))
                Failure(parseResponse(resp))
            }
        } catch (ex: UnknownHostException) {
            // An unresolved host maps to EmptyResult and is not sent to FirebaseCrashlytics.
            Failure(EmptyResult.instance)
        } catch (ex: Exception) {
            val msg = "Unexpected Error => ${ex.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(ex))
        }
        collector.emit(result)
    }
}
