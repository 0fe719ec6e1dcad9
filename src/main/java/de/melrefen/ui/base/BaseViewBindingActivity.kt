/*
 * Base activity that inflates a subclass-supplied view binding, sets it as the content view, and
 * looks up shared toolbar, toolbar action icon and bottom navigation views. It then lets the
 * subclass inject dependencies and create its presenter, starts that presenter and passes it the
 * intent extras. Options menu items open contact, settings, tutorial and marketplace static pages,
 * or launch or look up the fashion app. When the layout has a bottom navigation, the stored login
 * type picks the menu it is built from and which tab index counts as the basket. The cart badge is
 * kept on the last tab.
 */
package de.melrefen.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.ad4screen.sdk.A4S
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.remote.dto.marketplace.MarketPlace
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
import de.melrefen.utils.FontLoader
import org.greenrobot.eventbus.EventBus

/**
 * The constructor takes a function that builds the binding from a LayoutInflater; onCreate calls
 * it once, before any view lookup.
 */
@Suppress("SpellCheckingInspection")
abstract class BaseViewBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
	AppCompatActivity(), BaseView,
	ActionBarView {

	/**
	 * Assigned first thing in onCreate; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	protected lateinit var binding: VB
	/**
	 * The subclass must assign this in initPresenter, because onCreate calls startCommunications
	 * right afterwards.
	 */
	protected lateinit var presenter: Presenter<*>
	/**
	 * Null when the layout has no R.id.toolbar; initToolbar then only clears the action bar title.
	 */
	protected var toolbar: Toolbar? = null
	protected var deleteAllCart: ImageView? = null
	protected var cartNumber: CartNumber? = null
	/**
	 * Non-null only when the layout contains R.id.bottom_navigation; every navigation helper below
	 * uses safe calls, so they do nothing without it.
	 */
	private var bottomNavigation: AHBottomNavigation? = null

	/**
	 * LOGIN and HISTORY share position 1, so setBottomNavigationItem selects the same tab index
	 * for either.
	 */
	enum class BottomNavigationItem(val position: Int) {
		SCANNER(0),
		LOGIN(1),
		HISTORY(1),
		PROFILE(2)
	}

	/**
	 * Index of the last tab, where the badge goes and setCartSelected points; with 4 tabs this
	 * gives 3, matching LOGGED_IN_BASKET_POSITION, and with 3 tabs gives 2. Without a bottom
	 * navigation it falls back to 0.
	 */
	private val bottomNavigationItemsCount: Int
		get() = if (bottomNavigation != null) bottomNavigation!!.itemsCount - 1 else BottomNavigationItem.SCANNER.position

	/**
	 * Read from the singleton on every access, so menu visibility and page URLs follow the
	 * marketplace selected at that moment.
	 */
	private val currentMarketPlace: MarketPlace
		get() = MarketPlaceManager.getInstance().currentMarketPlace

	/**
	 * Order matters: views must exist before initCommonView finds them, injection precedes
	 * presenter creation, and initToolbar needs the toolbar field set by initCommonView.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = inflate(layoutInflater)
		setContentView(binding.root)
		initCommonView()
		initDagger()
		initPresenter()
		initToolbar()

		presenter.startCommunications()
		presenter.initialize(intent.extras)

		if (bottomNavigation != null) {
			initLoginStatus()
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		val countryCode =  currentMarketPlace.countryCode
		// The fashion item is only switched on for "at" and "de"; elsewhere it keeps the
		// visibility from the menu resource, and a menu without the item is skipped.
		if (countryCode == "at" || countryCode == "de") menu.findItem(R.id.fashion)?.isVisible = true
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Posted for every selected item, including ones not handled below, before any screen is
		// opened.
		EventBus.getDefault().post(EnableCameraEvent(false))
		when (item.itemId) {
			R.id.contact -> ContactActivity.openContactActivity(this)
			R.id.fashion -> {
				val adjustTracker = AdjustManager.getEventToken("open_fashion_app")
				val referrer = "market://details?id=melrefen.fashion&referrer=adjust_tracker%3D$adjustTracker"
				val gAppUri = "melrefen-fashion://home?adjust_tracker=$adjustTracker"
				// If the fashion package is installed, its launch intent gets the deep link with
				// the Adjust token; otherwise a store intent is built whose referrer carries the
				// token URL-encoded.
				val launchIntent: Intent = packageManager.getLaunchIntentForPackage("melrefen.fashion")?.apply { data = Uri.parse(gAppUri) }?: Intent(Intent.ACTION_VIEW, Uri.parse(referrer))
				startActivity(launchIntent)
			}
			R.id.action_settings -> SettingsActivity.openSettingsActivity(this, false)
			R.id.action_tutorial -> TutorialActivity.openTutorialActivity(this, false)
			R.id.action_help -> StaticPagesActivity.openStaticPagesActivity(
				this,
				currentMarketPlace.help,
				getString(R.string.menu_help)
			)
			R.id.promo -> StaticPagesActivity.openStaticPagesActivity(
				this,
				currentMarketPlace.promoPageURL,
				getString(R.string.promo_title)
			)
			R.id.imprint -> StaticPagesActivity.openStaticPagesActivity(
				this,
				currentMarketPlace.imprint,
				getString(R.string.imprint_menu)
			)
			R.id.agb -> StaticPagesActivity.openStaticPagesActivity(
				this,
				currentMarketPlace.agb,
				getString(R.string.gtc_menu)
			)
			R.id.terms_of_purchase -> StaticPagesActivity.openStaticPagesActivity(
				this,
				currentMarketPlace.getTermOfPurchase(),
				getString(R.string.terms_of_purchase)
			)
			R.id.data_security -> StaticPagesActivity.openStaticPagesActivity(
				this,
				currentMarketPlace.privacy,
				getString(R.string.data_security_menu)
			)
		}
		// The result of super is returned whether or not an item was handled above.
		return super.onOptionsItemSelected(item)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Passes each new intent on to the A4S SDK instance.
		A4S.get(this).intent = intent
	}

	/**
	 * Shows the text title and hides the logo image.
	 */
	override fun setTitle(titleKey: String) {
		findViewById<TextView>(R.id.txt_toolbar_title)?.text = titleKey
		findViewById<ImageView>(R.id.iv_toolbar_title)?.visibility = View.GONE
	}

	/**
	 * true shows the text title and hides the image; false does the opposite.
	 */
	override fun showToolbarLogo(show: Boolean) {

		findViewById<TextView>(R.id.txt_toolbar_title)?.isVisible = show

		findViewById<ImageView>(R.id.iv_toolbar_title)?.isGone = show
	}

	protected abstract fun initDagger()


	protected abstract fun initPresenter()


	/**
	 * The action bar title is emptied even without a toolbar, so only the txt_toolbar_title view
	 * shows a title.
	 */
	protected open fun initToolbar() {
		toolbar?.let {
			setSupportActionBar(it)
			it.setNavigationIcon(R.drawable.ic_arrow_back_24)
			it.setNavigationOnClickListener { onBackPressed() }
		}
		supportActionBar?.title = ""
	}

	private fun initCommonView() {
		toolbar = findViewById(R.id.toolbar)
		deleteAllCart = findViewById(R.id.iv_toolbar_action)
		bottomNavigation = findViewById(R.id.bottom_navigation)
	}

	/**
	 * A null login type is treated as logged out; any other value leaves the navigation
	 * unconfigured.
	 */
	private fun initLoginStatus() {
		when (UserData.getInstance().loginType) {
			LoginType.LOGIN -> initBottomNavigationLoggedIn()
			LoginType.LOGOUT -> initBottomNavigationLoggedOut()
			null -> initBottomNavigationLoggedOut()
			else -> {}
		}
	}

	protected fun initBottomNavigationLoggedIn() {
		bottomNavigation?.let {
			val navigation: AHBottomNavigation = setConfigs(it)
			// Every tab press reaches onItemClicked; only index 3 also triggers the basket
			// handling. Returning true lets the tab become selected.
			navigation.onTabSelectedListener = AHBottomNavigation.OnTabSelectedListener { position, _ ->
				if (position == LOGGED_IN_BASKET_POSITION) {
					onBasketButtonClicked()
				}
				onItemClicked(position)
				true
			}
		}
		// The tabs are built before the badge is cleared, so bottomNavigationItemsCount reflects
		// the new menu.
		setupWithBottomNavigation(R.menu.bottom_navigation_logged_in)
		clearCartNumber()
	}

	/**
	 * Logs a cart view to Firebase and asks cart listeners to reload through the event bus.
	 */
	private fun onBasketButtonClicked() {
		FirebaseManager.getInstance().logViewCart()
		EventBus.getDefault().post(ReloadCart())

	}

	protected fun initBottomNavigationLoggedOut() {
		bottomNavigation?.let {
			val navigation: AHBottomNavigation = setConfigs(it)
			// Same as the logged-in listener, but the basket sits at index 2.
			navigation.onTabSelectedListener = AHBottomNavigation.OnTabSelectedListener { position, _ ->
				if (position == LOGGED_OUT_BASKET_POSITION) {
					onBasketButtonClicked()
				}
				onItemClicked(position)
				true
			}
		}
		setupWithBottomNavigation(R.menu.bottom_navigation_logged_out)
		clearCartNumber()
	}

	/**
	 * Hook for subclasses; the default ignores the position.
	 */
	open fun onItemClicked(position: Int) {}

	protected fun setCartSelected() {
		bottomNavigation?.currentItem = bottomNavigationItemsCount
	}

	protected fun setBottomNavigationItem(item: BottomNavigationItem) {
		bottomNavigation?.currentItem = item.position
	}

	protected fun setGreenCartNumber(numberOfProducts: Int) {
		setCartNumber(numberOfProducts, R.color.cart_notification_color)
	}

	protected fun setOrangeCartNumber(numberOfProducts: Int) {
		setCartNumber(numberOfProducts, R.color.orange)
	}

	protected fun clearCartNumber() {
		// Replaces any count on the last tab with an empty string.
		bottomNavigation?.setNotification("", bottomNavigationItemsCount)
	}

	/**
	 * Styles the view in place and returns the same instance.
	 */
	private fun setConfigs(navigation: AHBottomNavigation): AHBottomNavigation {
		navigation.defaultBackgroundColor = ContextCompat.getColor(this, R.color.bottom_navigation_bg)
		navigation.setInactiveColor(ContextCompat.getColor(this, R.color.grey_separator))
		navigation.accentColor = ContextCompat.getColor(this, R.color.white)
		navigation.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
		navigation.isBehaviorTranslationEnabled = true

		navigation.isTranslucentNavigationEnabled = false
		navigation.isSoundEffectsEnabled = true
		navigation.notificationAnimationDuration = 50
		navigation.isSelectedBackgroundVisible = true
		navigation.setTitleTypeface(FontLoader.getTypeface(this, 5))
		return navigation
	}

	/**
	 * The badge text is the plain count, e.g. 5 shows "5", drawn with the given color resource and
	 * white text.
	 */
	private fun setCartNumber(numberOfProducts: Int, backgroundColor: Int) {
		val notification = AHNotification.Builder()
			.setText(numberOfProducts.toString())
			.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
			.setTextColor(ContextCompat.getColor(this, R.color.white))
			.build()
		bottomNavigation?.setNotification(notification, bottomNavigationItemsCount)
	}

	/**
	 * Rebuilds the tabs from the menu resource.
	 */
	private fun setupWithBottomNavigation(menu: Int) {
		val bottomNavigationAdapter = AHBottomNavigationAdapter(this, menu)
		bottomNavigationAdapter.setupWithBottomNavigation(bottomNavigation)
	}
}
