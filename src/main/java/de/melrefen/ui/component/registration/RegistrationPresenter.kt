/*
 * Keeps the registration scenario from the launch extras and the RegistrationData shared by all
 * steps, then starts the view.
 */
package de.melrefen.ui.component.registration

import android.os.Bundle

import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.utils.ObjectUtil

import javax.inject.Inject

class RegistrationPresenter @Inject constructor() : Presenter<RegistrationContract.View>(), RegistrationContract.Presenter {

    private lateinit var registrationScenario: String

    /**
     * Until a value is assigned, each read returns a new empty RegistrationData, so changes to
     * that object are lost unless they are assigned back.
     */
    var registrationData: RegistrationData? = null
        get() = if (ObjectUtil.isNull(field)) RegistrationData() else field

    override fun getRegistrationScenario(): String? {
        return registrationScenario
    }

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // Throws if extras is null or lacks REGISTRATION_SCENARIO. The scenario must be stored
        // before view.init runs.
        registrationScenario = extras?.getString("REGISTRATION_SCENARIO")!!
        // Matches only when the launcher passed CheckoutActivity's fully qualified class name as
        // the scenario; in that case a checkout analytics step is logged.
        if (CheckoutActivity::class.java.name.equals(registrationScenario)) {
            FirebaseManager.getInstance().logCheckoutRegisterStep1B()
        }
        view!!.init()
    }
}
