/*
 * Looks up a PayPal account by email through the user API and emits the result to a FetchResult
 * flow. IdleState is emitted before the call and the outcome after it. A successful status yields
 * Success. An error status is reported and mapped by parseResponse. Thrown exceptions become
 * EmptyResult for a missing host, or Unexpected otherwise.
 */
package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.cart.ui.parseResponse
import app.models.CustomerPaypalAccount
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.net.UnknownHostException

internal suspend fun FlowCollector<FetchResult<*>>.searchQuery(userSessionManager: UserSessionManager, email: String) {
    emit(IdleState.INSTANCE)
    val result = try {
        // The email is wrapped in a CustomerPaypalAccount request. The same type is also the
        // Success payload, so one model serves as both request and response.
        val response = userSessionManager.userApi.fetchPaypalAccount(request = CustomerPaypalAccount(email = email))
        val body = response.body()
        if (response.isSuccessful) {
            // A missing body falls back to a reflectively created empty instance
            Success(data = body ?: CustomerPaypalAccount::class.java.getDeclaredConstructor().newInstance())
        } else {
            CrashReporter.getInstance().recordException(Exception("Network Error => ${response.message()} => ${body?.toString()}"))
            Failure(error = parseResponse(response = response))
        }
    } catch (exception: UnknownHostException) {
        Failure(error = EmptyResult.instance)
    } catch (exception: Exception) {
        CrashReporter.getInstance().recordException(Exception("Unexpected Error => ${exception.localizedMessage}"))
        Failure(error = UnexpectedError(exception))
    }
    emit(result)
}
