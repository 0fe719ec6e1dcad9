/*
 * Shows the signed-in user's profile (name, email, password text, address, bank data and
 * newsletter state) and lets the user edit it, with ProfilePresenter fetching the data and pushing
 * it back through the ProfileInteractor.View setters. Dagger injects the presenter,
 * initializePresenter links it to this fragment, and onResume asks it for the user data. The
 * newsletter area has two alternative layouts: for the marketplaces named melrefen_de and
 * melrefen_at, an interest block with two checkboxes and a save button; for every other
 * marketplace, a single switch. Each newsletter callback checks the marketplace name again to
 * decide which layout to fill and show. Taps on profile rows open editing activities or trigger
 * presenter actions.
 */
package de.melrefen.ui.component.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat

import butterknife.OnClick

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.CountriesManager
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.databinding.DialogNewsletterOptInBinding
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.profile.address.EditAddressActivity
import de.melrefen.ui.component.profile.editBank.BankDataActivity
import de.melrefen.ui.component.profile.editMail.EditMailActivity
import de.melrefen.ui.component.profile.name.NameActivity
import de.melrefen.ui.component.profile.password.PasswordActivity
import de.melrefen.ui.views.CustomButton
import de.melrefen.ui.views.RobotoRegularTextView
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.setTextAndVisibility

import javax.inject.Inject

class ProfileFragment : BaseFragment(), ProfileInteractor.View {

    /**
     * Set by initializeDagger; every use goes through ?., so calls are silently skipped while it
     * is null.
     */
    @JvmField
    @Inject
    var profilePresenter: ProfilePresenter? = null

    override val layoutId: Int
        get() = R.layout.profile_screen

    /**
     * Shared by the single newsletter switch: activateNewsLetter detaches it while setting the
     * switch from code, so only user toggles reach the presenter.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            profilePresenter?.updateNewsLetterSubscription(isChecked)
        }

    /**
     * initializePresenter reads profilePresenter, so it only links anything once this injection
     * has run.
     */
    override fun initializeDagger() {
        (activity?.application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Gives the presenter this fragment as its callback target; without it the setters below
        // are never reached.
        profilePresenter?.view = this
        presenter = profilePresenter
    }

    override fun onResume() {
        super.onResume()
        // This fragment only ever shows the loader; nothing in this file calls showLoader(false).
        showLoader(true)
        profilePresenter?.getUserName()
        println("Installations")

        // forceRefresh false lets Firebase return a cached, still valid token; the result is only
        // logged and the token itself is not used here.
        FirebaseInstallations.getInstance().getToken(false)
            .addOnCompleteListener(object : OnCompleteListener<InstallationTokenResult?> {
                override fun onComplete(task: Task<InstallationTokenResult?>) {
                    if (task.isSuccessful) {
                         Log.i("Installations", "Installation auth token received")


                    } else {
                        Log.e("Installations", "Unable to get Installation auth token")
                    }
                }
            })
        // Only a present KEY_ACTION enters this block. With "show_newsletter_section" the fragment
        // scrolls to the bottom and drops the key; with any other value, for example "other", it
        // does not scroll and keeps the key. The newsletter layout is toggled in both cases.
        arguments?.let { arguments ->
            arguments.getString("KEY_ACTION")?.let {
                if (it == "show_newsletter_section") {
                    // Posted so the scroll runs after layout, when the ScrollView knows its
                    // content height; FOCUS_DOWN scrolls to the end, where the newsletter section
                    // sits.
                    requireView().findViewById<ScrollView>(R.id.scrollView3)!!.post {
                        requireView().findViewById<ScrollView>(R.id.scrollView3)!!.fullScroll(View.FOCUS_DOWN)
                    }
                    // Removed so a later onResume with the same arguments does not scroll again.
                    arguments.remove("KEY_ACTION")
                }
                toggleNewsletterVisibility()
            }
        }
    }

    // DE and AT show the interest selection, all other marketplaces the single newsletter switch
    private fun toggleNewsletterVisibility(){
        // The same two-name check appears in bindNewsletterStatus and setNewsletterInterests; all
        // three must agree or the wrong block is shown or filled.
        if(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_de" || MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_at"){
            requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.newsletter_interest_selection)!!.visibility = View.VISIBLE
        }
        else {
            requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.newsletter_interest_selection)!!.visibility = View.GONE
        }

    }

    /**
     * Each setter looks its view up by id on every call; requireView throws IllegalStateException
     * if a presenter callback arrives while the fragment has no view.
     */
    override fun setUserName(name: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_name)!!.text = name
    }

    override fun setUserEmail(email: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_email)!!.text = email
    }

    override fun setUserPassword(password: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_password)!!.text = password
    }

    override fun setAddressName(addressName: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_address_name)!!.text = addressName
    }

    override fun setAddressStreet(addressStreet: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_address_street)!!.text = addressStreet
    }

    override fun setAddressCity(addressCity: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_address_city)!!.text = addressCity
    }

    /**
     * The only nullable setter; a null country leaves the TextView empty.
     */
    override fun setAddressCountry(addressCountry: String?) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_address_country)!!.text = addressCountry
    }

    override fun setBankDataName(bankDataName: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_account_name)!!.text = bankDataName
    }

    override fun setBankDataNumber(bankDataNumber: String) {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_number)!!.text = bankDataNumber
    }

    override fun showLoader(show: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.indeterminateProgressBar)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun activateNewsLetter(active: Boolean) {
        // Setting isChecked while the listener is attached would fire
        // updateNewsLetterSubscription, sending the state just received from the presenter
        // straight back as a user change.
        val s = requireView().findViewById<Switch>(R.id.newsletter_switch_single)!!
        s.removeCallbacks(null)
        s.setOnCheckedChangeListener(null)
        s.isChecked = active
        s.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Works in two phases: first status-specific text, chosen per marketplace; then visibility of
     * the interest-block views, applied for every marketplace. toggleNewsletterVisibility then
     * hides whichever block does not belong. A null status skips the first phase but still runs
     * the visibility steps.
     */
    override fun bindNewsletterStatus(newsletterStatus: NewsletterStatus?) {
        val marketplace = MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName

        when (newsletterStatus) {
            NewsletterStatus.YES -> {
                if(marketplace == "melrefen_de" || marketplace == "melrefen_at") {
                    requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_newsletter)!!.setText(R.string.profile_newslatter_subscribed)
                    val optOutTextView = requireView().findViewById<TextView>(R.id.tv_newsletter_opt_out)!!
                    optOutTextView.text =
                        HtmlCompat.fromHtml(getString(R.string.profile_newsletter_opt_out), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The opt-out text acts as a button that unsubscribes directly, with no
                    // confirmation.
                    optOutTextView.setOnClickListener { profilePresenter?.updateNewsLetterSubscription(false) }
                }
                else {
                    singleNewsletterStatusYes()
                }

            }
            NewsletterStatus.NO -> {
                if(marketplace == "melrefen_de" || marketplace == "melrefen_at") {
                    requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_newsletter)!!.setText(R.string.profile_newslatter_not_subscribed)
                    // LinkMovementMethod makes links in the description text clickable.
                    requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description)!!.movementMethod = LinkMovementMethod.getInstance()
                    requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description)!!.setText(R.string.profil_newsletter_description)
                    requireView().findViewById<CustomButton>(R.id.btn_newsletter_opt_in)!!.setOnClickListener {
                        // Each tap builds a new AlertDialog; subscribing happens only from the
                        // dialog's OK button.
                        openOptInDialog(AlertDialog.Builder(requireContext()).create())
                    }
                }
                else {
                 singleNewsletterStatusNo()
                }
            }
            NewsletterStatus.PENDING -> {
                if(marketplace == "melrefen_de" || marketplace == "melrefen_at") {
                    requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_newsletter)!!.setText(R.string.newsletter_pending)
                    requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description)!!.setText(getString(R.string.profil_newsletter_description_pending))
                }
                else {
                    singleNewsletterStatusPending()
                }
            }
            else -> {}
        }

        // Worked cases: NO shows the opt-in button, description and detail; YES shows only the
        // opt-out group; PENDING shows the description and the resend button; null shows only the
        // description.
        requireView().findViewById<CustomButton>(R.id.btn_newsletter_opt_in)!!.visibility =
            if (newsletterStatus == NewsletterStatus.NO) View.VISIBLE else View.GONE
        requireView().findViewById<Group>(R.id.group_newsletter_opt_in)!!.visibility =
            if (newsletterStatus == NewsletterStatus.YES) View.VISIBLE else View.GONE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description)!!.visibility =
            if (newsletterStatus != NewsletterStatus.YES) View.VISIBLE else View.GONE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_detail)!!.visibility =
            if (newsletterStatus == NewsletterStatus.NO) View.VISIBLE else View.GONE
        requireView().findViewById<CustomButton>(R.id.email_resend_button)!!.visibility =
            if (newsletterStatus == NewsletterStatus.PENDING)View.VISIBLE else View.GONE
        // Hidden on every status bind; only haveNewsletterInterestsChanged or
        // haveAllNewsletterInterestsUnselected bring it back.
        requireView().findViewById<CustomButton>(R.id.btn_save_newsletter_options)!!.visibility = View.GONE
        toggleNewsletterVisibility()
    }

    /**
     * Subscribed state for the single layout: the row is clickable, the switch is visible and set
     * on, and the description, detail and resend button are hidden.
     */
    private fun singleNewsletterStatusYes()
    {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_newsletter_single)!!.setText(getString(R.string.newsletter_subscripted))
        requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.isClickable = true
        requireView().findViewById<Switch>(R.id.newsletter_switch_single)!!.visibility = View.VISIBLE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_single)!!.visibility = View.GONE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_detail_single)!!.visibility = View.GONE
        requireView().findViewById<CustomButton>(R.id.email_resend_button_single)!!.visibility = View.GONE
        activateNewsLetter(true)
    }

    /**
     * Unsubscribed state: the switch is shown and set off, the description and detail invite
     * subscribing, and the resend button stays hidden.
     */
    private fun singleNewsletterStatusNo()
    {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_newsletter_single)!!.setText(getString(R.string.newsletter_not_subscripted))
        requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.isClickable = true
        requireView().findViewById<Switch>(R.id.newsletter_switch_single)!!.visibility = View.VISIBLE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_single)!!.visibility = View.VISIBLE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_single)!!.text = getString(R.string.profil_newsletter_description)
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_detail_single)!!.visibility = View.VISIBLE
        requireView().findViewById<CustomButton>(R.id.email_resend_button_single)!!.visibility = View.GONE
        activateNewsLetter(false)
    }

    /**
     * While confirmation is pending, the switch is hidden and the row is not clickable, so the
     * user cannot toggle. The switch keeps its previous checked state, and the resend button lets
     * them ask for the confirmation mail again.
     */
    private fun singleNewsletterStatusPending()
    {
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_newsletter_single)!!.setText(getString(R.string.newsletter_pending))
        requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.isClickable = false
        requireView().findViewById<Switch>(R.id.newsletter_switch_single)!!.visibility = View.GONE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_single)!!.visibility = View.VISIBLE
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_single)!!.text = getString(R.string.profil_newsletter_description_pending)
        requireView().findViewById<RobotoRegularTextView>(R.id.profil_newsletter_description_detail_single)!!.visibility = View.GONE
        requireView().findViewById<CustomButton>(R.id.email_resend_button_single)!!.visibility = View.VISIBLE
    }

    /**
     * The save button is hidden before the checkboxes are filled, so restored server values do not
     * look like unsaved edits.
     */
    override fun setNewsletterInterests(media: Boolean, fashion: Boolean) {
        val marketplace = MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
        if(marketplace == "melrefen_de" || marketplace == "melrefen_at") {
            requireView().findViewById<CustomButton>(R.id.btn_save_newsletter_options)!!.visibility = View.GONE

            initNewsletterInterests(
                requireView().findViewById<MaterialCheckBox>(R.id.cb_newsletter_interest_media)!!,
                media
            )
            initNewsletterInterests(
                requireView().findViewById<MaterialCheckBox>(R.id.cb_newsletter_interest_fashion)!!,
                fashion
            )
            // Repeats the choice made by toggleNewsletterVisibility, so the correct block shows
            // even if this callback comes after bindNewsletterStatus.
            requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.newsletter_interest_selection)!!.visibility =
                View.VISIBLE
        }
        else {
            requireView().findViewById<LinearLayout>(R.id.single_newsletter_layout)!!.visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.newsletter_interest_selection)!!.visibility =
                View.GONE
        }

    }

    /**
     * Here and in the next two methods, the presenter picks one of three save-button states after
     * comparing the selection. Changed interests show a save action that sends both checkbox
     * values.
     */
    override fun haveNewsletterInterestsChanged() {
        val cta = requireView().findViewById<CustomButton>(R.id.btn_save_newsletter_options)!!
        cta.setTextAndVisibility(R.string.profile_save_newsletter_interests)
        cta.setOnClickListener {
            profilePresenter?.updateNewsletterInterests(
                requireView().findViewById<MaterialCheckBox>(R.id.cb_newsletter_interest_media)!!.isChecked,
                requireView().findViewById<MaterialCheckBox>(R.id.cb_newsletter_interest_fashion)!!.isChecked,
            )
        }
    }

    override fun haveNewsletterInterestsNotChanged() {
        val cta = requireView().findViewById<CustomButton>(R.id.btn_save_newsletter_options)!!
        // The click listener is cleared so a tap does nothing while the selection matches the
        // stored one.
        cta.setTextAndVisibility("")
        cta.setOnClickListener(null)
    }

    override fun haveAllNewsletterInterestsUnselected() {
        val cta = requireView().findViewById<CustomButton>(R.id.btn_save_newsletter_options)!!
        // With both interests unchecked, the button unsubscribes entirely instead of saving an
        // empty selection.
        cta.setTextAndVisibility(R.string.profile_unsubscribe_newsletter)
        cta.setOnClickListener { profilePresenter?.updateNewsLetterSubscription(false) }
    }

    private fun initNewsletterInterests(
        checkBox: MaterialCheckBox,
        isInterested: Boolean,
    ) {
        // The checked state is set before this call's listener is attached;
        // jumpDrawablesToCurrentState skips the check animation so restored values appear at once.
        checkBox.isChecked = isInterested
        checkBox.jumpDrawablesToCurrentState()
        // The listener reads both checkboxes rather than the one that changed, so the presenter
        // always gets the full media and fashion pair.
        checkBox.setOnCheckedChangeListener { _, _ ->
            profilePresenter?.updateNewsletterInterestSelection(
                requireView().findViewById<MaterialCheckBox>(R.id.cb_newsletter_interest_media)!!.isChecked,
                requireView().findViewById<MaterialCheckBox>(R.id.cb_newsletter_interest_fashion)!!.isChecked,
            )
        }
    }

    /**
     * Bank data and the hint are mutually exclusive: either both account lines show or only the
     * hint does.
     */
    override fun showBankData(show: Boolean) {
        if (show) {
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_account_name)!!.setVisibility(View.VISIBLE)
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_number)!!.setVisibility(View.VISIBLE)
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_hint)!!.setVisibility(View.GONE)
        } else {
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_account_name)!!.setVisibility(View.GONE)
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_number)!!.setVisibility(View.GONE)
            requireView().findViewById<RobotoRegularTextView>(R.id.tv_profile_bank_hint)!!.setVisibility(View.VISIBLE)
        }
    }

    override fun navigateToScannerActivity() {
        // The three false flags are passed unchanged to MainActivity.openMainActivity.
        MainActivity.openMainActivity(activity, false, false, false)
    }

    override fun getMaleTitle(): String {
        return getString(R.string.gender_male)
    }

    override fun getFemaleTitle(): String {
        return getString(R.string.gender_female)
    }

    override fun getCountryName(isoCode: String): String? {

        // A new CountriesManager is created on every call, and the lookup result, possibly null,
        // is returned unchanged.
        val countriesmanager = CountriesManager()

        return if (isoCode != null) countriesmanager.getCountryName(isoCode) else null

    }

    /**
     * ButterKnife routes clicks on these ids to onClick once the fragment's view has been bound.
     */
    @OnClick(
            R.id.ll_password,
            R.id.ll_name,
            R.id.ll_bank_data,
            R.id.logout_button,
            R.id.ll_email,
            R.id.ll_address,
            R.id.email_resend_button,
            R.id.email_resend_button_single
    )

    fun onClick(view: View) {
        // Captured once; the navigation branches do nothing while the fragment is detached. Logout
        // and the mail resend go to the presenter regardless.
        val lifecycleActivity = activity
        when (view.id) {
            // Name and email editors receive the presenter's current userData, which may be null
            // if loading has not finished.
            R.id.ll_name -> if (lifecycleActivity != null) NameActivity.openNameActivity(profilePresenter?.userData, lifecycleActivity)
            R.id.ll_email -> if (lifecycleActivity != null) EditMailActivity.openEditMailActivity(profilePresenter?.userData, lifecycleActivity)
            R.id.ll_password -> if (lifecycleActivity != null) PasswordActivity.openPasswordActivity(lifecycleActivity)
            R.id.ll_address -> if (lifecycleActivity != null) EditAddressActivity.openAddressDataActivity(
                lifecycleActivity,
                profilePresenter?.userAddress
            )
            R.id.ll_bank_data -> if (lifecycleActivity != null) BankDataActivity.openBankDataActivity(lifecycleActivity)
            R.id.logout_button -> profilePresenter?.doLogout()
            // Both resend buttons, in the interest layout and the single layout, trigger the same
            // request for a new opt-in mail.
            R.id.email_resend_button, R.id.email_resend_button_single -> profilePresenter?.requestNewsletterOptInMail()
        }
    }

    override fun showToastMessage(@StringRes text: Int) {
        // The toast uses the application context, but getString still needs the fragment to be
        // attached.
        Toast.makeText(App.getContext(), getString(text), Toast.LENGTH_LONG).show()
    }

    override fun showLoggedOutToast() {
        Toast.makeText(App.getContext(), getString(R.string.logout_successful_toast), Toast.LENGTH_LONG).show()
    }

    private fun openOptInDialog(alertDialog: AlertDialog) {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogNewsletterOptInBinding: DialogNewsletterOptInBinding = DialogNewsletterOptInBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        dialogNewsletterOptInBinding.ivClose.setOnClickListener { alertDialog.dismiss() }
        // OK subscribes and closes the dialog; the close icon only closes it.
        dialogNewsletterOptInBinding.btnOk.setOnClickListener {
            profilePresenter?.updateNewsLetterSubscription(true)
            alertDialog.dismiss()
        }
        alertDialog.setView(dialogNewsletterOptInBinding.root)
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // close icon or OK.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    companion object {
        /**
         * Every access builds and configures a new fragment rather than returning a shared one;
         * the toolbar title is read from resources at that moment.
         */
        @JvmStatic
        val instance: ProfileFragment
            get() {
                val fragment = ProfileFragment()
                fragment.toolbarTitleKey = ResourcesUtil.getString(R.string.my_profile)
                fragment.isShowMenu = true
                fragment.isShowLogo = false
                fragment.isShowDeleteIcon = false
                return fragment
            }
    }
}
