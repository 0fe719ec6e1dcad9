/*
 * Fetches pickup dates for one item, fixed by id and type at construction, and reports to a flow
 * collector: each load emits IdleState, then one Success or Failure. HTTP errors and unexpected
 * exceptions are logged to Crashlytics before they become a Failure.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.PickupDates
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.NoInternetConnection
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal class FetchItemContinuation(
    private val api: LogisticsProvidersHolder,
    private val itemId: String,
    private val itemType: String) {

    suspend fun load(collector: FlowCollector<FetchResult<*>>) {

        collector.emit(IdleState.INSTANCE)

        val result = try {

            val response = api.logisticProvidersApi.getPickupDates(
                itemId,
                itemType
            )

            when {
                // A successful response without a body still counts as Success, carrying
                // PickupDates with an empty list.
                response.isSuccessful -> Success(response.body() ?: PickupDates(emptyList()))
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))

                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {

            // Caught ahead of the general handler because it is also an Exception; offline errors
            // become NoInternetConnection and are not logged.
            Failure(NoInternetConnection)
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }

        collector.emit(result)
    }
}
