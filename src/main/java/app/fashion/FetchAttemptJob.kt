/*
 * Requests one page of fashion offers through the repository's API and reports it to the collector
 * as IdleState and then one Success or Failure. HTTP errors and other exceptions are recorded with
 * Crashlytics before becoming failures.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.FashionOffer
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.fashion.CatalogRepository
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

suspend fun FlowCollector<FetchResult<*>>.fetchAttempt(
    store: CatalogRepository,
    pageNumber: Int,
    pageSize: Int,
    query: String
) {
    emit(IdleState.INSTANCE)
    val fetchResult = try {
        val body = store.fashionApi.getOffer(pageNumber, pageSize, query)
        val bodyResponse = body.body()
        if (body.isSuccessful) {
            // A successful response with an empty body still counts as Success, holding a
            // FashionOffer built by reflection from its no-argument constructor.
            Success(
                data = bodyResponse ?: FashionOffer::class.java.getDeclaredConstructor()
                    .newInstance()
            )
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Network Error => ${body.message()} => ${bodyResponse?.toString()}"))
            Failure(parseResponse(body))
        }
    } catch (e: UnknownHostException) {
        // An unknown host becomes an EmptyResult failure and, unlike other errors, is not
        // recorded.
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }
    emit(fetchResult)
}
