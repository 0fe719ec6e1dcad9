/*
 * Runs the logistic-providers request inside a flow: it emits IdleState first, then exactly one
 * Success or Failure, so collectors see a loading step before each result. Failed responses and
 * unexpected exceptions are recorded to Crashlytics; an unknown host is not.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.cart.ui.parseResponse
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FetchResult<*>>.logisticProvidersRequest(
    logisticProvidersApi: LogisticsProvidersModule,
    reset: String,
    biographyId: String,
    hotelId: String
) {
    emit(IdleState.INSTANCE)
    val result = try {
        val response =
            logisticProvidersApi.logisticProvidersApi.getLogisticProviders(reset, biographyId, hotelId)
        if (response.isSuccessful) {
            // A null body becomes an empty list, so Success never wraps null.
            val result =
                response.body() ?: emptyList()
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
