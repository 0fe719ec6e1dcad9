/*
 * Emits Idle and then the outcome of creating a media order into a flow collector, so the
 * collector sees a reset state before the result. A successful response becomes Success, with an
 * empty body replaced by a MediaOrder built through its no-arg constructor. Other outcomes become
 * Failure. HTTP errors and unexpected exceptions are reported to Crashlytics, but an unknown host
 * is not.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import app.models.MediaCreateOrder
import app.models.MediaOrder
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.cart.ui.parseResponse
import java.net.UnknownHostException

internal suspend fun FlowCollector<FetchResult<*>>.fetchCoroutine(serv : OrderRepository2, id: MediaCreateOrder){
    val nextState : FetchResult<*> = IdleState.INSTANCE
    // This is emitted before the request, so collectors can reset while createOrder runs.
    emit(nextState)

    val networkData : FetchResult<*> = try {
        serv.mediaApi.createOrder(id).run {
            val responseBody = body()
            if (isSuccessful) {
                Success(responseBody ?: MediaOrder::class.java.getDeclaredConstructor().newInstance())
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Network Error => ${code()} => ${responseBody?.toString()}"))
                Failure(parseResponse(this))
            }
        }
    } catch (e: UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }

    emit(networkData)
}
