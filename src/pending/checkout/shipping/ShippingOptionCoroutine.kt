/*
 * Sends a shipping change for one shipment, picking the repository by cart type. Fashion carts
 * change provider, provider type and date through fashionOrderRepository. Media carts update only
 * the date through orderRepository. Each flow's results go to the matching view model callback.
 */
package checkout.shipping

import app.cart.CartType
import app.models.LogisticProvider
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ShippingOptionCoroutine(
    private val deliveryType: CartType,
    private val viewModel: CheckoutShippingViewModel,
    private val shipmentId: Int,
    private val provider: LogisticProvider,
    private val providerType: Int,
    private val dateInMillis: LocalDate?,
    private val pickupPoint: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (deliveryType) {
            // The date is passed on even when null.
            CartType.FASHION -> viewModel.fashionOrderRepository.changeShippingOption(
                shipmentId,
                provider.id,
                providerType,
                dateInMillis
            ).collectLatest {
                // pickupPoint is not sent to the repository; it is handed back together with each
                // result.
                viewModel.onShippingOptionChanged(it, pickupPoint, provider, providerType)
            }

            CartType.MEDIA -> {
                // A media change with no date sends no request and emits nothing, so
                // onShippingDateUpdated is never called.
                if (dateInMillis != null) {
                    viewModel.orderRepository.updateShippingDate(
                        shipmentId,
                        dateInMillis
                    ).collectLatest { viewModel.onShippingDateUpdated(it) }
                }
            }
        }
    }
}
