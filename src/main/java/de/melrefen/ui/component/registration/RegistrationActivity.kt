/*
 * Runs the three-step registration flow by swapping the name, address and mail fragments into one
 * container and moving the stepper indicator to match. Dagger injects RegistrationPresenter, which
 * is then bound to this activity as its view. Each navigate method gives the presenter's current
 * RegistrationData to the new fragment under the same argument key. updateRegistrationData writes
 * edits back, so data passes from presenter to fragment to activity and back to the presenter
 * between steps.
 */
package de.melrefen.ui.component.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentTransaction

import butterknife.BindView

import com.badoualy.stepperindicator.StepperIndicator

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.registration.addressFragment.RegistrationAddressFragment
import de.melrefen.ui.component.registration.mailFragment.RegistrationMailFragment
import de.melrefen.ui.component.registration.nameFragment.RegistrationNameFragment
import de.melrefen.utils.ResourcesUtil

import javax.inject.Inject

class RegistrationActivity : BaseActivity(), RegistrationContract.View, RegistrationContract.RegistrationStatusChangeListener {

    /**
     * Set by initializeDagger and null until then; every !! use below assumes injection has
     * already happened.
     */
    @JvmField
    @Inject
    var registrationPresenter: RegistrationPresenter? = null

    @BindView(R.id.fl_container)
    lateinit var container: FrameLayout

    @JvmField
    @BindView(R.id.stepper_indicator)
    var stepperIndicator: StepperIndicator? = null

    /**
     * Holds only the latest transaction. Each navigate method starts a fresh one, because a
     * committed FragmentTransaction cannot be committed again.
     */
    private var transaction: FragmentTransaction? = null

    override fun initializeDagger() {
        // The !! below throws if the application has no main component, and inject must finish
        // before initializePresenter dereferences registrationPresenter.
        val mainComponent = (application as App).getMainComponent()
        mainComponent!!.inject(this)
    }

    override fun initializePresenter() {
        // Binds this activity as the presenter's view and hands the presenter to the base class,
        // so the presenter's view!!.init() reaches this instance.
        registrationPresenter!!.view = this
        presenter = registrationPresenter
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        title = ResourcesUtil.getString(R.string.registration)
        deleteAllCart!!.visibility = View.GONE
        showToolbarLogo(false)
    }

    /**
     * The first step is not added to the back stack, so Back from here has no earlier registration
     * step to pop to.
     */
    override fun navigateToNameFragment() {
        transaction = supportFragmentManager.beginTransaction()
        val nameFragment = RegistrationNameFragment.getInstance()
        val tag = nameFragment::class.java.simpleName
        val bundle = Bundle()
        // If ObjectUtil.isNull reports the stored data null, the presenter getter substitutes a
        // new RegistrationData, so the fragment always receives an object.
        bundle.putParcelable("at", registrationPresenter!!.registrationData)
        nameFragment.arguments = bundle
        // The tag is the fragment's simple class name, so each step always gets the same tag.
        transaction!!.replace(R.id.fl_container, nameFragment, tag)
        transaction!!.commit()
        // Stepper indices 0, 1 and 2 follow the order name, address, mail.
        stepperIndicator!!.setCurrentStep(0)
    }

    override fun navigateToAddressFragment() {
        transaction = supportFragmentManager.beginTransaction()
        val addressFragment = RegistrationAddressFragment.getInstance()
        val tag = addressFragment::class.java.simpleName
        val bundle = Bundle()
        bundle.putParcelable("at", registrationPresenter!!.registrationData)
        addressFragment.arguments = bundle
        transaction!!.replace(R.id.fl_container, addressFragment, tag)
        // Added under its tag, so Back pops to the name step.
        transaction!!.addToBackStack(tag)
        transaction!!.commit()
        stepperIndicator!!.setCurrentStep(1)
    }

    override fun navigateToMailFragment() {
        transaction = supportFragmentManager.beginTransaction()
        val mailFragment = RegistrationMailFragment.getInstance()
        val tag = mailFragment::class.java.simpleName
        val bundle = Bundle()
        bundle.putParcelable("at", registrationPresenter!!.registrationData)
        mailFragment.arguments = bundle
        transaction!!.replace(R.id.fl_container, mailFragment, tag)
        // Added under its tag, so Back pops to the address step.
        transaction!!.addToBackStack(tag)
        transaction!!.commit()
        stepperIndicator!!.setCurrentStep(2)
    }

    /**
     * Called by the presenter at the end of initialize, after the scenario is stored, to show the
     * first step.
     */
    override fun init() {
        navigateToNameFragment()
        title = ResourcesUtil.getString(R.string.registration)
    }

    /**
     * Stores a step's edits in the presenter, so the next navigate call passes them to the
     * following fragment.
     */
    override fun updateRegistrationData(registrationData: RegistrationData) {
        registrationPresenter!!.registrationData = registrationData
    }

    /**
     * Returns null only before injection; otherwise it reads the presenter's lateinit scenario,
     * which throws if initialize has not run.
     */
    fun getScenarioName(): String? {
        return registrationPresenter?.getRegistrationScenario()
    }

    override fun showErrorDialog(error: String, isUnauthorized: Boolean) {
        GeneralDialog.getErrorDialogInstance(error, isUnauthorized).show(fragmentManager, "error_dialog")
    }

    override val layoutId: Int get() = R.layout.registration_activity

    companion object {
        /**
         * With SINGLE_TOP, an existing RegistrationActivity on top of the task receives the intent
         * instead of a new one being created. The extra key matches the one
         * RegistrationPresenter.initialize reads with !!.
         */
        fun openRegistrationScreen(activity: Activity, registrationScenario: String) {
            val registrationActivity = Intent(activity, RegistrationActivity::class.java)
            registrationActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val bundle = Bundle()
            bundle.putString("REGISTRATION_SCENARIO", registrationScenario)
            registrationActivity.putExtras(bundle)
            activity.startActivity(registrationActivity)
        }
    }

}
