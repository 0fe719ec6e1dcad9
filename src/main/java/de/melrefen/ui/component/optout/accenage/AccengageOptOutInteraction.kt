/*
 * View hooks for the Accengage opt-out screen, plus an empty presenter marker shared by activity
 * and presenter.
 */
package de.melrefen.ui.component.optout.accenage

import de.melrefen.ui.base.listeners.BaseView

interface AccengageOptOutInteraction {
    interface View : BaseView {
        fun init()
        fun showDataUpdatedToast()

    }

    interface Presenter
}
