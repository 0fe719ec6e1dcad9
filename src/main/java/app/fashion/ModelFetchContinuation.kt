/*
 * Posts a media return decision for the indexed order through the second repository's media API,
 * then emits an idle state and the resulting fetch state to the collector.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.MediaMakeReturnDecision
import app.models.MediaOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<FetchResult<*>>.fetchModel(
    repository: OrderRepository2,
    index: Int,
    decision: MediaMakeReturnDecision
) {
    // Collectors see this idle state before the outcome, even when the request throws.
    emit(IdleState.INSTANCE)
    val result = try {
        val response = repository.mediaApi.makeReturnDecision(index, decision)
        when (response.isSuccessful) {
            true ->
                Success(response.body() ?: MediaOrder::class.java.getDeclaredConstructor().newInstance())
            false -> {
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.raw().code} => ${response.body()?.toString()}"))
                Failure(parseResponse(response))
            }
        }
    } catch (e: UnknownHostException) {
        // This catch must stay ahead of the generic Exception handler, or host lookup failures
        // would be logged and reported as unexpected errors.
        Failure(EmptyResult.instance)
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${ex.localizedMessage}"))
        Failure(UnexpectedError(ex))
    }
    emit(result)
}
