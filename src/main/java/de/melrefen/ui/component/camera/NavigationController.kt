/*
 * Forwards requests to open the scanner screen, with their finish and bonus-dialog flags, directly
 * to CameraXScannerActivity.
 */
package de.melrefen.ui.component.camera

import android.app.Activity
import de.melrefen.ui.component.camera.camerax.CameraXScannerActivity

object NavigationController {
    fun openScannerActivityWithAnimation(activity: Activity, finishCurrentActivity: Boolean, showBonusCodeDialog: Boolean) {
        CameraXScannerActivity.openScannerActivityWithAnimation(activity, finishCurrentActivity, showBonusCodeDialog)
    }
}
