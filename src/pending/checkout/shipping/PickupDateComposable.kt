/*
 * Wraps a call to the view model's DeliveryDateHeader as a composable lambda taking a Composer and
 * change flags. It passes the stored pickup dates, selected date and select callback.
 */
package checkout.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.checkout.shipping.DeliveryDateHeader
import app.orders.model.ProviderPickupDates
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

class PickupDateComposable(
    private val viewModel: CheckoutShippingViewModel,
    private val providerPickupDates: ProviderPickupDates,
    private val pickupDate: Long,
    private val onSelect: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        viewModel.DeliveryDateHeader(
            providerPickupDates = providerPickupDates,
            pickupDate = pickupDate,
            onSelect,
            composer,
            updateChangedFlags(changedFlags or 0x1)
        )
    }
}
