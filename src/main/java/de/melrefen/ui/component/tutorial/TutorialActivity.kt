/*
 * Hosts the tutorial as a swipeable pager with a page indicator and a start button.
 * TutorialPresenter reads the redirect flag from the launch extras and then calls initializePager.
 * initializePager wires the adapter, the indicator and a listener that logs completion when the
 * last page is reached. The last-page flag lives on the presenter, so completion is logged at most
 * once per presenter. Depending on the flag the companion methods put into the intent, the start
 * button either opens the main screen or just closes the tutorial.
 */
package de.melrefen.ui.component.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.rd.PageIndicatorView
import de.melrefen.App
import de.melrefen.R
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.tutorial.tutorialPager.TutorialSlidePagerAdapter
import javax.inject.Inject

class TutorialActivity : BaseActivity(), TutorialContract.View {


    @JvmField
    @BindView(R.id.page_indicator)
    var circlePageIndicator: PageIndicatorView? = null

    @Inject
    lateinit var tutorialPresenter: TutorialPresenter

    @JvmField
    @BindView(R.id.pager)
    var tutorialPager: ViewPager? = null

    private lateinit var tutorialSlidePagerAdapter: TutorialSlidePagerAdapter



    /**
     * Each read of this property also logs the tutorial-begin event, not only the layout lookup.
     */
    override val layoutId: Int get() {
        FirebaseManager.getInstance().logTutorialBegin()
        return R.layout.tutorial_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initializeDagger() {
        (applicationContext as App).mainComponent!!.inject(this)
    }

    override fun initializePresenter() {
        tutorialPresenter.view = this
        presenter = tutorialPresenter
    }

    override fun initializePager() {
        tutorialSlidePagerAdapter = TutorialSlidePagerAdapter(supportFragmentManager)

        // With a limit of four and only four pages, every page is within reach of any current
        // page, so all page fragments stay alive instead of being rebuilt on swipe.
        tutorialPager?.offscreenPageLimit = 4
        tutorialPager?.adapter = tutorialSlidePagerAdapter
        tutorialPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // With four pages the last position is 3; the presenter flag stops repeated swipes
                // onto it from logging completion again.
                if (position == tutorialSlidePagerAdapter.count - 1 && !tutorialPresenter.isLastPageSelected) {
                    tutorialPresenter.isLastPageSelected = true
                    FirebaseManager.getInstance().logTutorialComplete()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        circlePageIndicator!!.setViewPager(tutorialPager)
    }


    @OnClick(R.id.tvStartNow)
    fun onClick(view: View) {
        // The flag defaults to true and is false only when the launch extras carry false for the
        // redirect key.
        if (tutorialPresenter.isRediectUserToMainScreen) {
            MainActivity.openMainActivityWithAnimation(this)
        } else {
            finish()
        }
    }

    companion object {


        fun openTutorialActivity(activity: Activity, redirectUserToMainScreen: Boolean) {
            val intent = Intent(activity, TutorialActivity::class.java)
            // This is the same key string that TutorialPresenter.initialize reads to set the
            // redirect flag.
            intent.putExtra(
                "static_redirect_user_to_main_screen_key",
                redirectUserToMainScreen
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            activity.startActivity(intent)
        }

        fun openTutorialActivityAndFinishTheCurrent(
            activity: Activity,
            redirectUserToMainScreen: Boolean
        ) {
            val intent = Intent(activity, TutorialActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            intent.putExtra(
                "static_redirect_user_to_main_screen_key",
                redirectUserToMainScreen
            )
            activity.startActivity(intent)
            // The caller is finished right after the launch, so it is not left on the back stack
            // beneath the tutorial.
            activity.finish()
        }
    }
}
