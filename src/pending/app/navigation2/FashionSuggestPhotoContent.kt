/*
 * Draws the camera preview for a scaffold content slot. Unless the pass is skipped, it builds a
 * navigation callback from the navigator, position and item id, then passes it on with the
 * tracker, view model and remapped flags.
 */
package app.navigation2

import L0.l
import L0.p_2
import content.CameraPreview
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator
import photo.NavigationCallback

/**
 * Content slot of the fashion suggest photo detail scaffold.
 */
class FashionSuggestPhotoContent(
    val itemId: Int,
    val position: Int,
    val updateFlags: Int,
    val navigator: DeepLinkNavigator,
    val suggestPhotoModel: FashionSuggestPhotoViewModel,
    val tracker: ScreenTrackingViewModel,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as l
        val changed = (p3 as Number).toInt()
        // When the changed bits equal 16 and the composer allows skipping, nothing is drawn.
        if ((changed and 0x51) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            // This callback is rebuilt on every pass that is not skipped.
            val callback = NavigationCallback(navigator, position, itemId, 2)
            // Two bit ranges of updateFlags are moved, and 0x1200 is always set; for example, 16
            // gives 2 plus 0, so the result is 0x1202.
            CameraPreview(
                itemId,
                position,
                tracker,
                suggestPhotoModel,
                callback,
                composer,
                updateFlags shr 3 and 0xe or 0x1200 or (updateFlags shl 3 and 0x70),
            )
        }
    }
}
