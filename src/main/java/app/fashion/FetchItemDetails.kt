/*
 * Returns a cold flow that, on each collection, emits IdleState, calls
 * repository.fashionApi.updateBankAccount(itemId, writeBankAccount) and then emits one Success or
 * Failure.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.FashionOrder
import app.models.FashionWriteBankAccount
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun FetchItemDetails(
    repository: OrderRepository,
    itemId: Int,
    writeBankAccount: FashionWriteBankAccount,
): Flow<FetchResult<Any>> {
    return flow {
        emit(IdleState.INSTANCE as FetchResult<Nothing>)
        val result: FetchResult<Any> = try {
            val rawData = repository.fashionApi.updateBankAccount(itemId, writeBankAccount)
            if (rawData.isSuccessful) {
                // A null body is replaced by a FashionOrder built by reflection; if that class has
                // no accessible no-arg constructor, the call throws and the generic catch turns it
                // into Failure(UnexpectedError).
                Success(rawData.body() ?: FashionOrder::class.java.getDeclaredConstructor().newInstance())
            } else {
                // Non-2xx responses are reported to Crashlytics as non-fatal exceptions before
                // parseResponse maps them.
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${rawData.message()} => ${rawData.body()}"))
                Failure(parseResponse(rawData))
            }
        } catch (e: UnknownHostException) {
            // This clause comes before the generic one, so host lookup failures become EmptyResult
            // without a Crashlytics report.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        emit(result)
    }
}
