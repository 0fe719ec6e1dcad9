/*
 * Sends a FashionCartItemAdd built from query, pageIndex and pageSize to fashionApi.addCartItem
 * and reports the outcome to the collector. IdleState is emitted first and the final FetchResult
 * second. Error responses are parsed by parseResponse, and exceptions other than
 * UnknownHostException are wrapped as Unexpected. CrashReporter is FirebaseCrashlytics under an
 * import alias.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.FashionCart
import app.models.FashionCartItemAdd
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.net.UnknownHostException

class SafeSearchCoroutine(
    private val repository: FashionRepository,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<FetchResult<*>>) {
        collector.emit(IdleState.INSTANCE)
        val result = try {
            val resp = repository.fashionApi.addCartItem(
                cartItemAdd = FashionCartItemAdd(query, pageIndex, pageSize)
            )
            val body = resp.body()
            if (resp.isSuccessful) {
                // A null body on success is replaced by a FashionCart made through its no-argument
                // constructor, so the Success result never holds null.
                Success(body ?: FashionCart::class.java.getDeclaredConstructor().newInstance())
            } else {
                val msg = "Network Error => ${resp.message()} => $body"
                CrashReporter.getInstance().recordException(Exception(msg))
                Failure(parseResponse(resp))
            }
        } catch (ex: UnknownHostException) {
            // This catch must come before the generic Exception catch. Otherwise a failed host
            // lookup would be logged and reported as Unexpected instead of EmptyResult.
            Failure(EmptyResult.instance)
        } catch (ex: Exception) {
            val msg = "Unexpected Error => ${ex.localizedMessage}"
            CrashReporter.getInstance().recordException(Exception(msg))
            Failure(UnexpectedError(ex))
        }
        collector.emit(result)
    }
}
