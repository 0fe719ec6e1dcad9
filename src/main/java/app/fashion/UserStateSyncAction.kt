/*
 * Decides, for each auth and marketplace pair, whether to load the cart summary, and stores a
 * successful summary in the repository's result flow. The shared reference holds the last handled
 * status, and only its class is compared. Logged-in and error statuses count as handled only once
 * a marketplace Success is present. The summary is fetched only when that marketplace's
 * configuration reports fashion enabled.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.cart.ui.parseResponse
import app.models.CartSummary
import app.models.MarketplaceDetails
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlin.jvm.internal.Ref
import java.net.UnknownHostException
import app.fashion.LoggedIn
import app.fashion.Action

class UserStateSyncAction(
	private val current: Ref.ObjectRef<Action>,
	private val repository: FashionRepository,
) {

	suspend operator fun invoke(pair: Pair<Action, FetchResult<*>>) {

		val authStatus = pair.first
		val marketplaceResult = pair.second

		// Only react when the kind of auth status changes
		if (current.element.javaClass == authStatus.javaClass) {
			// UserStateCollector seeds the reference with ErrorResult, so an initial error status
			// returns here without fetching anything.
			return
		}
		// Recorded once the status is handled; a logged-in or error status waits for the marketplace.
		if (authStatus !is LoggedIn && authStatus !is ErrorResult) {
			current.element = authStatus
			return
		}

		// A non-Success marketplace result leaves the status unrecorded, so a later Success still loads.
		val marketplace = (marketplaceResult as? Success<*>)?.data as MarketplaceDetails?
		if (marketplace == null) {
			return
		}
		current.element = authStatus
		val configInfo = marketplace.configuration

		// The status is already recorded at this point. With a null configuration or a null or
		// false hasFashion, this status class is not tried again until the status changes kind.
		if (configInfo?.hasFashion != true) {
			return
		}

		val result = try {
			val response = repository.fashionApi.getCartSummary()
			val brandsBody = response.body()

			if (response.isSuccessful) {
				Success(brandsBody ?: CartSummary::class.java.getDeclaredConstructor().newInstance())
			} else {
				// The message and any body are logged before the error response is parsed into a
				// failure.
				FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${brandsBody?.toString() ?: "null"}"))
				Failure(parseResponse(response))
			}
		} catch (e: UnknownHostException) {
			Failure(EmptyResult.instance)
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
			Failure(UnexpectedError(e))
		}

		// Failures are dropped here, so resultFlow keeps any earlier summary.
		if (result is Success) {
			repository.resultFlow.value = result.data
		}
	}
}
