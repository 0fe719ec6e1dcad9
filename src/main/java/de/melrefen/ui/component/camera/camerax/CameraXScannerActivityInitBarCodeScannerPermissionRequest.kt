/*
 * Passed to showRationaleForCamera so the rationale can either ask again for the camera or report
 * refusal. The activity is held weakly, so a pending request keeps no finished activity alive and
 * does nothing once it is gone.
 */
package de.melrefen.ui.component.camera.camerax

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class CameraXScannerActivityInitBarCodeScannerPermissionRequest(target: CameraXScannerActivity) : PermissionRequest {
    private val weakTarget: WeakReference<CameraXScannerActivity?> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_INITBARCODESCANNER, REQUEST_INITBARCODESCANNER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForCamera()
    }
}
