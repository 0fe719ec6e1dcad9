/*
 * Contract between the opt-out screen and its presenter; Presenter declares no members.
 */
package de.melrefen.ui.component.optout.firebase

import de.melrefen.ui.base.listeners.BaseView

interface FirebaseOptOutInteraction {

    interface View : BaseView {
        fun init()

        fun showDataUpdatedToast()
    }

    interface Presenter {

    }
}
