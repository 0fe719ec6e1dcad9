/*
 * A composable lambda with two modes, fixed by which public constructor is used: kind 0 shows
 * CameraPreviewDialog and kind 1 shows PermissionRationale. The untyped fields content and tracker
 * hold the modifier and the optional value in kind 0, and the navigator and the tracker in kind 1.
 * In invoke they are cast back according to kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fashion.suggestphoto

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator
import screens.CameraPreviewDialog
import views.PermissionRationale

internal class SuggestPhotoDialogLambda private constructor(
    private val kind: Int,
    private val width: Int,
    private val height: Int,
    private val flags: Int,
    private val content: Any?,
    private val tracker: Any?,
) : (Composer, Int) -> Unit {

    constructor(
        width: Int,
        height: Int,
        flags: Int,
        navigator: DeepLinkNavigator,
        viewModel: FashionSuggestPhotoViewModel,
        tracker: ScreenTrackingViewModel,
    ) : this(1, width, height, flags, navigator, tracker)

    constructor(
        modifier: Modifier,
        width: Int,
        height: Int,
        value: Int?,
        changed: Int,
        flags: Int,
    ) : this(0, width, height, flags, modifier, value)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 passes a fixed 1 as changed and hands the stored flags through unchanged as
            // the last argument. Kind 1 ignores the incoming changed value and sets the lowest
            // flag bit through updateChangedFlags.
            0 -> CameraPreviewDialog(content as Modifier, width, height, tracker as Int?, composer, 1, flags)
            else -> PermissionRationale(width, height, content as DeepLinkNavigator, tracker as ScreenTrackingViewModel, composer, updateChangedFlags(flags or 1))
        }
    }
}
