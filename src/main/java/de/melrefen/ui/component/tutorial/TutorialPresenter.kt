/*
 * Keeps the tutorial screen's state, namely where the start button leads and whether the last page
 * was seen, then asks the view to build its pager on initialize.
 */
package de.melrefen.ui.component.tutorial

import android.os.Bundle
import de.melrefen.ui.base.Presenter
import de.melrefen.utils.ObjectUtil
import javax.inject.Inject

class TutorialPresenter @Inject constructor() : Presenter<TutorialContract.View>(),
    TutorialContract.Presenter {

    var isRediectUserToMainScreen: Boolean = true
        internal set
    var isLastPageSelected: Boolean = false

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        if (!ObjectUtil.isNull(extras)) {
                // If the extras are present but lack this key, getBoolean yields false, so only a
                // null bundle keeps the default true.
                isRediectUserToMainScreen = extras!!.getBoolean("static_redirect_user_to_main_screen_key")
        }

        view?.initializePager()
    }

}
