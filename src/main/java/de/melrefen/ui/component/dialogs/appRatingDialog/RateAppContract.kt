/*
 * Pairs an empty presenter marker with a view that must set up its UI and open the rating target.
 */
package de.melrefen.ui.component.dialogs.appRatingDialog

import de.melrefen.ui.base.listeners.BaseView

interface RateAppContract {
    interface Presenter

    interface View : BaseView {
        fun initUI()
        fun rateApp()
    }
}
