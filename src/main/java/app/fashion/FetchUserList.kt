/*
 * Cold flow that emits IdleState, then the outcome of
 * repository.mediaApi.markInvalidBankAccount(writeOrder) as one Success or Failure, and re-runs
 * the request on every collection.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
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

fun FetchUserList(
    repository: OrderRepository2,
    writeOrder: MediaWriteBankAccount,
): Flow<FetchResult<Any>> {
    return flow {
        emit(IdleState.INSTANCE as FetchResult<Nothing>)
        val result: FetchResult<Any> = try {
            val rawData = repository.mediaApi.markInvalidBankAccount(writeOrder)
            if (rawData.isSuccessful) {
                // A null success body becomes an empty List<Int> rather than Success(null).
                Success(rawData.body() ?: emptyList<Int>())
            } else {
                // A non-fatal report carrying the HTTP message and body is recorded before
                // parseResponse maps the error response.
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${rawData.message()} => ${rawData.body()}"))
                Failure(parseResponse(rawData))
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            // Any other exception, including one thrown by the call itself, is reported and
            // wrapped in UnexpectedError.
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        emit(result)
    }
}
