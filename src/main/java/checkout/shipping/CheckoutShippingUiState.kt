package checkout.shipping

import app.models.LogisticProvider
import app.ui3.ResultStatus
import app.orders.model.ProviderPickupDates
import app.orders.model.OrderDetails
import app.models.CustomerAddress

/**
 * UI state of the checkout shipping screen.
 */
data class CheckoutShippingUiState(
    val shippingOption: Int,
    val freeShippingOption: String,
    val selectedProvider: LogisticProvider?,
    val quantity: Int,
    val pickupDate: Long,
    val pickupTime: String,
    val freeShipping: List<LogisticProvider>,
    val pickupService: List<LogisticProvider>,
    val selfShipper: LogisticProvider?,
    val freeShippingEnabled: Boolean,
    val selfShipperEnabled: Boolean,
    val logisticProviderPickupDates: ResultStatus<ProviderPickupDates>,
    val personalData: ResultStatus<CustomerAddress>,
    val updatedOrder: ResultStatus<OrderDetails?>,
    val pickupEnabled: Boolean,
    val dhlPickup: CustomerAddress?
)
