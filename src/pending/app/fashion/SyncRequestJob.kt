/*
 * Loads the user's scanned items through the user API and emits IdleState, then one Success or
 * Failure, in the same order as fetchAttempt.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.models.MediaScannedItem
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

suspend fun FlowCollector<FetchResult<*>>.syncRequest(
    owner: UserStateStore
) {
    emit(IdleState.INSTANCE)
    // Non-2xx responses are logged and converted by parseResponse. An unknown host becomes
    // EmptyResult without logging. Any other exception is logged and wrapped as Unexpected.
    val fetchResult = try {
        val body =
            owner.userApi.getScannedItems()
        val bodyResponse = body.body()
        if (body.isSuccessful) {
            // An empty successful body yields a MediaScannedItem built by reflection instead of a
            // failure.
            Success(
                data = bodyResponse ?: MediaScannedItem::class.java.getDeclaredConstructor()
                    .newInstance()
            )
        } else {
            CrashReporter.getInstance()
                .recordException(Exception("Network Error => ${body.message()} => ${bodyResponse?.toString()}"))
            Failure(parseResponse(body))
        }
    } catch (e: UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        CrashReporter.getInstance()
            .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }
    emit(fetchResult)
}
