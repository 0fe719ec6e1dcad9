/*
 * Forwards scanner navigation to ScannerMLActivity's own launcher, passing on whether to finish
 * the caller and whether to show the bonus code dialog.
 */
package de.melrefen.ui.component.scannerMLActivity

import android.app.Activity

object NavigationController {
    fun openScannerActivityWithAnimation(activity: Activity, finishCurrentActivity: Boolean, showBonusCodeDialog: Boolean) {
        ScannerMLActivity.openScannerMLActivityWithAnimation(activity, finishCurrentActivity, showBonusCodeDialog)
    }
}
