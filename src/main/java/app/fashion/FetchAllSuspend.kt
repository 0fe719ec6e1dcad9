/*
 * Fetches the country list and reports to a flow collector in two emissions: an idle state first,
 * then a success with the list or a failure. Unsuccessful responses and unexpected exceptions are
 * recorded in Crashlytics. An unknown host becomes an empty-result failure that is not reported.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import app.cart.ui.parseResponse
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import java.net.UnknownHostException
import app.models.Country

class FetchAllSuspend(
    private val repository: CountriesDependencies,
) {

    suspend fun collect(collector: FlowCollector<FetchResult<List<Country>>>) {

        collector.emit(IdleState.INSTANCE as FetchResult<Nothing>)

        val state = try {

            val deleteResponse = repository.countriesApi.getCountries()

            if (deleteResponse.isSuccessful) {

                // no body: fall back to an empty list
                val items = deleteResponse.body() ?: emptyList()

                Success(items)

            } else {

                FirebaseCrashlytics.getInstance().recordException(Exception(
                    "Network Error => ${deleteResponse.message()} => ${deleteResponse.body()?.toString()}"
                ))

                // parseResponse builds the failure's error from the unsuccessful response.
                Failure(parseResponse(deleteResponse))

            }

        } catch (e: UnknownHostException) {

            // UnknownHostException is caught before the general Exception branch, so host lookup
            // failures, such as having no network, are never sent to Crashlytics.
            Failure(EmptyResult.instance)

        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))

            Failure(UnexpectedError(e))

        }

        collector.emit(state)

    }

}
