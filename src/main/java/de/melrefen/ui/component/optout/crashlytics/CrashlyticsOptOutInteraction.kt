/*
 * View hooks for the Crashlytics opt-out screen, plus an empty presenter marker shared by activity
 * and presenter.
 */
package de.melrefen.ui.component.optout.crashlytics

import de.melrefen.ui.base.listeners.BaseView

interface CrashlyticsOptOutInteraction {
    interface View : BaseView {
        fun init()
        fun showDataUpdatedToast()

    }

    interface Presenter
}
