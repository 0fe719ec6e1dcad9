/*
 * Camera-permission flow for the scanner. initBarCodeScannerWithPermissionCheck starts the scanner
 * at once when permission is granted, otherwise it shows a rationale or asks the system. The
 * activity's result callback must forward to onRequestPermissionsResult to finish the flow.
 */
@file:JvmName("CameraXScannerActivityPermissionsDispatcher")

package de.melrefen.ui.component.camera.camerax

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// Permission Code
internal const val REQUEST_INITBARCODESCANNER = 0
internal val PERMISSION_INITBARCODESCANNER = arrayOf("android.permission.CAMERA")

fun CameraXScannerActivity.initBarCodeScannerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITBARCODESCANNER)) {
        initBarCodeScanner()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITBARCODESCANNER)) {
            showRationaleForCamera(CameraXScannerActivityInitBarCodeScannerPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_INITBARCODESCANNER, REQUEST_INITBARCODESCANNER)
        }
    }
}

/**
 * Results for any other request code are ignored.
 */
fun CameraXScannerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_INITBARCODESCANNER) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            initBarCodeScanner()
        } else {
            // A denial with no rationale left to show means the system will no longer ask, so
            // showNeverAskForCamera runs instead of showDeniedForCamera.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITBARCODESCANNER)) {
                showNeverAskForCamera()
            } else {
                showDeniedForCamera()
            }
        }
    }
}
