/*
 * Contract for the tutorial screen: its view must build the pager, and the presenter side adds
 * nothing.
 */
package de.melrefen.ui.component.tutorial

import de.melrefen.ui.base.listeners.BaseView

interface TutorialContract {
    interface View : BaseView {
        fun initializePager()
    }

    interface Presenter 
}
