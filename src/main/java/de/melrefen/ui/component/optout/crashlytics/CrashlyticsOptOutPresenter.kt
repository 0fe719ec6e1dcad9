/*
 * Exposes the Crashlytics opt-out flag as one property backed by OptOutUseCase, with no field of
 * its own.
 */
package de.melrefen.ui.component.optout.crashlytics

import android.os.Bundle

import de.melrefen.ui.base.Presenter
import de.melrefen.usecase.optOut.OptOutUseCase
import de.melrefen.utils.Utils

import javax.inject.Inject

class CrashlyticsOptOutPresenter @Inject constructor(private var optOutUseCase: OptOutUseCase) : Presenter<CrashlyticsOptOutInteraction.View>(), CrashlyticsOptOutInteraction.Presenter {


    public override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // Runs init only once the view has been assigned by initializePresenter.
        view?.init()
    }

    var optOutCrashlytics: Boolean
        get() {
            return optOutUseCase.isCrashlyticsOptOut()
        }
        set(isEnable) {
            // Stores the flag first, then hands the same value to
            // Utils.setFirebaseCrashlyticsEnabled, so both calls receive identical input.
            optOutUseCase.setOptOutCrashlytics(isEnable)
            Utils.setFirebaseCrashlyticsEnabled(isEnable)
        }


}
