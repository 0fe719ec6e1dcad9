/*
 * Holds the shipping step's selections in Compose state and can start a pickup lookup. Each setter
 * replaces the whole state with a copy that changes one field, so Compose readers see a new value.
 * submitOrder takes the first pickup service and the personal data from the state. When both are
 * present, it launches PickupLookupCoroutine in viewModelScope with that provider id and address.
 */
package de.melrefen.inbound.ui.checkout.shipping

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fashion.FashionSearchRepository as BrandsRepository
import app.fashion.ErrorMessageHandler
import app.fashion.LogisticsProvidersHolder
import app.fashion.LogisticsProvidersModule
import app.fashion.OrderRepository
import app.fashion.OrderRepository2
import app.fashion.UserSessionManager
import checkout.shipping.CheckoutShippingUiState
import checkout.shipping.PickupLookupCoroutine
import app.models.CustomerAddress
import app.models.LogisticProvider
import analytics.AnalyticsTracker
import app.ui3.ResultStatus
import kotlinx.coroutines.launch

class CheckoutShippingViewModel(
    private val authRepository: UserSessionManager,
    private val mediaCartRepository: BrandsRepository,
    private val logisticProvidersRepository: LogisticsProvidersModule,
    private val logisticProvidersPickupDatesRepository: LogisticsProvidersHolder,
    private val orderRepository: OrderRepository2,
    private val fashionOrderRepository: OrderRepository,
    private val analyticsManager: AnalyticsTracker,
    private val messageRepository: ErrorMessageHandler
) : ViewModel() {
    /**
     * The initial state starts all three ResultStatus fields fresh, with empty lists and a
     * shipping option of 1.
     */
    private val uiState =
        mutableStateOf(
            CheckoutShippingUiState(
                1, "", null, 1, 0L, "", emptyList(), emptyList(), null, true, true,
                ResultStatus(), ResultStatus(), ResultStatus(), false, null
            )
        )

    val uiStateCompose: CheckoutShippingUiState
        get() = uiState.value

    fun setShippingOption(shippingOption: Int) {
        uiState.value = uiStateCompose.copy(shippingOption = shippingOption)
    }

    fun setPickupDate(selectedProvider: LogisticProvider?) {
        uiState.value = uiStateCompose.copy(selectedProvider = selectedProvider)
    }



    fun setFreeShippingOption(freeShippingOption: String) {
        uiState.value = uiStateCompose.copy(freeShippingOption = freeShippingOption)
    }

    /**
     * The index argument is stored in the quantity field of the state.
     */
    fun setSelectedDateIndex(quantity: Int) {
        uiState.value = uiStateCompose.copy(quantity = quantity)
    }

    companion object {
        /**
         * As an extension declared in the companion, this function can read the private uiState,
         * but callers need the companion in scope and an instance as receiver.
         */
        fun CheckoutShippingViewModel.submitOrder() {
            // With no pickup services the function does nothing, and with several only the first
            // one is used.
            if (uiState.value.pickupService.isNotEmpty()) {
                val logisticProviderId = uiState.value.pickupService[0].id
                val personalData = uiState.value.personalData
                // A null value skips the lookup, and a non-null value of another type throws
                // ClassCastException at this cast.
                val homeAddress = personalData.data as CustomerAddress?

                if (homeAddress != null) {
                    viewModelScope.launch {
                        PickupLookupCoroutine(this@submitOrder, logisticProviderId, homeAddress)(this)
                    }
                }
            }
        }
    }
}
