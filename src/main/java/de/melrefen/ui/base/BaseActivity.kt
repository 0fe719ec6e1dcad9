/*
 * A shared base for screens that show a toolbar, an options menu and an optional bottom navigation
 * bar. onCreate inflates the subclass layout and binds its views with ButterKnife, then runs the
 * subclass's dependency and presenter setup before the toolbar, presenter start and bottom bar are
 * built. The presenter's communications run from onResume to onPause, alongside A4S activity
 * tracking. Options items open settings, tutorial, static pages, contact or the fashion app. The
 * bottom bar keeps a cart badge on its last tab and passes every tab tap to onItemClicked.
 */
package de.melrefen.ui.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.test.espresso.IdlingResource

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.ad4screen.sdk.A4S
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.aurelhubert.ahbottomnavigation.notification.AHNotification

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.eventBus.events.EnableCameraEvent
import de.melrefen.eventBus.events.ReloadCart
import de.melrefen.tracking.AdjustManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.listeners.ActionBarView
import de.melrefen.ui.base.listeners.BaseView
import de.melrefen.ui.component.contact.ContactActivity
import de.melrefen.ui.component.settings.SettingsActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.ui.component.tutorial.TutorialActivity
import de.melrefen.utils.EspressoIdlingResource
import de.melrefen.utils.FontLoader
import de.melrefen.utils.LanguageUtil
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply layoutId, initializeDagger and initializePresenter. initializePresenter is
 * expected to assign presenter, because onResume dereferences it with !! right after calling it.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView, ActionBarView {

    /**
     * Read once, in onCreate, before any view binding happens.
     */
    abstract val layoutId: Int
    
    /**
     * ************************** Variables **************************
     */
    private var unbinder: Unbinder? = null
    /**
     * Every lifecycle call here is null-checked, except in onResume, which recreates the presenter
     * through initializePresenter when it is null.
     */
    protected var presenter: Presenter<*>? = null

    /**
     * ************************** Binding **************************
     */
    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null
    /**
     * Null when the layout has no bottom_navigation view. In that case onCreate skips building the
     * bar, but the set*Selected and cart badge helpers still use !! on it.
     */
    @JvmField
    @BindView(R.id.bottom_navigation)
    var bottomNavigation: AHBottomNavigation? = null
    @JvmField
    @BindView(R.id.iv_toolbar_action)
    var deleteAllCart: ImageView? = null
    protected var cartNumber: CartNumber? = null

    protected abstract fun initializePresenter()

    protected abstract fun initializeDagger()

    /**
     * Gives tests the shared Espresso idling resource.
     */
    val countingIdlingResource: IdlingResource
        get() = EspressoIdlingResource.idlingResource

    /**
     * The order matters. Views are bound before the dependencies and presenter are created, so
     * toolbar and bottomNavigation already exist when they are used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        unbinder = ButterKnife.bind(this)
        initializeDagger()
        initializePresenter()
        initializeToolbar()
        // The presenter is started before it gets the launch extras, so initialize can rely on
        // running communications. On first launch startCommunications runs here and again in
        // onResume.
        presenter?.let { p ->
            p.startCommunications()
            p.initialize(intent.extras)
        }
        if (!ObjectUtil.isNull(bottomNavigation)) {
            // Logged-in users get the logged-in menu. Any other LoginType gets the logged-out
            // menu.
            if (UserData.getInstance().loginType === LoginType.LOGIN) {
                initBottomNavigationLoggedin()
            } else {
                initBottomNaigationLoggedOut()
            }
        }
    }

    /**
     * ************************** Activity callbacks **************************
     */
    override fun onResume() {
        // Invalidating forces onPrepareOptionsMenu to run again, so the visible items follow the
        // current marketplace. The language is switched before super.onResume.
        invalidateOptionsMenu()
        LanguageUtil.changeLanguage()
        super.onResume()
        if (!ObjectUtil.isNull(presenter)) {
            presenter!!.startCommunications()
        } else {
            // If initializePresenter leaves presenter null, the !! on the next line throws.
            initializePresenter()
            presenter!!.startCommunications()
        }
        // Paired with stopActivity at the start of onPause.
        A4S.get(this).startActivity(this)
    }

    override fun onPause() {
        A4S.get(this).stopActivity(this)
        if (!ObjectUtil.isNull(presenter)) {
            // Communications are stopped before the presenter's own onPause hook runs.
            presenter!!.stopCommunications()
            presenter!!.onPause()
        }
        super.onPause()
    }

    /**
     * ************************** Actionbar methods **************************
     */

    /**
     * Initialize toolbar widgets and behavior
     */
    protected open fun initializeToolbar() {
        // A layout without a toolbar gets no support action bar. setTitle and showToolbarLogo then
        // do nothing.
        if (null != toolbar) {
            setSupportActionBar(toolbar)
            // The bar's own title is blanked because text is shown in the custom txt_toolbar_title
            // view.
            supportActionBar!!.setTitle("")
            toolbar!!.setNavigationIcon(R.drawable.ic_arrow_back_24)
            toolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onBackPressed()
                }
            })
        }
    }

    /**
     * titleKey is written as-is, not looked up as a resource. Setting a title always hides the
     * toolbar logo.
     */
    override fun setTitle(titleKey: String) {
        if (supportActionBar != null) {
            val title = findViewById<TextView>(R.id.txt_toolbar_title)
            val logo = findViewById<ImageView>(R.id.iv_toolbar_title)
            title?.text = titleKey
            logo?.visibility = View.GONE

        }
    }

    /**
     * Logo and title are mutually exclusive. For example, show=true makes the logo VISIBLE and the
     * title GONE.
     */
    override fun showToolbarLogo(show: Boolean) {
        if (supportActionBar != null) {
            val title = findViewById<TextView>(R.id.txt_toolbar_title)
            val logo = findViewById<ImageView>(R.id.iv_toolbar_title)
            logo?.visibility = if (show) View.VISIBLE else View.GONE
            title?.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only two country groups reveal an extra item. "fr" reveals the app tutorial, and "de" or
        // "at" reveal fashion. Every other country keeps the visibility from the menu XML.
        when (MarketPlaceManager.getInstance().currentMarketPlace.countryCode) {
            "fr" -> if (menu.findItem(R.id.action_app_tutorial) != null) {
                menu.findItem(R.id.action_app_tutorial).isVisible = true
            }
            "de", "at" -> if (menu.findItem(R.id.fashion) != null) {
                menu.findItem(R.id.fashion).isVisible = true
            }
            else -> {
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Posted for every selected item, including ids that match no branch.
        EventBus.getDefault().post(EnableCameraEvent(false))
        when (id) {
            R.id.action_settings -> SettingsActivity.openSettingsActivity(this, false)
            R.id.action_app_tutorial -> TutorialActivity.openTutorialActivity(this, false)
            R.id.action_help -> StaticPagesActivity.openStaticPagesActivity(this,
                    MarketPlaceManager.getInstance().currentMarketPlace.help,
                    ResourcesUtil.getString(R.string.menu_help))
            R.id.action_tutorial -> {
                // When the marketplace has no tutorial URL, the in-app tutorial screen is opened
                // instead of a web page.
                val tutorialUrl = MarketPlaceManager.getInstance().currentMarketPlace.getTutorial()
                if (tutorialUrl != null) {
                    StaticPagesActivity.openStaticPagesActivity(this, tutorialUrl,
                            ResourcesUtil.getString(R.string.menu_tutorial))
                } else {
                    TutorialActivity.openTutorialActivity(this, false)
                }
            }
            R.id.imprint -> StaticPagesActivity.openStaticPagesActivity(this,
                    MarketPlaceManager.getInstance().currentMarketPlace.imprint,
                    ResourcesUtil.getString(R.string.imprint_menu))
            R.id.data_security -> StaticPagesActivity.openStaticPagesActivity(this,
                    MarketPlaceManager.getInstance().currentMarketPlace.privacy,
                    ResourcesUtil.getString(R.string.data_security_menu))
            R.id.promo -> StaticPagesActivity.openStaticPagesActivity(this,
                    MarketPlaceManager.getInstance().currentMarketPlace.promoPageURL,
                    ResourcesUtil.getString(R.string.promo_title))
            R.id.terms_of_purchase -> StaticPagesActivity.openStaticPagesActivity(this,
                    MarketPlaceManager.getInstance().currentMarketPlace.getTermOfPurchase(),
                    ResourcesUtil.getString(R.string.terms_of_purchase))
            R.id.contact -> ContactActivity.openContactActivity(this)
            R.id.agb -> StaticPagesActivity.openStaticPagesActivity(this,
                    MarketPlaceManager.getInstance().currentMarketPlace.agb,
                    ResourcesUtil.getString(R.string.gtc_menu))
            R.id.fashion -> {
                // The Adjust event token is carried both in the deep link and in the store
                // referrer.
                val adjustToken = AdjustManager.getEventToken("open_fashion_app")
                val deepLink = "melrefen-fashion://home?adjust_tracker=$adjustToken"
                // %3D is the URL-encoded '=', so the referrer value itself reads
                // adjust_tracker=<token>.
                val referrer = "market://details?id=melrefen.fashion&referrer=adjust_tracker%3D$adjustToken"
                var intent: Intent?
                if (packageManager.getLaunchIntentForPackage("melrefen.fashion") != null) {
                    intent = packageManager.getLaunchIntentForPackage("melrefen.fashion")
                    intent!!.data = Uri.parse(deepLink)
                } else {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(referrer))
                }
                startActivity(intent)
            }
            else -> {
            }
        }
        // Handled items still return whatever the superclass returns.
        return super.onOptionsItemSelected(item)
    }

    /**
     * ************************** Others **************************
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    /**
     * Bottom navigation
     */
    protected fun initBottomNavigationLoggedin() {
        // Builds the logged-in bar. The order is style first, then listener, then items from the
        // menu resource, and finally the badge is cleared.
        if (!ObjectUtil.isNull(bottomNavigation)) {
            bottomNavigation!!.setDefaultBackgroundColor(Color.parseColor("#186DB3"))
            bottomNavigation!!.inactiveColor = Color.parseColor("#CCCCCC")
            bottomNavigation!!.accentColor = Color.parseColor("#FFFFFF")
            bottomNavigation!!.titleTypeface = FontLoader.getTypeface(App.getContext(), 5)
            bottomNavigation!!.isBehaviorTranslationEnabled = true
            bottomNavigation!!.isTranslucentNavigationEnabled = false
            bottomNavigation!!.notificationAnimationDuration = 50
            bottomNavigation!!.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            bottomNavigation!!.isSelectedBackgroundVisible = true
            bottomNavigation!!.isSoundEffectsEnabled = true

            // set listener
            bottomNavigation!!.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
                override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                    // Position 3 triggers the basket handling in the logged-in menu. Every
                    // position, including 3, is then forwarded to onItemClicked.
                    if (position == 3) {
                        onBasketButtonClicked()
                    }
                    this@BaseActivity.onItemClicked(position)
                    // Returning true lets the bar mark the tapped tab as selected.
                    return true
                }
            })

            // The adapter creates the tabs. clearCartNumber must come after it, since it indexes
            // itemsCount - 1.
            val adapter = AHBottomNavigationAdapter(this, R.menu.bottom_navigation_logged_in)
            adapter.setupWithBottomNavigation(bottomNavigation)
            clearCartNumber()
        }
    }

    protected fun setScannerSelected() {
        // Indices follow the bar's tab order. setLoginSelected and setHistorySelected both select
        // index 1.
        bottomNavigation!!.currentItem = 0
    }

    protected fun setLoginSelected() {
        bottomNavigation!!.currentItem = 1
    }

    protected fun setHistorySelected() {
        bottomNavigation!!.currentItem = 1
    }

    protected fun setProfileSelected() {
        bottomNavigation!!.currentItem = 2
    }

    protected fun setCartSelected() {
        // The last tab, matching the tab that carries the cart badge.
        bottomNavigation!!.currentItem = bottomNavigation!!.itemsCount - 1
    }

    /**
     * Puts the count on the last tab with the cart notification color. For example, 3 becomes the
     * badge text "3".
     */
    protected fun setGreenCartNumber(numberOfProducts: Int) {
        val notification = AHNotification.Builder()
                .setText(numberOfProducts.toString())
                .setBackgroundColor(ContextCompat.getColor(this, R.color.cart_notification_color))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .build()
        bottomNavigation!!.setNotification(notification, bottomNavigation!!.itemsCount - 1)
    }

    /**
     * Same placement as setGreenCartNumber, but with an orange background.
     */
    protected fun setOrangeCartNumber(numberOfProducts: Int) {
        val notification = AHNotification.Builder()
                .setText(numberOfProducts.toString())
                .setBackgroundColor(ContextCompat.getColor(this, R.color.orange))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .build()
        bottomNavigation!!.setNotification(notification, bottomNavigation!!.itemsCount - 1)
    }

    protected fun clearCartNumber() {
        // An empty notification text removes the badge from the last tab.
        bottomNavigation!!.setNotification("", bottomNavigation!!.itemsCount - 1)
    }

    /**
     * Same styling as the logged-in bar, except that a failure loading the title typeface is
     * caught and logged instead of aborting setup.
     */
    protected fun initBottomNaigationLoggedOut() {
        if (!ObjectUtil.isNull(bottomNavigation)) {
            bottomNavigation!!.setDefaultBackgroundColor(Color.parseColor("#186DB3"))
            bottomNavigation!!.inactiveColor = Color.parseColor("#CCCCCC")
            bottomNavigation!!.accentColor = Color.parseColor("#FFFFFF")
            try {
                bottomNavigation!!.titleTypeface = FontLoader.getTypeface(App.getContext(), 5)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            bottomNavigation!!.isBehaviorTranslationEnabled = true
            bottomNavigation!!.isTranslucentNavigationEnabled = false
            bottomNavigation!!.notificationAnimationDuration = 50
            bottomNavigation!!.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            bottomNavigation!!.isSelectedBackgroundVisible = true
            bottomNavigation!!.isSoundEffectsEnabled = true

            // set listener
            bottomNavigation!!.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
                override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                    // In the logged-out menu the basket handling is tied to position 2.
                    if (position == 2) {
                        onBasketButtonClicked()
                    }
                    this@BaseActivity.onItemClicked(position)
                    return true
                }
            })

            // The logged-out menu resource decides the tabs, so itemsCount - 1 refers to its last
            // item.
            val adapter = AHBottomNavigationAdapter(this, R.menu.bottom_navigation_logged_out)
            adapter.setupWithBottomNavigation(bottomNavigation)
            clearCartNumber()
        }
    }

    /**
     * Default does nothing.
     */
    open fun onLoginButtonClicked() {
        // Override in children
    }

    open fun onClearCartClicked() {
        // Override in children
    }

    fun onMyProfileButtonClicked() {
    }

    fun onHistoryButtonClicked() {
    }

    fun onBasketButtonClicked() {
        // Logs a cart view to Firebase, then asks EventBus subscribers to reload the cart.
        FirebaseManager.getInstance().logViewCart()
        EventBus.getDefault().post(ReloadCart())
    }

    /**
     * Receives each tapped position after any basket handling has run.
     */
    open fun onItemClicked(position: Int) {
        // Override in children
    }

    fun showToolBarManu(show: Boolean) {
        // Looks the toolbar up again by id rather than using the bound field. The !! throws if the
        // layout has none.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        if (!show) {
            toolbar.menu.clear()
        } else {
            // The menu is cleared before inflating main_screen, so repeated calls do not duplicate
            // its items.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.main_screen)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only A4S receives the new intent. The activity's own intent is not replaced here.
        A4S.get(this).setIntent(intent)
    }


}
