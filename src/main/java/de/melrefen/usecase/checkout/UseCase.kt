/*
 * Declares the checkout operations that CheckoutUsecase implements, each answering through a
 * BaseCallback.
 */
package de.melrefen.usecase.checkout

import de.melrefen.ui.base.listeners.BaseCallback

interface UseCase {
    fun unSubscribeAll()
    fun getShippingProvider(countryISOCode: String, postalCode: String, callback: BaseCallback)
    fun getAvailableDates(shippingProviderID: List<String>, postalCode: String, callback: BaseCallback)
}
