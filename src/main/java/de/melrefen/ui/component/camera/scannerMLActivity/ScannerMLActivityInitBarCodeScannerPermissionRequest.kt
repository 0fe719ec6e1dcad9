/*
 * Holds the scanner activity weakly so that a camera permission request waiting behind a rationale
 * can later either launch the system request or report denial. Once the activity has been
 * collected, neither action does anything.
 */
package de.melrefen.ui.component.camera.scannerMLActivity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ScannerMLActivityInitBarCodeScannerPermissionRequest(target: ScannerMLActivity) : PermissionRequest {

    private val weakTarget: WeakReference<ScannerMLActivity?> = WeakReference(target)

    override fun proceed() {
        // The activity may be gone by the time the user answers the rationale, and then proceeding
        // does nothing at all.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_INITBARCODESCANNER,
            REQUEST_INITBARCODESCANNER
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForCamera()
    }
}
