/*
 * Gates scanner start-up behind the camera permission. The check function starts the scanner at
 * once when the permission is granted, and otherwise shows a rationale or asks the system. The
 * activity must pass the system result to the handler below, which starts the scanner or reports
 * the denial.
 */
@file:JvmName("ScannerMLActivityPermissionsDispatcher")

package de.melrefen.ui.component.camera.scannerMLActivity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// Permission Code
internal const val REQUEST_INITBARCODESCANNER = 1
internal val PERMISSION_INITBARCODESCANNER = arrayOf("android.permission.CAMERA")

fun ScannerMLActivity.initBarCodeScannerWithPermissionCheck() {
    // When the permission is already granted, no dialog appears and the scanner starts right away.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITBARCODESCANNER)) {
        initBarCodeScanner()
    } else {
        // The request object given to the rationale issues the same request code later through
        // proceed, or reports denial through cancel.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITBARCODESCANNER)) {
            showRationaleForCamera(ScannerMLActivityInitBarCodeScannerPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_INITBARCODESCANNER, REQUEST_INITBARCODESCANNER)
        }
    }
}

fun ScannerMLActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    if (requestCode == REQUEST_INITBARCODESCANNER) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            initBarCodeScanner()
        } else {
            // After a denial, a false rationale flag means the user chose not to be asked again,
            // so a different message is shown than for a plain denial.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITBARCODESCANNER)) {
                showNeverAskForCamera()
            } else {
                showDeniedForCamera()
            }
        }
    }
}
