/*
 * Injectable presenter for the IBAN scanner screen, adding nothing to its Presenter base.
 */
package de.melrefen.ui.component.profile.editBank.iban

import de.melrefen.ui.base.Presenter
import javax.inject.Inject

class IbanScannerPresenter @Inject constructor() :
    Presenter<IbanScannerContract.View?>(), IbanScannerContract.Presenter {
}
