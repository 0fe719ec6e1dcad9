/*
 * Connects the Adjust opt-out screen to OptOutUseCase. The property getter reads the flag anew on
 * each access, and the function of the same name writes it.
 */
package de.melrefen.ui.component.optout.adjust

import android.os.Bundle

import de.melrefen.ui.base.Presenter
import de.melrefen.usecase.optOut.OptOutUseCase

import javax.inject.Inject

class AdjustOptOutPresenter @Inject constructor(private var optOutUseCase: OptOutUseCase) : Presenter<AdjustOptOutInteraction.View>(), AdjustOptOutInteraction.Presenter {

    public override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // Does nothing if initializePresenter has not assigned the view yet.
        view?.init()
    }

    val optOutAdjust: Boolean
        get() = optOutUseCase.isAdjustOptOuted()

    fun optOutAdjust(isEnable: Boolean) {
        optOutUseCase.optOutAdjust(isEnable)
    }


}
