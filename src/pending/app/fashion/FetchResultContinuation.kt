/*
 * Fetches a MediaCart through mediaApi and passes a Success or Failure to publishState with false.
 * HTTP errors and unexpected exceptions are reported to Crashlytics.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.models.MediaCart
import app.offer.state.Failure
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException

suspend fun FashionSearchRepository.fetchResult() {
    val result = try {
        val response = mediaApi.fetchBrand()
        val body = response.body()
        if (response.isSuccessful) {
            // A null body on success becomes a default MediaCart.
            Success(body ?: MediaCart())
        } else {
            CrashReporter.getInstance().recordException(Exception("Network Error => ${response.code()} => ${body.toString()}"))
            Failure(parseResponse(response))
        }
    } catch (e: UnknownHostException) {
        // An unknown host yields EmptyResult with no crash report.
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        CrashReporter.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }
    publishState(result, false)
}
