/*
 * A coroutine body that uploads the bitmap, with its width and height, through the catalog
 * repository and follows the resulting flow. It runs UploadStartCoroutine when collection starts
 * and UploadResultCoroutine for each emitted value.
 */
package app.fashion.suggestphoto

import android.graphics.Bitmap
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

internal class UploadPhotoCoroutine(
    private val viewModel: FashionSuggestPhotoViewModel,
    private val width: Int,
    private val height: Int,
    private val bitmap: Bitmap,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.catalogRepository

        // collectLatest cancels a result handler that is still running when a newer value arrives,
        // and invoke suspends until the flow completes.
        repository.uploadPhotoOfCondition(width, height, bitmap)
            .onStart(UploadStartCoroutine(viewModel, null))
            .collectLatest(UploadResultCoroutine(viewModel, null))
    }
}
