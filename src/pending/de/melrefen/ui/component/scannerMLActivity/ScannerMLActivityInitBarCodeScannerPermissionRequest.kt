/*
 * Wraps the scanner activity for the PermissionsDispatcher rationale flow. proceed asks the system
 * for the camera permission, and cancel shows the denied message. Both do nothing once the weakly
 * held activity has been collected.
 */
package de.melrefen.ui.component.scannerMLActivity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ScannerMLActivityInitBarCodeScannerPermissionRequest(target: ScannerMLActivity) : PermissionRequest {
    private val weakTarget: WeakReference<ScannerMLActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_INITBARCODESCANNER, REQUEST_INITBARCODESCANNER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForCamera()
    }
}
