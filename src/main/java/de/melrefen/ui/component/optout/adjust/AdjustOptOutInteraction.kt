/*
 * View hooks for the Adjust opt-out screen, plus an empty presenter marker.
 */
package de.melrefen.ui.component.optout.adjust

import de.melrefen.ui.base.listeners.BaseView

interface AdjustOptOutInteraction {
    interface View : BaseView {
        fun init()
        fun showDataUpdatedToast()

    }

    interface Presenter
}
