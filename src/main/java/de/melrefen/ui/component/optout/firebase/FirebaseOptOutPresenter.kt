/*
 * Passes the opt-out switch through to OptOutUseCase. The property reads the stored flag and the
 * method writes a new one. initialize calls the view's init only after the base setup has run.
 */
package de.melrefen.ui.component.optout.firebase

import android.os.Bundle
import de.melrefen.ui.base.Presenter
import de.melrefen.usecase.optOut.OptOutUseCase
import javax.inject.Inject

class FirebaseOptOutPresenter @Inject constructor(private val optOutUseCase: OptOutUseCase) :
    Presenter<FirebaseOptOutInteraction.View>(), FirebaseOptOutInteraction.Presenter {

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        view?.init()
    }

    val optOutFirebase: Boolean
        get() = optOutUseCase.isFirebaseOptOuted()

    fun optOutFirebase(isEnable: Boolean) {
        optOutUseCase.optOutFirebase(isEnable)
    }
}
