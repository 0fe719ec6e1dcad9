/*
 * Cold flow that, per collection, emits IdleState and then one result of
 * repository.fashionApi.markInvalidBankAccount(writeOrder), mapped to Success or to a Failure from
 * parseResponse, EmptyResult or UnexpectedError.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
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

fun FetchItemList(
    repository: OrderRepository,
    writeOrder: FashionWriteBankAccount,
): Flow<FetchResult<Any>> {
    return flow {
        emit(IdleState.INSTANCE as FetchResult<Nothing>)
        val result: FetchResult<Any> = try {
            val rawData = repository.fashionApi.markInvalidBankAccount(writeOrder)
            if (rawData.isSuccessful) {
                // A null success body becomes an empty list, so Success never carries null here.
                Success(rawData.body() ?: emptyList<Int>())
            } else {
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${rawData.message()} => ${rawData.body()}"))
                Failure(parseResponse(rawData))
            }
        } catch (e: UnknownHostException) {
            // A host lookup failure yields EmptyResult and, unlike the other failures, is not sent
            // to Crashlytics.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        emit(result)
    }
}
