/*
 * Sets the contract for loading countries, registering a user and cancelling pending requests
 * through callbacks.
 */
package de.melrefen.usecase.Registration

import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.listeners.BaseCallback

interface UseCase {
    fun fetchCountries(dataCallback: BaseCallback)
    fun registerUser(registrationData: RegistrationData, dataCallback: BaseCallback)
    fun unSubscribeAll()
}
