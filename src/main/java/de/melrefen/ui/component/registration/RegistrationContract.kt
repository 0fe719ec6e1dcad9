/*
 * Declares the registration contracts. RegistrationActivity implements
 * RegistrationStatusChangeListener to switch between the name, address and mail steps, store
 * updated RegistrationData and show errors.
 */
package de.melrefen.ui.component.registration

import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.listeners.BaseView

interface RegistrationContract {

    interface View : BaseView {
        fun init()
    }

    interface Presenter {
        fun getRegistrationScenario(): String?
    }

    interface RegistrationStatusChangeListener {
        fun navigateToAddressFragment()
        fun navigateToNameFragment()
        fun navigateToMailFragment()
        fun updateRegistrationData(registrationData: RegistrationData)
        fun showErrorDialog(error: String, isUnauthorized: Boolean)
    }
}
