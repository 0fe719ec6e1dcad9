/*
 * Uploads a bitmap with its width and height to the fashion API and emits an idle state followed
 * by one result. Before the status is checked, any response body that has an id is stored with the
 * bitmap in the repository's pendingResults map. When the body is missing, success falls back to a
 * FashionImageOffer built by reflection. Failures are reported to Crashlytics, except for
 * unknown-host errors.
 */
package app.fashion

import android.graphics.Bitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import app.models.FashionImageOffer
import app.cart.ui.buildImagePart
import app.cart.ui.parseResponse
import app.fashion.offer.FashionOfferWithImage
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import java.net.UnknownHostException

class UploadBitmapSuspend(
    private val repository: CatalogRepository,
    private val width: Int,
    private val height: Int,
    private val bitmap: Bitmap
) {

    suspend fun collect(collector: FlowCollector<FetchResult<FashionImageOffer>>) {

        collector.emit(IdleState.INSTANCE as FetchResult<Nothing>)

        val state = try {

            val getResponse = repository.fashionApi.uploadImageOffer(width, height, buildImagePart(bitmap))

            val processed = getResponse.body()

            // remember the uploaded bitmap under the offer's id
            if (processed != null && processed.id != null) {

                // processed.id is non-null here because the check above reads the same property.
                // toString gives the String key that the map needs.
                repository.pendingResults[processed.id.toString()] = FashionOfferWithImage(processed, bitmap)

            }

            if (getResponse.isSuccessful) {

                // no body: fall back to a default-constructed instance
                val items = getResponse.body() ?: FashionImageOffer::class.java.getDeclaredConstructor().newInstance()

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

        // The result is emitted outside the try, so each path, whether success, server error or
        // exception, ends in exactly one emission after the idle state.
        collector.emit(state)

    }

}
