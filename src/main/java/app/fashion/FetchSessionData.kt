/*
 * Fetches the current user through userSessionManager.userApi.getUser() and maps the outcome to an
 * Action in sessionState: ErrorResult on Failure, LoggedIn on Success. The try/catch first turns
 * the call into a FetchResult, then the when maps it. No IdleState is published, and sessionState
 * is assigned only after the mapping finishes. An exception thrown during the mapping escapes the
 * function and leaves sessionState unchanged.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.Customer
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow
import app.fashion.LoggedIn

suspend fun FetchSessionData(
    userSessionManager: UserSessionManager,
    sessionState: MutableStateFlow<Action>
) {
    sessionState.value = try {
        val rawData = userSessionManager.userApi.getUser()
        if (rawData.isSuccessful) {
            Success(rawData.body() ?: Customer::class.java.getDeclaredConstructor().newInstance())
        } else {
            FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${rawData.message()} => ${rawData.body()}"))
            Failure(parseResponse(rawData))
        }
    } catch (e: UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }.let {
        when (it) {
            // The try block never produces IdleState, so this branch and the else branch only
            // guard against impossible values.
            IdleState.INSTANCE -> throw IllegalStateException("Unexpected")
            is Failure -> ErrorResult(it.error)
            is Success<*> -> {
                // The cast holds because the only Success built above wraps a Customer.
                val user = it.data as Customer
                // The customer code is set from the email before the LoggedIn is published.
                userSessionManager.brazeManager.setCustomerCode(user.email)
                // Each nullable field becomes Success(value) when present and null when absent;
                // for example, a user with an address but no PayPal account yields
                // Success(address) and null.
                LoggedIn(
                    user,
                    user.address?.let { address -> Success(address) },
                    user.bankAccount?.let { account -> Success(account) },
                    user.paypalAccount?.let { account -> Success(account) },
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
