/*
 * Supplies the tutorial pager with a fresh page fragment for each position through getInstance.
 * The fixed count of four matches the four animation files and the activity's last-page check at
 * position 3.
 */
package de.melrefen.ui.component.tutorial.tutorialPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return TutorialSlidePageFragment.getInstance(position)
    }

    override fun getCount(): Int {
        return NUM_PAGES
    }

    companion object {
        private const val NUM_PAGES = 4
    }
}
