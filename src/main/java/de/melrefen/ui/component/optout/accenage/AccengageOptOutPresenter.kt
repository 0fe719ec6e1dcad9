/*
 * Connects the Accengage opt-out screen to OptOutUseCase, reading and writing the flag there
 * without caching it.
 */
package de.melrefen.ui.component.optout.accenage

import android.os.Bundle

import de.melrefen.ui.base.Presenter
import de.melrefen.usecase.optOut.OptOutUseCase

import javax.inject.Inject

class AccengageOptOutPresenter @Inject constructor(private var optOutUseCase: OptOutUseCase) : Presenter<AccengageOptOutInteraction.View>(), AccengageOptOutInteraction.Presenter {

    public override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // init runs only if the view was already assigned, which initializePresenter does.
        view?.init()
    }

    fun isOptedOut(): Boolean {
        return optOutUseCase.isAccengageOptedOuted()
    }

    fun optOutAccengage(isEnabled: Boolean) {
        return optOutUseCase.optOutAccengage(isEnabled)
    }

}
