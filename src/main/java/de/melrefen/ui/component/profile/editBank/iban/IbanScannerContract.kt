/*
 * Contract for the IBAN scanner screen; the view side must be able to start the camera.
 */
package de.melrefen.ui.component.profile.editBank.iban

import de.melrefen.ui.base.listeners.BaseView

interface IbanScannerContract {
    interface View : BaseView {
        fun startCamera()

    }

    interface Presenter {

    }
}
