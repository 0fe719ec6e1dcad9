/*
 * Sends one voucher update for a fixed item to the fashion API and reports to the given collector:
 * first an idle state, then exactly one Success or Failure. A successful response with no body
 * becomes a new FashionOrder built through its no-argument constructor. An error response is
 * logged to Crashlytics and then parsed into a failure.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.cart.ui.parseResponse
import app.models.FashionOrder
import app.models.FashionOrdersCodeAdd
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

class FetchItemDetailsSuspend(
	private val repository: OrderRepository2,
	private val itemId: Int,
	private val itemType: String
) {

	suspend operator fun invoke(collector: FlowCollector<FetchResult<*>>) {
		// Emitted before the request starts, so collectors can show loading while the call
		// suspends.
		collector.emit(IdleState.INSTANCE)

		val result = try {
			val response = repository.fashionApi.updateOrderVoucher(itemId, FashionOrdersCodeAdd(itemType))
			val brandsBody = response.body()

			if (response.isSuccessful) {
				Success(brandsBody ?: FashionOrder::class.java.getDeclaredConstructor().newInstance())
			} else {
				FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${brandsBody?.toString() ?: "null"}"))
				Failure(parseResponse(response))
			}
		} catch (e: UnknownHostException) {
			// This clause comes before the general Exception clause, so a missing host becomes an
			// empty-result failure and is not logged.
			Failure(EmptyResult.instance)
		} catch (e: Exception) {
			// Any other exception is logged with its message and wrapped as an unexpected failure.
			FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
			Failure(UnexpectedError(e))
		}
		collector.emit(result)
	}
}
