/*
 * Gates scanner setup behind the CAMERA permission. The check starts the scanner at once if the
 * permission is already held. Otherwise it either shows a rationale that can request the
 * permission later or requests it directly. The system's answer must be passed to
 * onRequestPermissionsResult to complete the flow.
 */
package de.melrefen.ui.component.scannerMLActivity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Shared by the request and the result handler, so the result is matched to the scanner flow.
 */
internal const val REQUEST_INITBARCODESCANNER = 0

internal val PERMISSION_INITBARCODESCANNER = arrayOf(Manifest.permission.CAMERA)

/**
 * Other request codes are ignored. A denial for which no rationale may be shown is treated as
 * "never ask again".
 */
fun ScannerMLActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INITBARCODESCANNER -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> initBarCodeScanner()
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITBARCODESCANNER) -> showNeverAskForCamera()
                else -> showDeniedForCamera()
            }
        }
    }
}

fun ScannerMLActivity.initBarCodeScannerWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(this, *PERMISSION_INITBARCODESCANNER) -> {
            initBarCodeScanner()
        }
        PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITBARCODESCANNER) -> {
            showRationaleForCamera(ScannerMLActivityInitBarCodeScannerPermissionRequest(this))
        }
        else -> {
            ActivityCompat.requestPermissions(this, PERMISSION_INITBARCODESCANNER, REQUEST_INITBARCODESCANNER)
        }
    }
}
