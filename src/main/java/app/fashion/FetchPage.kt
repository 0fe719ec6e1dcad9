/*
 * Calls repository.mediaApi.updateBankAccount(page, request) inside a cold flow, so the request
 * runs again on every collection, and sorts each outcome into one of three Failure kinds or a
 * Success.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.MediaOrder
import app.models.MediaWriteBankAccount
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits IdleState first, then exactly one result. A null success body becomes an empty
 * MediaOrder, so collectors never see Success(null).
 */
fun FetchPage(
    repository: OrderRepository2,
    page: Int,
    request: MediaWriteBankAccount,
): Flow<FetchResult<Any>> {
    return flow {
        emit(IdleState.INSTANCE as FetchResult<Nothing>)
        val result: FetchResult<Any> = try {
            val response = repository.mediaApi.updateBankAccount(page, request)
            if (response.isSuccessful) {
                // If MediaOrder has no accessible no-arg constructor, this reflective call throws
                // and ends in the generic catch as Failure(UnexpectedError).
                Success(response.body() ?: MediaOrder::class.java.getDeclaredConstructor().newInstance())
            } else {
                // Only non-2xx responses reach this point; the HTTP message and body are logged as
                // a non-fatal exception before parseResponse builds the failure.
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                Failure(parseResponse(response))
            }
        } catch (e: UnknownHostException) {
            // This clause is checked before the generic one, so host resolution failures are not
            // reported to Crashlytics.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        emit(result)
    }
}
