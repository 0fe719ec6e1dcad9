/*
 * Reads the registration scenario from the extras and maps it to navigation calls on the view. A
 * null or unrecognised scenario makes manageNavigationScenarios do nothing.
 */
package de.melrefen.ui.component.registration.registrationSuccess

import android.os.Bundle
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.ui.component.mainActivity.MainActivity
import javax.inject.Inject

class RegistrationSuccessPresenter @Inject constructor() :
    Presenter<RegistrationSuccessContract.View>(),
    RegistrationSuccessContract.Presenter {

    private var registrationScenario: String? = null

    var registrationData: RegistrationData? = null
        get() = if (field == null) RegistrationData() else field

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        registrationScenario = extras?.getString("REGISTRATION_SCENARIO")
    }

    override fun manageNavigationScenarios() {
        when (registrationScenario) {
            MainActivity::class.java.name -> {
                view?.finishActivity()
                view?.gotoScanner()
            }
            // Coming from checkout, the user is sent to the scanner and then to login on top of
            // it.
            CheckoutActivity::class.java.name -> {
                view?.finishActivity()
                view?.gotoScanner()
                view?.gotoLogin()
            }
        }
    }
}
