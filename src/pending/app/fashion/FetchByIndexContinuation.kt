/*
 * Loads one FashionOrder by index through the order repository's fashion API and emits the result
 * to a FetchResult flow. IdleState is emitted before the call and the outcome after it. Error
 * statuses and unexpected exceptions are reported to the crash reporter. A missing host maps to
 * EmptyResult without a report.
 */
package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.cart.ui.parseResponse
import app.models.FashionOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.net.UnknownHostException

internal suspend fun FlowCollector<FetchResult<*>>.fetchByIndex(repository: OrderRepository, index: Int) {
    emit(IdleState.INSTANCE)
    val result = try {
        val response = repository.fashionApi.fetchByIndex(index = index)
        val body = response.body()
        if (response.isSuccessful) {
            // A missing body falls back to a reflectively created empty instance
            Success(data = body ?: FashionOrder::class.java.getDeclaredConstructor().newInstance())
        } else {
            CrashReporter.getInstance().recordException(Exception("Network Error => ${response.message()} => ${body?.toString()}"))
            Failure(error = parseResponse(response = response))
        }
    } catch (exception: UnknownHostException) {
        Failure(error = EmptyResult.instance)
    } catch (exception: Exception) {
        // localizedMessage may be null, which gives "Unexpected Error => null". The full exception
        // still travels inside UnexpectedError.
        CrashReporter.getInstance().recordException(Exception("Unexpected Error => ${exception.localizedMessage}"))
        Failure(error = UnexpectedError(exception))
    }
    emit(result)
}
