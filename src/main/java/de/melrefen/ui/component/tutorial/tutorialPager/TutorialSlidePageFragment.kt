/*
 * Shows one tutorial page: its title, description and Lottie animation, chosen by the page number
 * stored in the fragment's arguments. The fragment builds its own TutorialPagerPresenter, which
 * calls back into initializeAnimation with an index once the view is created. Compositions are
 * kept in one list on the App object and shared by every page. The first page to need them loads
 * all four files synchronously, and later pages only index into that list.
 */
package de.melrefen.ui.component.tutorial.tutorialPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.views.RobotoBoldTextView
import de.melrefen.ui.views.RobotoLightTextView
import de.melrefen.utils.ObjectUtil
import java.util.ArrayList

class TutorialSlidePageFragment : BaseFragment(), TutorialPagerContract.View {

    @JvmField
    @BindView(R.id.tutorialImageView)
    var lottieAnimationView: LottieAnimationView? = null
    @JvmField
    @BindView(R.id.titleTextView)
    var titleTextView: RobotoBoldTextView? = null
    @JvmField
    @BindView(R.id.descriptionTextView)
    var tutorialTextTextView: RobotoLightTextView? = null

    /**
     * Assigned only in initializePresenter, which must run before onCreateView calls setAnimation;
     * a lateinit read before that throws.
     */
    lateinit var tutorialPagerPresenter: TutorialPagerPresenter
    private var app: App? = null
    private var pageNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was not created through getInstance, because the arguments bundle
        // would then be missing.
        pageNumber = arguments!!.getInt(ARG_PAGE_NUMBER)
        app = activity!!.application as App
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val baseFragmentView = super.onCreateView(inflater, container, savedInstanceState)
        // Called only after the base view exists, because initializeAnimation writes straight into
        // the bound views.
        tutorialPagerPresenter.setAnimation(pageNumber)
        return baseFragmentView
    }

    override val layoutId: Int get() {
        return R.layout.tutorial_slide_page
    }

    override fun initializeDagger() {

    }

    override fun initializePresenter() {
        tutorialPagerPresenter = TutorialPagerPresenter()
        tutorialPagerPresenter.view = this
        presenter = tutorialPagerPresenter
    }

    /**
     * Sets the texts of this page and the animation for [pageNumber];
     * loads and caches all compositions in the app when none are cached yet.
     */
    override fun initializeAnimation(fileName: String, pageNumber: Int) {
        // The texts are indexed by this fragment's own page number, while the composition below
        // uses the index passed in by the presenter.
        tutorialTextTextView!!.text = resources.getStringArray(R.array.tutorial_text)[this.pageNumber]
        titleTextView!!.text = resources.getStringArray(R.array.tutorial_titles)[this.pageNumber]
        if (!ObjectUtil.isNull(lottieAnimationView) && !ObjectUtil.isNull(lottieAnimationView)) {
            if (!ObjectUtil.isNull(app!!.compositions)) {
                lottieAnimationView!!.setComposition(app!!.compositions!![pageNumber])
            } else {
                val files = ArrayList<String>()
                // The UK marketplace uses its own files for the second and fourth pages; the list
                // order must stay aligned with page indices 0 to 3.
                if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
                    files.add("screen-1.json")
                    files.add("screen-2-uk.json")
                    files.add("screen-3.json")
                    files.add("screen-4-uk.json")
                } else {
                    files.add("screen-1.json")
                    files.add("screen-2.json")
                    files.add("screen-3.json")
                    files.add("screen-4.json")
                }

                val compositions = ArrayList<LottieComposition>()
                for (i in files.indices) {
                    // fromFileSync parses on the calling thread; the !! throws if a file cannot be
                    // loaded, and the cache then stays unset.
                    val composition =
                        LottieComposition.Factory.fromFileSync(App.context, files[i])!!
                    compositions.add(composition)
                }
                // The page that fills the cache also sets its own composition during that call.
                app!!.compositions = compositions
                lottieAnimationView!!.setComposition(compositions[pageNumber])
            }
        }
    }

    companion object {


        val ARG_PAGE_NUMBER = "page_number"

        fun getInstance(pageNumber: Int): TutorialSlidePageFragment {
            val fragment = TutorialSlidePageFragment()
            val args = Bundle()
            args.putInt(ARG_PAGE_NUMBER, pageNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
