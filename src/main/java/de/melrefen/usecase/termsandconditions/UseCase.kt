/*
 * Contract for fetching the terms version, sending consent to a version and cancelling pending
 * requests.
 */
package de.melrefen.usecase.termsandconditions

import de.melrefen.ui.base.listeners.BaseCallback

public interface UseCase{
     fun setConsent(version: String, callback: BaseCallback)
     fun fetchVersion(callback: BaseCallback)
     fun unSubscribeAll()

}
