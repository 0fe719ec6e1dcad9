/*
 * Adds a list of scanned item ids to the cart through the user API of UserStateStore, emitting an
 * idle state and then one result state. The ids are wrapped in a MediaScannedItemsAddToCart
 * request body. A successful reply without a body falls back to a MediaScannedItem made by
 * reflection from its no-argument constructor.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import kotlinx.coroutines.flow.FlowCollector
import app.models.MediaScannedItem
import app.models.MediaScannedItemsAddToCart
import app.cart.ui.parseResponse
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import java.net.UnknownHostException

class SaveListSuspend(
    private val repository: UserStateStore,
    private val items: List<String>
) {

    suspend fun collect(collector: FlowCollector<FetchResult<MediaScannedItem>>) {

        collector.emit(IdleState.INSTANCE as FetchResult<Nothing>)

        val state = try {

            val addToCartResponse = repository.userApi.addScannedItemToCart(
                MediaScannedItemsAddToCart(items)
            )

            if (addToCartResponse.isSuccessful) {

                // no body: fall back to a default-constructed instance
                val items = addToCartResponse.body() ?: MediaScannedItem::class.java.getDeclaredConstructor().newInstance()

                Success(items)

            } else {

                CrashReporter.getInstance().recordException(Exception(
                    "Network Error => ${addToCartResponse.message()} => ${addToCartResponse.body()?.toString()}"
                ))

                Failure(parseResponse(addToCartResponse))

            }

        } catch (e: UnknownHostException) {

            // An unknown host means the request reached no server, so the failure carries
            // EmptyResult and nothing is sent to Crashlytics.
            Failure(EmptyResult.instance)

        } catch (e: Exception) {

            CrashReporter.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))

            Failure(UnexpectedError(e))

        }

        collector.emit(state)

    }

}
