/*
 * Builds the main screen's tab pager from the login state. It then routes the screen and action
 * from its intent either to a tab or to another screen opened over the scanner tab. MainPresenter
 * supplies the screen, action and dialog flags. The activity shows the bonus code and consent
 * dialogs and passes consent or logout to the presenter, which answers through consentSuccess or
 * logoutSuccess. The tabs list is shared by the pager adapter, tab clicks, the options menu and
 * the basket icon, with the basket always last. While started, the activity listens for CartNumber
 * events to redraw the basket badge.
 */
package de.melrefen.ui.component.mainActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.databinding.MainActivityBinding
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.component.camera.scannerMLActivity.ScannerMLActivity
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.ui.component.confirmEmail.ConfirmEmailActivity
import de.melrefen.ui.component.confirmEmail.openConfirmEmailActivity
import de.melrefen.ui.component.contact.ContactActivity
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.termsandconditionconsent.TermsAndConditionConsentDialog
import de.melrefen.ui.component.loginScreen.LoginFragment
import de.melrefen.ui.component.manualInput.ManualInputFragment
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryFragment
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.settings.SettingsActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.ui.component.tutorial.TutorialActivity
import de.melrefen.ui.component.updatePassword.UpdatePasswordActivity
import de.melrefen.ui.component.updatePassword.openUpdatePasswordActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import javax.inject.Inject

/**
 * The main screen: one tab per entry of the bottom navigation (logged out: scanner, login, basket;
 * logged in: scanner, history, profile, basket). SCREEN_KEY names the tab to show, or another
 * screen to open on top of it.
 */
class MainActivity : BaseActivity(), MainActivityInteractor.View, MainActivityInteractor.FragmentInteractor {

    /**
     * Must be injected and given this view before onCreate reads its screen, action and dialog
     * flags, which happens right after super.onCreate.
     */
    @Inject
    lateinit var mainPresenter: MainPresenter

    private lateinit var binding: MainActivityBinding
    /**
     * Built once in onCreate. Its indexes match the pager and bottom navigation positions, with
     * the basket always last: 3 tabs when logged out, 4 when logged in.
     */
    private lateinit var tabs: List<BaseFragment>

    override val layoutId: Int
        get() = R.layout.main_activity

    override fun initializeDagger() {
        (application as App).mainComponent!!.inject(this)
    }

    override fun initializePresenter() {
        mainPresenter.view = this
        presenter = mainPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view already placed in the content frame instead of inflating a second
        // copy, so the binding's views are the ones on screen.
        binding = MainActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The main screen is the root of the task, so its toolbar has no back arrow.
        toolbar?.navigationIcon = null
        deleteAllCart?.setOnClickListener { onClearCartClicked() }
        val screen = mainPresenter.selectScreen
        val action = mainPresenter.action
        // The tab fragments take the action as their argument: an isbn for the scanner tab, the
        // KEY_ACTION for the profile and login tabs.
        val manualInput = ManualInputFragment.getInstance()
        // For any other screen the scanner tab gets no arguments at all.
        if (screen == "offer-page") manualInput.arguments = Bundle().apply { putString("product_isbn", action) }
        val profileArguments = Bundle().apply { putString("KEY_ACTION", action) }
        // Any login type other than LOGIN gets the three-tab layout, with the login form in the
        // second slot.
        tabs = if (UserData.getInstance().loginType == LoginType.LOGIN) {
            listOf(manualInput, OrderHistoryFragment.getInstance(),
                    ProfileFragment.instance.apply { arguments = profileArguments }, CartFragment.getInstance())
        } else {
            // The !! throws if getInstance left the arguments null. putAll adds KEY_ACTION next to
            // whatever getInstance already stored.
            listOf(manualInput, LoginFragment.getInstance(MainActivity::class.java.name, true, false, false)
                    .apply { arguments!!.putAll(profileArguments) }, CartFragment.getInstance())
        }
        // A limit equal to the tab count keeps every tab's view alive while off screen, so
        // switching tabs never rebuilds a tab.
        binding.container.offscreenPageLimit = tabs.size
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the tab on screen is resumed; the others
        // stay started. getItem returns the prebuilt instances from tabs.
        binding.container.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = tabs[position]
            override fun getCount(): Int = tabs.size
        }
        // Runs after the adapter is set, so selecting a tab has pages to move to.
        showScreen(screen, action)
        // Needs both the presenter's flag and a non-empty App.bonusCodes; with no codes the flag
        // alone shows nothing.
        if (mainPresenter.isShowBonusCodeDialog && App.bonusCodes.isNotEmpty()) {
            BonusCodeDialog.getInstance(App.bonusCodes).show(fragmentManager, BonusCodeDialog::class.java.name)
        }
        if (mainPresenter.isShowConsentDialog) {
            showConsentDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so badge events posted while the activity is
        // stopped never reach onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Fragment class names select a tab; activity class names and the deep-link literals open
     * that screen on top of the scanner tab.
     */
    private fun showScreen(screen: String?, action: String?) {
        val marketPlace = MarketPlaceManager.getInstance().currentMarketPlace
        // The first pass picks the tab. History and login share position 1 because each layout has
        // only one of them, and profile sits at 2 only in the four-tab layout. Example:
        // ProfileFragment selects 2 when there are 4 tabs, and 1 when there are 3, which is the
        // login tab.
        when (screen) {
            LoginFragment::class.java.name, OrderHistoryFragment::class.java.name -> selectTab(1)
            ProfileFragment::class.java.name -> selectTab(if (tabs.size > 3) 2 else 1)
            CartFragment::class.java.name -> selectTab(tabs.size - 1)
            else -> selectTab(0)
        }
        // The second pass opens a screen on top. Tab class names and unknown values match no
        // branch here, so they open nothing more.
        when (screen) {
            ScannerMLActivity::class.java.name ->
                ScannerMLActivity.openScannerMLActivityWithAnimation(this, false, mainPresenter.isShowBonusCodeDialog)
            SettingsActivity::class.java.name -> SettingsActivity.openSettingsActivity(this, mainPresenter.isShowBonusCodeDialog)
            // A missing or non-numeric action opens no order details. Example: "42" opens order
            // 42, while "abc" opens nothing.
            OrderDetailsActivity::class.java.name -> action?.toIntOrNull()?.let { OrderDetailsActivity.openOrderDetailsActivity(this, it) }
            // A null action is passed on as an empty string, both here and for the confirm email
            // screen.
            UpdatePasswordActivity::class.java.name -> openUpdatePasswordActivity(action ?: "")
            ConfirmEmailActivity::class.java.name -> openConfirmEmailActivity(action ?: "")
            "termsofpurchase" -> StaticPagesActivity.openStaticPagesActivity(this, marketPlace.getTermOfPurchase(), getString(R.string.terms_of_purchase))
            "help" -> StaticPagesActivity.openStaticPagesActivity(this, marketPlace.getHelp(), getString(R.string.menu_help))
            "promo" -> StaticPagesActivity.openStaticPagesActivity(this, marketPlace.getPromoPageURL(), getString(R.string.promo_title))
            "tutorial" -> marketPlace.getTutorial()?.let {
                // Reached only when the marketplace has a tutorial page. A null tutorial skips
                // this and opens TutorialActivity instead.
                StaticPagesActivity.openStaticPagesActivity(this, it, getString(R.string.menu_tutorial))
            } ?: TutorialActivity.openTutorialActivity(this, false)
            "contact" -> ContactActivity.openContactActivity(this)
        }
    }

    /** The bottom navigation calls onItemClicked for the selected tab. */
    private fun selectTab(position: Int) {
        // Setting the navigation's item is enough, since the pager page, title, logo, menu and
        // delete icon all follow from this one call.
        bottomNavigation!!.currentItem = position
    }

    override fun onItemClicked(position: Int) {
        // false switches the page without the sliding animation.
        binding.container.setCurrentItem(position, false)
        val fragment = tabs[position]
        // A tab without a title key gets an empty title.
        setTitle(fragment.toolbarTitleKey ?: "")
        showToolbarLogo(fragment.isShowLogo)
        invalidateOptionsMenu()
        deleteAllCart?.visibility = if (fragment.isShowDeleteIcon) View.VISIBLE else View.GONE
    }

    /**
     * The toolbar menu of the shown tab; rebuilt on each tab change and on resume (BaseActivity),
     * so onPrepareOptionsMenu's marketplace entries follow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reads the pager position, which onItemClicked sets before it invalidates the menu.
        showToolBarManu(tabs[binding.container.currentItem].isShowMenu)
        return true
    }

    /**
     * Casts the last tab, which is the basket in both layouts. Putting another fragment last would
     * throw a ClassCastException here.
     */
    override fun onClearCartClicked() {
        (tabs.last() as CartFragment).showClearCartConfirmationDialog()
    }

    override fun showCartClearIcon(show: Boolean) {
        // Only the basket tab shows the icon, whichever tab's fragment asks.
        val onCart = binding.container.currentItem == tabs.size - 1
        // Example: if the basket fragment asks for the icon while the profile tab is shown, the
        // icon stays hidden.
        deleteAllCart?.visibility = if (show && onCart) View.VISIBLE else View.GONE
    }

    /**
     * The basket badge: green once the cart reaches its minimum value, orange below it, none for
     * an empty cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cartNumber: CartNumber) {
        this.cartNumber = cartNumber
        val total = cartNumber.cartTotalPrice
        when {
            // A null total clears the badge even when the cart count is not zero.
            cartNumber.cartNumber == 0 || total == null -> clearCartNumber()
            // Example: a total of 10.0 with a minimum of 10.0 shows green, while 9.99 shows
            // orange.
            total >= cartNumber.cartMinValue -> setGreenCartNumber(cartNumber.cartNumber)
            else -> setOrangeCartNumber(cartNumber.cartNumber)
        }
    }

    private fun showConsentDialog() {
        val message = getString(R.string.consent_dialog_message, getString(R.string.new_gtc), getString(R.string.learn_more_now))
        val dialog = TermsAndConditionConsentDialog.getTwoButtonDialogInstance(getString(R.string.consent_dialog_title),
                message, getString(R.string.consent_dialog_decline), getString(R.string.consent_dialog_accept))
        dialog.setListener(object : TermsAndConditionConsentDialog.TermsAndConditionConsentDialogListener {
            override fun onPositiveButtonClick() {
                dialog.dismiss()
                mainPresenter.setConsent()
            }

            override fun onNegativeButtonClick() {
                // Without consent to the current terms the session cannot go on.
                dialog.dismiss()
                mainPresenter.logoutUser()
            }

            // Closing the dialog without pressing a button neither records consent nor logs the
            // user out.
            override fun onDismiss() {
            }
        })
        dialog.show(fragmentManager, TermsAndConditionConsentDialog.ERROR_DIALOG_TAG)
    }

    override fun consentSuccess() {
        // Consent alone keeps the user on the main screen; checkout follows only when the
        // presenter's flag is set.
        if (mainPresenter.isShowCheckoutScreen) {
            CheckoutActivity.openCheckoutActivity(this)
        }
    }

    override fun logoutSuccess() {
        // Restarts the main screen as a new task with no consent dialog and no checkout. onCreate
        // then rebuilds the tabs for the current login state.
        openMainActivity(this, showBackButton = false, clearStack = false, customBarScan = false)
    }

    override fun showErrorDialog(errorMessage: String, isUnauthorized: Boolean) {
        GeneralDialog.getErrorDialogInstance(errorMessage, isUnauthorized).show(fragmentManager, "ERROR_DIALOG_TAG")
    }

    companion object {

        /**
         * Opens the main screen as the new root of the task with a fade; screen and action are
         * read back by MainPresenter.initialize.
         */
        @JvmStatic
        @JvmOverloads
        fun openMainActivityWithAnimation(activity: Activity?, screen: String? = ManualInputFragment::class.java.name,
                                          action: String? = null, showBonusDialog: Boolean = false,
                                          consentNeeded: Boolean = false) {
            if (activity == null) return
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("SCREEN_KEY", screen)
            intent.putExtra("KEY_ACTION", action)
            intent.putExtra("key_show_bonus_dialog", showBonusDialog)
            intent.putExtra("show_consent_dialog", consentNeeded)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing
            // back on the main screen leaves the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            // The fade replaces the default transition, for this start only.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /**
         * Opens the main screen on the scanner tab as the new root of the task. The login flows
         * pass whether consent is still needed as the third argument and whether checkout follows
         * as the fourth; every caller passes false for the back button, which the root screen
         * never shows.
         */
        @JvmStatic
        fun openMainActivity(activity: Activity?, showBackButton: Boolean, clearStack: Boolean, customBarScan: Boolean) {
            if (activity == null) return
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("SCREEN_KEY", ManualInputFragment::class.java.name)
            // Example: openMainActivity(a, false, true, false) shows the consent dialog and does
            // not go on to checkout afterwards.
            intent.putExtra("show_consent_dialog", clearStack)
            intent.putExtra("show_checkout", customBarScan)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }
}
