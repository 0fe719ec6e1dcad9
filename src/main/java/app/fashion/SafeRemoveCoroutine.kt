/*
 * Deletes one cart item by itemId through mediaApi and reports the outcome to the collector as
 * IdleState, followed by one Success or Failure. The flow has the same shape as the fetch
 * coroutines: error responses keep their parsed error, unexpected exceptions are logged and
 * wrapped, and a missing host maps to EmptyResult.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.MediaOrder
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class SafeRemoveCoroutine(
    private val repository: OrderRepository2,
    private val itemId: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<FetchResult<*>>) {
        collector.emit(IdleState.INSTANCE)
        val result = try {
            val resp = repository.mediaApi.deleteCartItem(itemId)
            val body = resp.body()
            if (resp.isSuccessful) {
                // The delete call counts as a success even with a null body, in which case the
                // Success holds a newly constructed empty MediaOrder.
                Success(body ?: MediaOrder::class.java.getDeclaredConstructor().newInstance())
            } else {
                val msg = "Network Error => ${resp.message()} => $body"
                FirebaseCrashlytics.getInstance().recordException(Exception(msg))
                Failure(parseResponse(resp))
            }
        } catch (ex: UnknownHostException) {
            // An unresolved host maps to EmptyResult and is not sent to FirebaseCrashlytics.
            Failure(EmptyResult.instance)
        } catch (ex: Exception) {
            val msg = "Unexpected Error => ${ex.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(ex))
        }
        collector.emit(result)
    }
}
