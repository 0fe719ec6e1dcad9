/*
 * Fetches the terms and conditions version and reports to a flow collector: IdleState first, then
 * one Success or Failure, with HTTP errors and unexpected exceptions logged to Crashlytics.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.TermsAndConditionsVersion
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.NoInternetConnection
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal class FetchStatusContinuation(private val api: UserDependencies) {

    suspend fun load(collector: FlowCollector<FetchResult<*>>) {

        collector.emit(IdleState.INSTANCE)

        val result = try {

            val response = api.staticContentApi.getTermsAndConditions()

            when {
                // With an empty body the model is built through its no-arg constructor by
                // reflection; if that constructor is missing or inaccessible, the exception lands
                // in the Exception handler below and becomes Failure(Unexpected).
                response.isSuccessful -> Success(response.body() ?: TermsAndConditionsVersion::class.java.getDeclaredConstructor().newInstance())
                else -> {

                    FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))

                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {

            Failure(NoInternetConnection)
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }

        collector.emit(result)
    }
}
