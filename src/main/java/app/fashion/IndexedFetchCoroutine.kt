/*
 * Emits Idle and then the result of fetching the media order with the given id from serv.mediaApi
 * into a flow collector. The mapping matches fetchCoroutine: a successful response becomes
 * Success, with an empty body replaced by a MediaOrder built through its no-arg constructor, and
 * other outcomes become Failure.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import app.models.MediaOrder
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.cart.ui.parseResponse
import java.net.UnknownHostException

internal suspend fun FlowCollector<FetchResult<*>>.indexedFetchCoroutine(serv : OrderRepository2, id: Int){
    val nextState : FetchResult<*> = IdleState.INSTANCE
    emit(nextState)

    val networkData : FetchResult<*> = try {
        serv.mediaApi.getOrder(id).run {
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
        // An unknown host yields EmptyResult and sends no Crashlytics report.
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }

    emit(networkData)
}
