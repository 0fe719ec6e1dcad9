/*
 * Runs an address update through userApi as a suspend extension and sends two states to the
 * collector: IdleState first, then a Success or Failure built from the HTTP response. Failed
 * responses and unexpected exceptions are reported to Crashlytics. An unknown host gives an
 * EmptyResult failure and is not reported.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.CustomerAddress
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

suspend fun UserSessionManager.fetchByRequestSuspend(collector: FlowCollector<FetchResult<*>>, param: CustomerAddress) {
    collector.emit(IdleState.INSTANCE)
    val result = try {
        val result = userApi.updateAddress(param)
        val body = result.body()
        if (result.isSuccessful) {
            // A successful response with no body still counts as Success, holding a
            // CustomerAddress built through its no-argument constructor by reflection.
            Success(body ?: CustomerAddress::class.java.getDeclaredConstructor().newInstance())
        } else {
            val message = "Network Error => ${result.message()} => $body"
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
            parseResponse(result).let(::Failure)
        }
    } catch (e: UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }
    collector.emit(result)
}
