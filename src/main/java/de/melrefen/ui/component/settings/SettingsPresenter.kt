/*
 * Keeps the bonus code dialog flag from the launch extras, then starts the view. Extras must be
 * non-null, and a missing key leaves the flag false.
 */
package de.melrefen.ui.component.settings

import android.os.Bundle

import de.melrefen.ui.base.Presenter
import de.melrefen.usecase.profile.ProfileUseCase

import javax.inject.Inject

class SettingsPresenter
@Inject
constructor(profileUseCase: ProfileUseCase) : Presenter<SettingsInteractor.View>(), SettingsInteractor.Presenter {

    var isShowBonusCodeDialog: Boolean = false
        private set

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        if (extras!!.containsKey("key_show_bonus_dialog")) {
            isShowBonusCodeDialog = extras.getBoolean("key_show_bonus_dialog")
        }
        // Called after the flag is set, since init reads it.
        view!!.init()
    }

}
