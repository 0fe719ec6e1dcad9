/*
 * Maps a page number to the animation file and composition index that are passed to the page view.
 */
package de.melrefen.ui.component.tutorial.tutorialPager

import android.os.Bundle
import de.melrefen.ui.base.Presenter

class TutorialPagerPresenter : Presenter<TutorialPagerContract.View>(),
    TutorialPagerContract.Presenter {

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
    }

    override fun setAnimation(pageNumber: Int) {
        val view = view!!
        // Any number other than 0, 1 or 2, including negatives, falls through to the fourth
        // animation with index 3.
        when (pageNumber) {
            0 -> view.initializeAnimation("screen-1.json", 0)
            1 -> view.initializeAnimation("screen-2.json", 1)
            2 -> view.initializeAnimation("screen-3.json", 2)
            else -> view.initializeAnimation("screen-4.json", 3)
        }
    }
}
