/*
 * Contact screen offering mail, hotline phone and a chat page. The presenter chooses the UK or EU
 * layout variant, then calls init, which fills the phone and mail labels from the hotline string
 * resource and the current marketplace. Clicks on the three cards are bound by ButterKnife and
 * dispatched in onClick. The marketplace and hotline text cached by init are later used by the
 * mail and phone actions.
 */
package de.melrefen.ui.component.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.cardview.widget.CardView
import butterknife.OnClick
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.marketplace.MarketPlace
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.ui.views.RobotoBoldTextView
import de.melrefen.ui.views.RobotoLightTextView
import javax.inject.Inject

class ContactActivity : BaseActivity(), ContactInteractor.View {

    @JvmField
    @Inject
    var contactPresenter: ContactPresenter? = null
    /**
     * The base activity inflates this layout.
     */
    override val layoutId: Int = R.layout.contact
    /**
     * Used both as the phone label text and as the number dialed by callHotLine.
     */
    private var hotLineInfoText: String? = null
    /**
     * Cached in init. A null marketplace means the mail card does nothing and the mail label is
     * left empty.
     */
    private var marketPlace: MarketPlace? = null

    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        contactPresenter?.view = this
        presenter = contactPresenter
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.contact))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun init() {
        marketPlace = MarketPlaceManager.getInstance().currentMarketPlace
        hotLineInfoText = getString(R.string.hot_line_number)

        // findViewById returns null for an id missing from the layout, so !! makes a missing label
        // crash right away.
        val tvPhoneLabel = findViewById<RobotoBoldTextView>(R.id.contact_phone_label)!!
        tvPhoneLabel.text = hotLineInfoText

        val tvMailLabel = findViewById<RobotoBoldTextView>(R.id.contact_mail_label)!!
        tvMailLabel.text = marketPlace?.contactMail
    }

    /**
     * ButterKnife routes clicks on all three cards to this method, which branches on the clicked
     * view's id.
     */
    @OnClick(R.id.contact_mail, R.id.contact_phone, R.id.contact_chat)
    fun onClick(view: View) {
        when (view.id) {
            R.id.contact_mail -> {
                // Guards the !! reads below: with no current marketplace the mail click is
                // ignored.
                if (marketPlace != null) {
                    mailToSupport(this, marketPlace!!.contactMail, marketPlace!!.mailSubject)
				}
            }
            R.id.contact_chat -> {
                openChatBot()
			}
            R.id.contact_phone -> {
                callHotLine()
            }
        }
    }

    private fun openChatBot() {
        // The chat is an external page shown inside StaticPagesActivity, titled with the chat
        // string.
        StaticPagesActivity.openStaticPagesActivity(this, "https://expert.solvemate.com/modal/YOUR_SOLVEMATE_MODAL_ID", getString(R.string.chat))

    }

    /**
     * UK variant: keeps mail contact and hides the phone card along with all hotline details. The
     * chat card's visibility is not changed here.
     */
    override fun initUKView() {
        findViewById<CardView>(R.id.contact_mail)!!.visibility = View.VISIBLE
        findViewById<CardView>(R.id.contact_phone)!!.visibility = View.GONE
        findViewById<RobotoLightTextView>(R.id.costs)!!.visibility = View.GONE

        findViewById<RobotoBoldTextView>(R.id.hotline_title)!!.visibility = View.GONE
        findViewById<RobotoBoldTextView>(R.id.avalible_times)!!.visibility = View.GONE
        findViewById<RobotoBoldTextView>(R.id.avalible_days)!!.visibility = View.GONE
    }
    override fun initEUView() {
        // Chat is shown only when the marketplace country code is "de", compared
        // case-insensitively. For example, "DE" shows it and "at" leaves it as laid out.
        if (MarketPlaceManager.getInstance().currentMarketPlace.countryCode.equals("de", ignoreCase = true)) {
			findViewById<CardView>(R.id.contact_chat)!!.visibility = View.VISIBLE
		}
		findViewById<CardView>(R.id.contact_mail)!!.visibility = View.VISIBLE
        findViewById<CardView>(R.id.contact_mail)!!.visibility = View.VISIBLE
        // EU variant: shows the mail card, the cost note and the hotline title and hours.
        findViewById<RobotoLightTextView>(R.id.costs)!!.visibility = View.VISIBLE

        findViewById<RobotoBoldTextView>(R.id.hotline_title)!!.visibility = View.VISIBLE
        findViewById<RobotoBoldTextView>(R.id.avalible_times)!!.visibility = View.VISIBLE
        findViewById<RobotoBoldTextView>(R.id.avalible_days)!!.visibility = View.VISIBLE
    }

    private fun callHotLine() {
        // ACTION_DIAL opens the dialer with the number prefilled and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$hotLineInfoText")
        startActivity(intent)
    }

    companion object {
        fun openContactActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ContactActivity::class.java))
        }

        /**
         * Sends a mail through a chooser, with the address in an array as EXTRA_EMAIL expects. A
         * null subject is passed through as given.
         */
        fun mailToSupport(context: Context, mail: String, subject: String?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, "")
            context.startActivity(Intent.createChooser(intent, null))
			
        }
    }

}
