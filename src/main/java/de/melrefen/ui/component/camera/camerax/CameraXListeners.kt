/*
 * Builds three listener objects once per activity and routes dialog outcomes back to
 * CameraXScannerActivity. Closing a product dialog, any answer to or dismissal of a general
 * dialog, and dismissal of a bonus-code dialog all call startScanning(). Errors and progress go to
 * the activity's own display methods.
 */
package de.melrefen.ui.component.camera.camerax

import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog

/**
 * Dialog listeners of the CameraX scanner: whenever a dialog over the scanner closes, scanning
 * starts again.
 */
class CameraXListeners(private val activity: CameraXScannerActivity) {

    val productDialogListener = object : ProductInfoDialog.ProductDialogListener {
        // Adding does not restart scanning; only the close button does.
        override fun onAddButtonClick() {}

        override fun onCloseButtonClick() {
            activity.startScanning()
        }

        override fun onShowErrorDialog(message: String) {
            activity.showErrorDialog(message, false)
        }

        override fun onShowProgress(show: Boolean) {
            activity.showProgress(show)
        }
    }

    val dialogInteractorListener = object : GeneralDialog.DialogInteractorListener {
        override fun onPositiveButtonClick() {
            activity.startScanning()
        }

        override fun onNegativeButtonClick() {
            activity.startScanning()
        }

        override fun onDismiss() {
            activity.startScanning()
        }
    }

    val bonusCodeCallback = object : BonusCodeDialog.BonusCodeCommunicator {
        // Nothing happens when the bonus dialog opens.
        override fun onShowDialog() {}

        override fun onDissmissedDialog() {
            activity.startScanning()
        }
    }
}
