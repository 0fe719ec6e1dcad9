/*
 * Loads marketplace details for the repository's marketplace. It writes the outcome straight into
 * customerState rather than emitting into a flow, and sets no idle state beforehand.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.cart.ui.parseResponse
import app.models.MarketplaceDetails
import app.offer.state.Failure
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError

suspend fun MarketplaceRepository.loadStaticContent() {
    val flow = customerState
    flow.value = try {
        val response = marketplaceDetailsApi.getMarketplaceDetails(marketplace.marketplace)
        if (response.isSuccessful) {
            // A null success body is replaced by a MarketplaceDetails built reflectively with no
            // arguments. If that constructor is missing, the thrown exception reaches the general
            // catch and becomes an UnexpectedError failure.
            val result =
                response.body() ?: MarketplaceDetails::class.java.getDeclaredConstructor()
                    .newInstance()
            Success(result)
        } else {
            val errMsg = "Network Error => ${response.message()} => ${response.body()?.toString()}"
            FirebaseCrashlytics.getInstance().recordException(Exception(errMsg))
            Failure(parseResponse(response))
        }
    } catch (e: java.net.UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        val errMsg =
            "Unexpected Error => ${e.localizedMessage}"
        FirebaseCrashlytics.getInstance().recordException(Exception(errMsg))
        Failure(UnexpectedError(e))
    }
}
