/*
 * Presenter for the rating dialog; it runs the base initialization and then asks the attached
 * view, if there is one, to set up its UI.
 */
package de.melrefen.ui.component.dialogs.appRatingDialog

import android.os.Bundle
import de.melrefen.ui.base.Presenter
import javax.inject.Inject

class RateAppDialogPresenter @Inject constructor() : Presenter<RateAppContract.View>(), RateAppContract.Presenter {

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        view?.initUI()
    }
}
