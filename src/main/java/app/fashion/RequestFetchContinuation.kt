/*
 * Submits a payment decision for the order at the given index through the fashion API and streams
 * the outcome to a flow collector as an idle state, then one fetch result. Crashlytics receives a
 * non-fatal report for each non-2xx reply and for each unexpected exception.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.FashionMakePaymentDecision2
import app.models.FashionOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<FetchResult<*>>.requestFetch(
    repository: OrderRepository,
    index: Int,
    decision: FashionMakePaymentDecision2
) {
    emit(IdleState.INSTANCE)
    val result = try {
        val response = repository.fashionApi.makePaymentDecision(index, decision)
        when (response.isSuccessful) {
            // When a 2xx reply has an empty body, the order falls back to a FashionOrder made by
            // reflection. That needs a no-argument constructor; without one, the call ends in the
            // generic catch.
            true ->
                Success(response.body() ?: FashionOrder::class.java.getDeclaredConstructor().newInstance())
            false -> {
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.raw().code} => ${response.body()?.toString()}"))
                Failure(parseResponse(response))
            }
        }
    } catch (e: UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${ex.localizedMessage}"))
        Failure(UnexpectedError(ex))
    }
    emit(result)
}
