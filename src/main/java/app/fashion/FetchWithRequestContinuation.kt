/*
 * Submits a fashion order-creation request and emits the outcome to a FetchResult flow, after an
 * initial IdleState. A successful status wraps the returned FashionOrder in Success. An error
 * status is recorded to Crashlytics and then mapped by parseResponse. A missing host gives
 * EmptyResult, and any other exception is wrapped as Unexpected.
 */
package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.cart.ui.parseResponse
import app.models.FashionCreateOrder
import app.models.FashionOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

internal suspend fun FlowCollector<FetchResult<*>>.fetchWithRequest(repository: OrderRepository, request: FashionCreateOrder) {
    emit(IdleState.INSTANCE)
    val result = try {
        val response = repository.fashionApi.createOrder(request)
        val body = response.body()
        if (response.isSuccessful) {
            // A missing body falls back to a reflectively created empty instance
            Success(data = body ?: FashionOrder::class.java.getDeclaredConstructor().newInstance())
        } else {
            // The report carries the status message and the body. When the body is null, the text
            // ends in "=> null".
            FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${body?.toString()}"))
            Failure(error = parseResponse(response = response))
        }
    } catch (exception: UnknownHostException) {
        Failure(error = EmptyResult.instance)
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${exception.localizedMessage}"))
        Failure(error = UnexpectedError(exception))
    }
    emit(result)
}
