/*
 * A composable lambda that forwards the captured size, tracker, view model, index and enabled flag
 * to CameraPreview. It ignores the incoming changed argument and passes its stored flags, with the
 * lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fashion.suggestphoto

import androidx.compose.ui.Modifier
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.CameraPreview

internal class ScreenContentLambda(
    private val width: Int,
    private val height: Int,
    private val tracker: ScreenTrackingViewModel,
    private val viewModel: FashionSuggestPhotoViewModel,
    private val index: Int,
    private val enabled: Boolean,
    modifier: Modifier,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting the lowest bit turns a stored 0 into 1 and a stored 6 into 7 before
        // updateChangedFlags runs.
        CameraPreview(width, height, tracker, viewModel, index, enabled, composer, updateChangedFlags(flags or 1))
    }
}
