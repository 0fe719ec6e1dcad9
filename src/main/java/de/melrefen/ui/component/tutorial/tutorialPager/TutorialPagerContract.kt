/*
 * Contract for one tutorial page: the presenter picks an animation for a page number and the view
 * shows it.
 */
package de.melrefen.ui.component.tutorial.tutorialPager

import de.melrefen.ui.base.listeners.BaseView

interface TutorialPagerContract {
    interface Presenter {
        fun setAnimation(pageNumber: Int)
    }

    interface View : BaseView {
        fun initializeAnimation(fileName: String, pageNumber: Int)
    }

}
