/*
 * Sends a password reset inside a flow. It emits IdleState first, then one Success or Failure,
 * using the same error mapping as the other request helpers.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.cart.ui.parseResponse
import app.models.PasswordReset
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FetchResult<*>>.userRequest(
    userApi: UserSessionManager,
    reset: String,
    biographyId: String,
    hotelId: String
) {
    emit(IdleState.INSTANCE)
    val result = try {
        // The three strings go into PasswordReset in the order received, and the call goes through
        // the manager's userApi property.
        val response = userApi.userApi.resetPassword(PasswordReset(reset, biographyId, hotelId))
        if (response.isSuccessful) {
            // A missing body on success still yields Success, carrying Unit instead of null.
            val result = response.body() ?: Unit
            Success(result)
        } else {
            val errMsg = "Network Error => ${response.message()} => ${response.body()?.toString()}"
            FirebaseCrashlytics.getInstance().recordException(Exception(errMsg))
            Failure(parseResponse(response))
        }
    } catch (e: java.net.UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        val errMsg = "Unexpected Error => ${e.localizedMessage}"
        FirebaseCrashlytics.getInstance().recordException(Exception(errMsg))
        Failure(UnexpectedError(e))
    }
    emit(result)
}
