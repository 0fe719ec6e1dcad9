/*
 * Shows the screen that confirms a finished checkout and decides what follows it. The presenter
 * attached in initializePresenter reads the order from the launch extras, then calls init, which
 * fills in the confirmation text, and gotoOrderLink, which makes the footer link open the order
 * details. The OK button runs openZenloop. It uses the stored "RateCounter" preference and a map
 * of email to last survey date. From these it picks the rate-app dialog, the survey screen or
 * simply finishing.
 */
package de.melrefen.ui.component.checkout.completeSale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import butterknife.OnClick
import com.google.gson.Gson
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.appRatingDialog.RateAppDialog
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity
import de.melrefen.ui.component.zenloopSurvey.ZenloopSurveyActivity
import de.melrefen.ui.views.RobotoRegularTextView
import de.melrefen.utils.DateUtil
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.RateAppUtils
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.ZenloopUtil
import java.util.Date
import javax.inject.Inject

class CompleteSaleActivity : BaseActivity(), CompleteSaleContract.View {

    override val layoutId: Int
        get() = R.layout.complete_sale_screen

    @JvmField
    @Inject
    var completeSalePresenter: CompleteSalePresenter? = null
    @JvmField
    @Inject
    var dataRepository: DataRepository? = null
    private var userData: UserData? = null

    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Sets the base presenter and links it back to this view, so the presenter's initialize
        // can call init and gotoOrderLink.
        presenter = completeSalePresenter
        completeSalePresenter?.view = this
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.checkout_completed_screen_title))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    @OnClick(R.id.ok_btn)
    fun onClick(view: View) {
        // openZenloop may call finish(), but finish does not stop this method, so the finish-step
        // event is still logged.
        if (view.id == R.id.ok_btn) {
            openZenloop()
            FirebaseManager.getInstance().logCheckoutStepFinishOk()
        }
    }

    override fun init() {
        val txt = getString(R.string.headline_checkout_success_labeal_description)
        val email = MelrefenPreferences().email
        if (!email.isNullOrEmpty()) {
            val description = txt.replace("%s", email, true)
            val descriptionTextView = findViewById<RobotoRegularTextView>(R.id.description_print_tv)!!
            descriptionTextView.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        val gson = Gson()
        // openZenloop parses this again, so it acts on whatever is stored when the button is
        // pressed.
        userData = gson.fromJson(dataRepository?.getUserDataPref("userData"), UserData::class.java)
    }

    override fun gotoOrderLink(order: Order?) {
        // The label is formatted with the same link string that Link matches below, so that part
        // of the footer becomes clickable.
        val textLabel = String.format(getString(R.string.checkout_success_check_order_Status), getString(R.string.order_overview_link))
        val footerTextView = findViewById<RobotoRegularTextView>(R.id.footer_tv)!!
        footerTextView.text = textLabel
        // The click logs the event, but it opens the order details only when both the order and
        // its id are non-null.
        val openUrl: (String) -> Unit = {
            FirebaseManager.getInstance().logCheckoutStepFinishOrderOverView()
            order?.id?.let { orderId -> OrderDetailsActivity.openOrderDetailsActivityWithFinih(this, orderId) }
        }
        val link = Link(getString(R.string.order_overview_link))
                .setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
                .setTextColorOfHighlightedLink(ResourcesUtil.getColor(R.color.colorPrimary))
                .setBold(true)
                .setHighlightAlpha(.4f)
                .setOnClickListener(openUrl)
        LinkBuilder.on(footerTextView)
                .addLink(link)
                .addLink(link)
                .build()
    }

    override fun showErrorDialog(error: String?, isUnauthorized: Boolean) {
        GeneralDialog.getErrorDialogInstance(error, isUnauthorized).show(fragmentManager, "error_dialog")
    }

    override fun gotoZenloopForm() {
        // Both branches finish this screen. The survey opens first only when the current
        // marketplace has a non-empty survey code.
        if (!MarketPlaceManager.getInstance().currentMarketPlace.getZenloopSurveyCode().isNullOrEmpty()) {
            ZenloopSurveyActivity.openZenloopActivity(this)
            finish()
        } else {
            finish()
        }
    }

    override fun openZenloop() {
        val gson = Gson()
        userData = gson.fromJson(dataRepository?.getUserDataPref("userData"), UserData::class.java)

        // Users whose establishedCustomer flag is false go straight to the survey path. The return
        // skips the increment at the end, so the counter still rises by exactly one.
        if (!ObjectUtil.isNull(userData) && !userData!!.establishedCustomer!!) {
            gotoZenloopForm()
            RateAppUtils.updatePreferences("RateCounter", RateAppUtils.getIntPreferences("RateCounter") + 1)
            return
        }
        // An odd counter shows the rate dialog. Because each call adds one, established customers
        // alternate: counter 0 checks for the survey and becomes 1, the next press shows the
        // dialog and becomes 2.
        if (RateAppUtils.getIntPreferences("RateCounter") != 0 && RateAppUtils.getIntPreferences("RateCounter") % 2 != 0) {
            showRateAppDialog()
        } else if (!ObjectUtil.isNull(dataRepository?.getZenloopUsersMap("zenloopUsersMap"))) {
            // The lookup uses the trimmed email. A user not yet in the map gets the survey, but no
            // date is recorded on this path.
            if (!dataRepository?.getZenloopUsersMap("zenloopUsersMap")!!.containsKey(userData?.email?.trim())) {
                gotoZenloopForm()
            } else {
                // The survey is offered again only 90 days after the user's last one
                val previousDate = dataRepository?.getZenloopUsersMap("zenloopUsersMap")!![userData?.email?.trim()]
                // The cutoff is inclusive: with a previous date d, any current time at or after d
                // plus 90 days qualifies.
                val minimumAcceptableDate: Date = DateUtil.addDay(previousDate, 90)
                val currentDate = Date()
                if (currentDate == minimumAcceptableDate || currentDate.after(minimumAcceptableDate)) {
                    gotoZenloopForm()
                    // Now is stored under the trimmed email in ZenloopUtil's map, and that whole
                    // map is persisted under "zenloopUsersMap".
                    ZenloopUtil.zenloopUsersMap[userData?.email!!.trim()] = currentDate
                    dataRepository?.updateZenloopUsersMap(ZenloopUtil.zenloopUsersMap, "zenloopUsersMap")
                } else {
                    // If the last survey was less than 90 days ago, the screen just closes.
                    finish()
                }
            }
        } else {
            gotoZenloopForm()
        }
        // Every path that reaches here adds one, including when the rate dialog was shown.
        RateAppUtils.updatePreferences("RateCounter", RateAppUtils.getIntPreferences("RateCounter") + 1)
    }

    /**
     * The dialog finishes this screen with either answer.
     */
    override fun showRateAppDialog() {
        RateAppDialog.instance.show(fragmentManager, RateAppDialog::class.java.name)
    }

    companion object {
        @JvmStatic
        fun openCompleteSaleActivity(activity: Activity, order: Order?) {
            // The order is stored under "order_key", the same key CompleteSalePresenter.initialize
            // reads.
            val mBundle = Bundle()
            val intent = Intent(activity, CompleteSaleActivity::class.java)
            mBundle.putParcelable("order_key", order)
            intent.putExtras(mBundle)
            activity.startActivity(intent)
        }
    }
}
