/*
 * Drives the whole checkout in Robolectric, from a seller whose cart holds two items through
 * provider choice, bank data, summary, order and the screens that follow the sale. Most tests
 * build their start through a chain of helpers: sellFromTheCart, then toBankDataOrSummary,
 * toBankData and toSummary. Each helper asserts the step the previous one left shown, so they only
 * work in that order. Views are tapped directly, and idle() delivers the answers queued on the
 * main looper. Results are checked on screen and on the backend rule's server, through raw HTTP
 * calls that reuse the app's stored session cookie. Static state on App and the opened screens are
 * reset after every test.
 */
package de.melrefen.ui.component.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.melrefen.App
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.local.LocalRepository
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.ServiceGenerator
import de.melrefen.data.remote.dto.cart.BonusCode
import de.melrefen.data.remote.dto.login.LoginRequestBody
import de.melrefen.data.remote.service.Login
import de.melrefen.data.remote.service.ProductOffer
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.texts
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.checkout.completeSale.CompleteSaleActivity
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersFragment
import de.melrefen.ui.component.checkout.summary.SummaryFragment
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodeActivity
import de.melrefen.ui.component.checkout.updateBankData.BankDataCheckoutFragment
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.appRatingDialog.RateAppDialog
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.profile.address.EditAddressActivity
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerActivity
import de.melrefen.ui.component.splash.SplashActivity
import de.melrefen.ui.component.zenloopSurvey.ZenloopSurveyActivity
import de.melrefen.utils.RateAppUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs: checkout from the cart's "sell" button with a signed-in seller on the backend stand-in.
 * Step 1 picks the logistic provider for the seller's country and postal code (pickup dates,
 * packages, edit address), step 2 enters the IBAN (checked by the app, then by the server), step 3
 * shows the summary with the bonus code and the terms and places the order (POST api/v3/orders/);
 * then the sale-complete screen, the survey form and the rate-app prompt.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {

    /**
     * Supplies the server the app talks to; seedUser, orderIds, baseUrl and the token lookups used
     * below all come from it.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * As on a device, answers are delivered through the main looper after the code that asked has
     * finished (the requests themselves still run in place); idle() delivers them. The remote
     * config offers the IBAN scanner.
     */
    @Before
    fun asOnADevice() {
        // Set before any screen starts, because each AndroidSchedulers.mainThread() call asks this
        // handler for its scheduler; work observed on the main thread then waits in the looper
        // until idle() runs it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        // Defaults only apply where the remote config holds no fetched value; stepTwoScansTheIban
        // relies on the scanner icon this flag shows.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_iban_scanner" to true))
    }

    @After
    fun tearDown() {
        // The chosen bonus code and the offered codes are static on App, so they would leak into
        // the next test in the same JVM without this reset.
        App.useThisBonusCode = null
        App.bonusCodes.clear()
        ShopScreens.closeAll()
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun stepOneListsTheProvidersOfTheSellersPostalCodeWithPickupDatesAndPackages() {
        val checkout = sellFromTheCart()
        val step = step<LogisticProvidersFragment>(checkout)
        val list = step.requireView().findViewById<ExpandableListView>(R.id.shipping_providers_Expandable_ListView)!!
        // Berlin 10115: drop-off and home pickup (the pickup service serves postal codes 1..8).
        assertEquals(2, list.expandableListAdapter.groupCount)
        // Reads the first child of each of the two groups to find the pickup provider; single()
        // fails if both or neither are pickup, so the adapter's group order does not matter.
        val pickupGroup = (0 until 2).single { list.expandableListAdapter.getChild(it, 0).let { p -> (p as de.melrefen.data.remote.dto.shipping.LogisticProviderInfo).isPickUpService == true } }

        // Pickup: the date picker offers the stand-in's pickup days; choosing one enables "next".
        list.expandGroup(pickupGroup)
        // Lets the expansion settle so the adapter can build the child row that chooseChild taps.
        idle()
        chooseChild(step, pickupGroup)
        // The child row must be laid out before its date field can be found and tapped.
        layout(checkout)
        openDatePicker(checkout, list, pickupGroup)
        // The picker sits on the support fragment manager, while the package, help and rating
        // dialogs below are looked up on the platform fragmentManager.
        val picker = checkout.supportFragmentManager.findFragmentByTag("DATE_PICKER") as DatePickerDialog
        // Ten selectable days are expected from the server's pickup dates for this postal code.
        assertEquals(10, picker.selectableDays.size)
        // Takes the second offered day, index 1, so the test does not depend on the first day
        // being preselected.
        val day = picker.selectableDays[1]
        // Calendar.MONTH is zero-based, and the picker takes the month in that same form, so the
        // values pass through unchanged.
        picker.onDayOfMonthSelected(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH))
        // Hands the selected date to the picker's listener, as its OK button would; without it the
        // step never learns the date.
        picker.notifyOnDateListener()
        idle()
        assertTrue(nextButton(step).isClickable)
        // Only the day of year is compared, so a year mismatch would not be caught here.
        assertEquals(day.get(java.util.Calendar.DAY_OF_YEAR), checkout.shippingInfo.shippingProvider!!.selectedPickupDate!!.get(java.util.Calendar.DAY_OF_YEAR))

        // Packages: the dialog sets the label count.
        layout(checkout)
        step.requireView().findViewById<View>(R.id.packet_count_card)!!.performClick()
        idle()
        // The package dialog is tagged with its class name, so it is found by that.
        val packages = checkout.fragmentManager.findFragmentByTag(
            de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog.PackageDialog::class.java.name)
        // Choosing 2 here is what the count assertion and the formatted label two lines down
        // expect.
        packages.view!!.findViewById<View>(R.id.packet_number_2)!!.performClick()
        packages.view!!.findViewById<View>(R.id.btn_select_number_of_packages)!!.performClick()
        idle()
        assertEquals(2, checkout.shippingInfo.packagesCount)
        // string(id, 2) formats the resource with the count, the same way the step builds its
        // label.
        assertTrue(texts(step.requireView()).contains(string(R.string.shipping_number_of_packages, 2)))

        // The shipping help opens as a web dialog.
        step.requireView().findViewById<View>(R.id.help)!!.performClick()
        idle()
        val help = checkout.fragmentManager.findFragmentByTag("StaticPageDialog") as StaticPageDialog
        // Dismissed so the later taps reach the step and not the dialog.
        help.dismiss()
        idle()

        // Edit address opens the account's address screen with the loaded address.
        layout(checkout)
        // The edit button lives inside a child row, so it is found by walking the laid-out list.
        val edit = findInList(list) { it.id == R.id.btn_edit_address }
        edit.performClick()
        // nextStartedActivity returns the recorded intent and consumes it, so each started screen
        // can be read only once.
        val address = shadowOf(checkout).nextStartedActivity
        assertEquals(EditAddressActivity::class.java.name, address.component!!.className)

        // Next: the seller has no bank account yet, so the bank data step follows.
        nextButton(step).performClick()
        idle()
        // The return value is unused; the call asserts the bank data step is now shown.
        step<BankDataCheckoutFragment>(checkout)
    }

    @Test
    fun theShippingHelpsCloseButtonTellsItsListenerOnce() {
        val checkout = sellFromTheCart()
        val step = step<LogisticProvidersFragment>(checkout)
        step.requireView().findViewById<View>(R.id.help)!!.performClick()
        idle()
        val help = checkout.fragmentManager.findFragmentByTag("StaticPageDialog") as StaticPageDialog
        // Counts listener calls so a close that reports twice, or not at all, fails the check
        // below.
        var closes = 0
        help.setListener { closes++ }
        help.view!!.findViewById<View>(R.id.close_btn)!!.performClick()
        idle()
        assertEquals(1, closes)
    }

    @Test
    fun stepTwoRejectsAnInvalidIbanThenSavesAValidOne() {
        val checkout = toBankData(sellFromTheCart())
        val step = step<BankDataCheckoutFragment>(checkout)
        val view = step.requireView()
        val holder = view.findViewById<TextView>(R.id.et_bank_holder_name)!!
        val iban = view.findViewById<TextView>(R.id.et_bank_account_number)!!
        val save = view.findViewById<View>(R.id.btn_add_bank_data)!!
        // The holder is filled in before anything is typed, with the signed-in account's name.
        assertEquals("Test User", holder.text.toString())

        // Not an IBAN at all: the field shows the error and "save" stays off.
        iban.text = "DE12"
        assertEquals(string(R.string.error_invalid), view.findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!.error)
        assertFalse(save.isClickable)

        // Well formed but with a wrong check sum: the app lets it through, the server refuses it.
        iban.text = "DE00370400440532013000"
        assertNull(view.findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!.error)
        assertTrue(save.isClickable)
        save.performClick()
        idle()
        assertNotNull(generalDialog(checkout))
        generalDialog(checkout)!!.dismiss()
        // Read from the server, not the screen, to prove the refused IBAN was not stored.
        assertTrue(bankAccounts().isEmpty())
        // Still on the bank step: a refused IBAN must not move the checkout on.
        step<BankDataCheckoutFragment>(checkout)

        // A valid IBAN is saved and the summary follows.
        iban.text = VALID_IBAN
        save.performClick()
        idle()
        // single() also checks that exactly one account exists, so the earlier refused IBAN left
        // nothing behind.
        assertEquals(VALID_IBAN, bankAccounts().single().asJsonObject.get("account").asString)
        step<SummaryFragment>(checkout)
    }

    @Test
    fun stepTwoScansTheIban() {
        val checkout = toBankData(sellFromTheCart())
        val step = step<BankDataCheckoutFragment>(checkout)
        val layout = step.requireView().findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!
        // The scanner entry is the visible CheckableImageButton inside the field's layout; the
        // depth-first search returns the first visible one it meets.
        findInList(layout) { it is com.google.android.material.internal.CheckableImageButton && it.visibility == View.VISIBLE }.performClick()
        val scan = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(IbanScannerActivity::class.java.name, scan.intent.component!!.className)

        // Returns the scanned IBAN under the extra key the checkout reads, as if the scanner
        // activity had finished with RESULT_OK.
        shadowOf(checkout).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("for_result_key", VALID_IBAN))
        idle()
        assertEquals(VALID_IBAN, step.requireView().findViewById<TextView>(R.id.et_bank_account_number)!!.text.toString())
        assertTrue(step.requireView().findViewById<View>(R.id.btn_add_bank_data)!!.isClickable)
    }

    @Test
    fun stepThreeShowsTheSummaryWithTheBonusCodeAndPlacesTheOrder() {
        // Set before checkout starts, so the summary applies the code when it loads.
        App.useThisBonusCode = BonusCode("WELCOME5")
        val checkout = toSummary(sellFromTheCart())
        val summary = step<SummaryFragment>(checkout)
        val shown = texts(summary.requireView())
        // Items, bonus code with its value, shipping, address, bank data.
        assertTrue(shown.toString(), shown.any { it.contains("WELCOME5") })
        assertTrue(shown.toString(), shown.contains(string(R.string.summary_title_items)))
        assertTrue(shown.toString(), shown.contains("Test User"))
        assertTrue(shown.toString(), shown.any { it.contains("10115") })
        // 22 characters masked: the first two and last two stay visible and the 18 between become
        // stars.
        assertTrue(shown.toString(), shown.contains("DE" + "*".repeat(18) + "00")) // the IBAN, masked
        // The terms of the version the stand-in publishes.
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.terms_and_condations_layout)!!.visibility)
        // The presenter is private, so summaryPresenter reads it by reflection; the version must
        // equal the one the server's terms endpoint returns.
        assertEquals(termsVersion(), summaryPresenter(summary).termsAndConditionVersion)

        summary.requireView().findViewById<View>(R.id.btn_sell)!!.performClick()
        idle()

        // single() asserts the tap placed exactly one order for the seller.
        val order = orders().single()
        // This is the drop-off provider that toBankDataOrSummary chose.
        assertEquals("parcel_drop_de", order.getAsJsonObject("shipment").getAsJsonObject("logistic_provider").get("id").asString)
        assertEquals("WELCOME5", order.getAsJsonArray("positions")[0].asJsonObject.get("bonus_code").asString)
        // Two items, because sellFromTheCart put the same item in the cart twice.
        assertEquals(2, order.getAsJsonArray("items").size())
        val complete = shadowOf(checkout).nextStartedActivity
        assertEquals(CompleteSaleActivity::class.java.name, complete.component!!.className)
        // The checkout finishes itself once the sale screen has started.
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun stepThreeTakesABonusCodeFromTheBonusCodeScreen() {
        val checkout = toSummary(sellFromTheCart())
        val summary = step<SummaryFragment>(checkout)
        val rows = summary.requireView().findViewById<RecyclerView>(R.id.rv_sales_over_view)!!
        layout(checkout)
        // The bonus row is the root_view whose texts include the add-code label; other rows share
        // the same id.
        findInList(rows) { it.id == R.id.root_view && texts(it).contains(string(R.string.add_bonus_code)) }.performClick()
        val request = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(BonusCodeActivity::class.java.name, request.intent.component!!.className)

        // The bonus screen is started on its own from the recorded request, then its result code
        // and intent are handed back to the checkout as the system would.
        val screen = start(BonusCodeActivity::class.java, request.intent)
        screen.findViewById<TextView>(R.id.et_bonus_code)!!.text = "BOOKS10"
        screen.findViewById<View>(R.id.btn_bonus_code)!!.performClick()
        idle()
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        shadowOf(checkout).receiveResult(request.intent, shadowOf(screen).resultCode, result)
        idle()

        layout(checkout)
        val shown = texts(summary.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("BOOKS10") })
        // Shown in German format: 10 % of the 12.80 cart total (2 x 6.40) is 1.28.
        assertTrue(shown.toString(), shown.contains("1,28€")) // 10 % of 12.80
        summary.requireView().findViewById<View>(R.id.btn_sell)!!.performClick()
        idle()
        assertEquals("BOOKS10", orders().single().getAsJsonArray("positions")[0].asJsonObject.get("bonus_code").asString)
    }

    @Test
    fun theBonusCodeDialogChoosesTheCodeForTheSummary() {
        App.bonusCodes.addAll(listOf(BonusCode("WELCOME5"), BonusCode("BOOKS10")))
        val host = start(SplashActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        // The dialog gets a copy of the list, so clearing App.bonusCodes cannot affect the rows it
        // was built with.
        val dialog = BonusCodeDialog.getInstance(ArrayList(App.bonusCodes))
        dialog.show(host.fragmentManager, "bonus")
        idle()
        val list = dialog.view!!.findViewById<RecyclerView>(R.id.bonus_code_rv)!!
        // Measured at an exact width and a bounded height, so the RecyclerView creates its rows
        // before one is searched by its text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        findInList(list) { it is TextView && it.text.toString() == "BOOKS10" }.performClick()
        idle()
        // Choosing a row sets the code the summary will use and clears the offered list.
        assertEquals("BOOKS10", App.useThisBonusCode!!.code)
        assertTrue(App.bonusCodes.isEmpty())
    }

    @Test
    fun afterTheSaleTheSurveyFormOpens() {
        val complete = completeSale()
        complete.findViewById<View>(R.id.ok_btn)!!.performClick()
        idle()
        val next = shadowOf(complete).nextStartedActivity
        assertEquals(ZenloopSurveyActivity::class.java.name, next.component!!.className)
        assertTrue(complete.isFinishing)
        // The counter starts from nothing, and the OK tap raises it to 1.
        assertEquals(1, RateAppUtils.getIntPreferences("RateCounter"))

        val survey = start(ZenloopSurveyActivity::class.java, next)
        // lastLoadDataWithBaseURL holds the HTML handed to the web view, so the form's hidden
        // fields can be checked as text.
        val page = shadowOf(survey.findViewById<android.webkit.WebView>(R.id.web_view)!!).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("<form method=\"post\""))
        assertTrue(page.data.contains("name=\"identity\" value=\"$EMAIL\""))
        // The provider value comes from the order just placed with the drop-off provider.
        assertTrue(page.data.contains("name=\"properties[shippingProvider]\" value=\"parcel_drop_de\""))
    }

    @Test
    fun anEstablishedSellerIsAskedToRateTheAppOnEveryOtherSale() {
        val complete = completeSale()
        // The seller sold before (cached profile) and the counter is odd: no survey, the rating prompt.
        LocalRepository().updateUserDataPref("userData", """{"email":"$EMAIL","is_established_customer":true}""")
        RateAppUtils.updatePreferences("RateCounter", 1)
        complete.findViewById<View>(R.id.ok_btn)!!.performClick()
        idle()
        // Null means no survey screen was started.
        assertNull(shadowOf(complete).nextStartedActivity)
        val prompt = complete.fragmentManager.findFragmentByTag(RateAppDialog::class.java.name) as RateAppDialog
        prompt.view!!.findViewById<View>(R.id.btn_rating_yes)!!.performClick()
        idle()
        // The yes button opens a VIEW intent, such as a store page.
        assertEquals(Intent.ACTION_VIEW, shadowOf(complete).nextStartedActivity.action)
        assertTrue(complete.isFinishing)
        // The OK tap raised the counter from 1 to 2.
        assertEquals(2, RateAppUtils.getIntPreferences("RateCounter"))
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    fun aSellerWithBankDataGoesFromTheProviderStraightToTheSummary() {
        // Seeded and signed in by hand so a bank account can be created first; sellFromTheCart is
        // then called with seed = false.
        backend.server.seedUser(EMAIL, PASSWORD)
        signIn()
        val bank = JsonObject().apply { addProperty("holder", "Test User"); addProperty("account", VALID_IBAN); addProperty("type", "sepa") }
        // 201 confirms the server stored the account before checkout starts.
        assertEquals(201, http("POST", "api/v3/bank_accounts/", bank.toString()).first)
        // The bank step is skipped here, so toBankData would fail; only the shared first step is
        // used.
        val checkout = toBankDataOrSummary(sellFromTheCart(seed = false))
        step<SummaryFragment>(checkout)
        // 2 is the summary's position in the stepper, reached without stopping at the bank step.
        assertEquals(2, checkout.findViewById<com.badoualy.stepperindicator.StepperIndicator>(R.id.registration_progress_Indicator)!!.currentStep)
    }

    @Test
    fun anUnknownBonusCodeIsReportedAndTheSummaryGoesOnWithoutIt() {
        // This code is refused by the server, so the summary shows an error and offers the
        // add-code row again.
        App.useThisBonusCode = BonusCode("NOPE")
        val checkout = toSummary(sellFromTheCart())
        val summary = step<SummaryFragment>(checkout)
        assertNotNull(generalDialog(checkout))
        assertTrue(texts(summary.requireView()).contains(string(R.string.add_bonus_code)))
        summary.requireView().findViewById<View>(R.id.btn_sell)!!.performClick()
        idle()
        // With the code dropped, the order carries no positions at all.
        assertEquals(0, orders().single().getAsJsonArray("positions").size())
    }

    @Test
    fun anExpiredBonusCodeIsDroppedFromTheSummary() {
        App.useThisBonusCode = BonusCode("SPRING20")
        val checkout = toSummary(sellFromTheCart())
        assertNotNull(generalDialog(checkout))
        // The dropped code leaves the presenter's bonus code without a code.
        assertNull(summaryPresenter(step(checkout)).bonusCode.code)
    }

    @Test
    fun leavingWhileAStepRunsHidesTheProgress() {
        // Only the first call seeds and signs in; the other two checkouts reuse the same seller,
        // so each cart gains two more items.
        val first = sellFromTheCart()
        val second = toBankData(sellFromTheCart(seed = false))
        val third = toSummary(sellFromTheCart(seed = false))
        val summary = step<SummaryFragment>(third).requireView()
        findInList(summary) { it.id == R.id.root_view && texts(it).contains(string(R.string.add_bonus_code)) }.performClick()
        val bonus = start(BonusCodeActivity::class.java, shadowOf(third).nextStartedActivityForResult.intent)
        bonus.findViewById<TextView>(R.id.et_bonus_code)!!.text = "NOPE"
        bonus.findViewById<View>(R.id.btn_bonus_code)!!.performClick()
        idle()
        generalDialog(bonus)!!.dismiss()
        bonus.findViewById<TextView>(R.id.et_bonus_code)!!.text = "BOOKS10"
        val bank = step<BankDataCheckoutFragment>(second).requireView()
        bank.findViewById<TextView>(R.id.et_bank_account_number)!!.text = VALID_IBAN

        // The requests have not answered yet when the user leaves and comes back.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        // Taps next on the first checkout, leaving its provider request pending.
        toBankDataOrSummary(first)
        // The bank save and the bonus code check both start requests that stay pending.
        bank.findViewById<View>(R.id.btn_add_bank_data)!!.performClick()
        idle()
        bonus.findViewById<View>(R.id.btn_bonus_code)!!.performClick()
        // Each screen is left and re-entered while its request is still open; the assertions below
        // check that no progress indicator stays visible.
        listOf(first, second, third, bonus).forEach { ShopScreens.leaveAndReturn(it) }
        assertEquals(View.GONE, first.findViewById<View>(R.id.progressBar_loader)!!.visibility)
        assertEquals(View.GONE, bank.findViewById<View>(R.id.indeterminate_progress_bar)!!.visibility)
        assertEquals(View.GONE, bonus.findViewById<View>(R.id.bonus_code_loading_content)!!.visibility)
    }

    // ------------------------------------------------------------------ the way there

    private fun sellFromTheCart(seed: Boolean = true): CheckoutActivity {
        // Pass seed = false when the caller has already seeded and signed in the seller.
        if (seed) {
            backend.server.seedUser(EMAIL, PASSWORD)
            signIn()
        }
        // Two games (2 x 6.40) in the seller's cart, put there through the app's offer service.
        repeat(2) {
            // Goes through the app's own service, so the request carries the session cookie that
            // signIn stored; execute() runs it in place.
            assertTrue(ServiceGenerator(Gson()).createService(ProductOffer::class.java).addProductsToCart(AddToCartRequest(GAME)).execute().isSuccessful)
        }
        // Turned off so no tutorial covers the main screen.
        MelrefenPreferences().showTutorial = false
        val splash = start(SplashActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        // The splash screen starts the main screen, which is then started from the splash's
        // recorded intent.
        val main = start(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        val navigation = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // The last bottom tab is taken as the cart; single() then asserts exactly one CartFragment
        // is present.
        navigation.setCurrentItem(navigation.itemsCount - 1, true)
        idle()
        val cart = main.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        cart.requireView().findViewById<View>(R.id.btn_go_to_shipping)!!.performClick()
        idle()
        val next = shadowOf(main).nextStartedActivity
        // The sell button must lead to the checkout screen before it is started with that intent.
        assertEquals(CheckoutActivity::class.java.name, next.component!!.className)
        return start(CheckoutActivity::class.java, next)
    }

    /** Signs in through the app's own login service, which keeps the session cookie. */
    private fun signIn() {
        // Runs the login in place; a failed login stops the test here.
        val login = ServiceGenerator(Gson()).createService(Login::class.java).doLogin(LoginRequestBody(EMAIL, PASSWORD)).execute()
        assertTrue(login.isSuccessful)
        // Records the signed-in address on the device side as well.
        MelrefenPreferences().saveLogin(EMAIL)
    }

    /** Step 1 with the drop-off provider and one package. */
    private fun toBankDataOrSummary(checkout: CheckoutActivity): CheckoutActivity {
        val step = step<LogisticProvidersFragment>(checkout)
        val list = step.requireView().findViewById<ExpandableListView>(R.id.shipping_providers_Expandable_ListView)!!
        // Picks the only non-pickup group; single() fails if there is none or more than one.
        val dropOff = (0 until list.expandableListAdapter.groupCount).single {
            (list.expandableListAdapter.getChild(it, 0) as de.melrefen.data.remote.dto.shipping.LogisticProviderInfo).isPickUpService != true
        }
        list.expandGroup(dropOff)
        idle()
        chooseChild(step, dropOff)
        nextButton(step).performClick()
        idle()
        return checkout
    }

    private fun toBankData(checkout: CheckoutActivity): CheckoutActivity {
        toBankDataOrSummary(checkout)
        // Asserts the bank step, so it fails for a seller who already has bank data.
        step<BankDataCheckoutFragment>(checkout)
        return checkout
    }

    private fun toSummary(checkout: CheckoutActivity): CheckoutActivity {
        // Enters the valid IBAN and saves it, after which the summary must follow.
        val view = step<BankDataCheckoutFragment>(toBankData(checkout)).requireView()
        view.findViewById<TextView>(R.id.et_bank_account_number)!!.text = VALID_IBAN
        view.findViewById<View>(R.id.btn_add_bank_data)!!.performClick()
        idle()
        step<SummaryFragment>(checkout)
        // Lays the summary out so its rows exist for text searches.
        layout(checkout)
        return checkout
    }

    private fun completeSale(): CompleteSaleActivity {
        val checkout = toSummary(sellFromTheCart())
        // Places the order and starts the sale screen from the checkout's recorded intent.
        step<SummaryFragment>(checkout).requireView().findViewById<View>(R.id.btn_sell)!!.performClick()
        idle()
        return start(CompleteSaleActivity::class.java, shadowOf(checkout).nextStartedActivity)
    }

    /**
     * Reified so that `is T` checks the real type; on a mismatch the message names the fragment
     * that is shown instead.
     */
    private inline fun <reified T> step(checkout: CheckoutActivity): T {
        val fragment = checkout.supportFragmentManager.findFragmentById(R.id.fl_container)
        assertTrue("shown: $fragment", fragment is T)
        return fragment as T
    }

    /** A tap on the child row of the group, as the list's row click does. */
    private fun chooseChild(step: LogisticProvidersFragment, group: Int) {
        val list = step.requireView().findViewById<ExpandableListView>(R.id.shipping_providers_Expandable_ListView)!!
        val adapter = list.expandableListAdapter as de.melrefen.ui.component.checkout.logisticProviders.adapter.ShippingListAdapter
        // Builds a fresh child row with no recycled view and clicks it, which reaches the same
        // listener the adapter gives its rows.
        adapter.getChildView(group, 0, true, null, list).performClick()
        idle()
    }

    private fun openDatePicker(checkout: CheckoutActivity, list: ExpandableListView, group: Int) {
        val adapter = list.expandableListAdapter as de.melrefen.ui.component.checkout.logisticProviders.adapter.ShippingListAdapter
        // Same fresh-row approach, clicking the row's date field, which opens the picker.
        adapter.getChildView(group, 0, true, null, list).findViewById<View>(R.id.spinner_available_times)!!.performClick()
        idle()
    }

    private fun nextButton(step: LogisticProvidersFragment): View = step.requireView().findViewById<View>(R.id.shipping_info_update)!!

    /**
     * Reflection on the field name summaryPresenter, so renaming that field breaks these tests.
     */
    private fun summaryPresenter(summary: SummaryFragment) =
        SummaryFragment::class.java.getDeclaredField("summaryPresenter").apply { isAccessible = true }.get(summary)
            as de.melrefen.ui.component.checkout.summary.SummaryPresenter

    /**
     * Lays the shown step out on a tall display, so lists create all their rows. (The step alone:
     * the stepper stand-in has no measured height of its own and would take the whole window.)
     */
    private fun layout(checkout: CheckoutActivity) {
        // Lets pending answers arrive before measuring, so the step shows its loaded content.
        idle()
        val root = checkout.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView()
        // Two passes, so lists that add rows after the first layout get those rows laid out as
        // well.
        repeat(2) {
            idle()
            // 6000 px of exact height gives lists room to create every row.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 6000)
        }
        idle()
    }

    private fun findInList(root: View, match: (View) -> Boolean): View {
        // Depth-first and pre-order: a parent is tested before its children, and the first match
        // wins.
        fun walk(v: View): View? {
            if (match(v)) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        // On failure the message lists every text under root, to show what was on screen.
        return walk(root) ?: throw AssertionError("no such view in " + texts(root))
    }

    // ------------------------------------------------------------------ the stand-in's side

    private fun orders() = backend.server.orderIds(EMAIL).map {
        JsonParser.parseString(http("GET", "api/v4/orders/$it/").second).asJsonObject
    }

    /**
     * Lists the accounts the server holds for the session's user.
     */
    private fun bankAccounts() = JsonParser.parseString(http("GET", "api/v3/bank_accounts/").second).asJsonArray

    /**
     * The version field is what the summary presenter must report.
     */
    private fun termsVersion() = JsonParser.parseString(http("GET", "api/v3/static_content/terms_and_conditions/").second)
        .asJsonObject.get("version").asString

    /** A request with the app's session cookie. */
    private fun http(method: String, path: String, body: String? = null): Pair<Int, String> {
        // Goes straight to the server's base URL, outside the app's services.
        val connection = URL(backend.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // With no stored cookie an empty header is sent, and the request runs as not signed in.
        connection.setRequestProperty("Cookie", MelrefenPreferences().getCookie() ?: "")
        if (body != null) {
            // doOutput must be set before writing, or the body cannot be sent.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Codes of 400 and above put the body in errorStream, and inputStream would throw for
        // them; reading responseCode sends the request.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().readText()
    }

    private companion object {
        const val EMAIL = "seller@shop.example"
        const val PASSWORD = "secret123"
        const val GAME = "4020000000073"
        /**
         * Passes the check sum and is accepted by the server, unlike the DE00 variant used in
         * stepTwoRejectsAnInvalidIbanThenSavesAValidOne.
         */
        const val VALID_IBAN = "DE89370400440532013000"
    }
}
