/*
 * Requests one page of media payment decisions and emits the result to a FetchResult flow.
 * IdleState comes first and the outcome comes last. A successful status yields a MediaOrder as
 * Success. An error status is logged to Crashlytics and mapped by parseResponse. A missing host
 * yields EmptyResult, and any other exception becomes Unexpected.
 */
package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.cart.ui.parseResponse
import app.models.MediaMakePaymentDecision
import app.models.MediaOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

/**
 * pageIndex and filter are passed to makePaymentDecision unchanged and without any check here.
 */
internal suspend fun FlowCollector<FetchResult<*>>.fetchPaged(repository: OrderRepository2, pageIndex: Int, filter: MediaMakePaymentDecision) {
    // Collectors get IdleState before the suspending call, so an earlier result is replaced while
    // the request runs.
    emit(IdleState.INSTANCE)
    val result = try {
        val response = repository.mediaApi.makePaymentDecision(pageIndex, filter)
        val body = response.body()
        if (response.isSuccessful) {
            // A missing body falls back to a reflectively created empty instance
            Success(data = body ?: MediaOrder::class.java.getDeclaredConstructor().newInstance())
        } else {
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
