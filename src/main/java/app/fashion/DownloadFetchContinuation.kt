/*
 * Sends a return decision for the order at the given index through the fashion API and reports the
 * outcome to the collector as an idle state followed by one result. Success carries the returned
 * order, and failures split into HTTP errors, an unreachable host and any other exception.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.FashionMakeReturnDecision
import app.models.FashionOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<FetchResult<*>>.downloadFetch(
    repository: OrderRepository,
    index: Int,
    decision: FashionMakeReturnDecision
) {
    emit(IdleState.INSTANCE)
    val result = try {
        val response = repository.fashionApi.makeReturnDecision(index, decision)
        // isSuccessful holds for status 200 to 299. A 404, for example, takes the false branch and
        // is logged as "Network Error => 404 => ..." before parseResponse builds the failure.
        when (response.isSuccessful) {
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
