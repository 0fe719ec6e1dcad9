/*
 * Sends the user's payment and return decision preference to the user API and reports to a flow
 * collector: IdleState first, then one Success holding the returned preference, or one Failure.
 * Whatever their names suggest, requestFilter and requestSort fill the paymentDecision and
 * returnDecision fields of the request.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.CustomerPaymentDecision
import app.models.CustomerReturnDecision
import app.models.MediaPaymentReturnDecisionPreference
import app.models.MediaPaymentReturnDecisionPreferenceRequest
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.NoInternetConnection
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal class LoadOrdersContinuation(
    private val repository: UserSessionManager,
    private val requestFilter: CustomerPaymentDecision,
    private val requestSort: CustomerReturnDecision) {

    suspend fun load(collector: FlowCollector<FetchResult<*>>) {

        // Each call emits twice: this idle marker, then the result.
        collector.emit(IdleState.INSTANCE)

        val result = try {

            val preference = MediaPaymentReturnDecisionPreferenceRequest(
                paymentDecision = requestFilter,
                returnDecision = requestSort
            )
            val response = repository.userApi.updateDecisionPreference(preference)

            when {
                // An empty body is replaced by a reflectively constructed default, which needs an
                // accessible no-arg constructor; otherwise the exception is caught below and
                // becomes Unexpected.
                response.isSuccessful -> Success(response.body() ?: MediaPaymentReturnDecisionPreference::class.java.getDeclaredConstructor().newInstance())
                else -> {

                    FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))

                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {

            // Listed before the general Exception handler, which would otherwise also catch it.
            Failure(NoInternetConnection)
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }

        collector.emit(result)
    }
}
