/*
 * Fetches the current user's A/B test data and reports it to a FetchResult flow. It emits
 * IdleState first and the outcome last. The request goes through the user API held by the session
 * manager. A successful status becomes Success. An error status is sent to Crashlytics and turned
 * into a Failure by parseResponse. Any thrown exception also ends as a Failure.
 */
package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.cart.ui.parseResponse
import app.models.CustomerABTest
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

internal suspend fun FlowCollector<FetchResult<*>>.fetchDefault(userSessionManager: UserSessionManager) {
    emit(IdleState.INSTANCE)
    val result = try {
        val networkResponse = userSessionManager.userApi.getUser()
        val response = networkResponse.body()
        if (networkResponse.isSuccessful) {
            // A missing body falls back to a reflectively created empty instance
            Success(data = response ?: CustomerABTest::class.java.getDeclaredConstructor().newInstance())
        } else {
            FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${networkResponse.message()} => ${response?.toString()}"))
            Failure(error = parseResponse(response = networkResponse))
        }
    } catch (exception: UnknownHostException) {
        // An unreachable host gives EmptyResult with no crash report. This catch must stay above
        // the general Exception catch, which would otherwise take it first.
        Failure(error = EmptyResult.instance)
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${exception.localizedMessage}"))
        Failure(error = UnexpectedError(exception))
    }
    emit(result)
}
