/*
 * Loads the fashion order picked by the selected number through the second repository and reports
 * it to a flow collector as an idle state followed by a single Success or Failure.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.FashionOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<FetchResult<*>>.fetchPage(
    repository: OrderRepository2,
    selected: Int
) {
    emit(IdleState.INSTANCE)
    val result = try {
        // The call suspends until the reply arrives. Any Exception it throws jumps to the catch
        // blocks below, so result is still assigned and emitted.
        val response = repository.fashionApi.getOrder(selected)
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
        // localizedMessage can be null, in which case the logged text ends in "null".
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${ex.localizedMessage}"))
        Failure(UnexpectedError(ex))
    }
    emit(result)
}
