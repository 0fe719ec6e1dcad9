/*
 * Loads one offer by id from the repository's remote media source and emits an idle state, then a
 * single result state. A success without a body yields an Offer built by reflection from its
 * no-argument constructor. If Offer has no such constructor, getDeclaredConstructor throws and the
 * generic catch turns that into an unexpected failure.
 */
package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import app.models.Offer
import app.cart.ui.parseResponse
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import java.net.UnknownHostException

class FetchMediaSuspend(
    private val repository: CatalogRepository,
    private val mediaId: String
) {

    suspend fun collect(collector: FlowCollector<FetchResult<Offer>>) {

        collector.emit(IdleState.INSTANCE as FetchResult<Nothing>)

        val state = try {

            val getResponse = repository.mediaApi.getOffer(mediaId)

            if (getResponse.isSuccessful) {

                // no body: fall back to a default-constructed instance
                val items = getResponse.body() ?: Offer::class.java.getDeclaredConstructor().newInstance()

                Success(items)

            } else {

                FirebaseCrashlytics.getInstance().recordException(Exception(
                    "Network Error => ${getResponse.message()} => ${getResponse.body()?.toString()}"
                ))

                Failure(parseResponse(getResponse))

            }

        } catch (e: UnknownHostException) {

            Failure(EmptyResult.instance)

        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))

            Failure(UnexpectedError(e))

        }

        // The result is emitted after the try, so exactly one result follows the idle state on
        // every path through it.
        collector.emit(state)

    }

}
