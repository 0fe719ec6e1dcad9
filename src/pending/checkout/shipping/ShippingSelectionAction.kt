/*
 * Click action that confirms a shipping choice. It logs the add-shipping-info analytics event,
 * then branches on the current ShippingOptionState. For a selected or changed option, it builds a
 * LogisticProviderDto, writes the matching selection into the view model's UI state and hands the
 * DTO to onResult. For a BankTransferPayout, it starts ShippingOptionCoroutine in the view model's
 * scope. With a null address or any other state, only the analytics call runs.
 */
package checkout.shipping

import app.cart.CartType
import app.dto.LogisticProviderDto
import app.models.LogisticProvider
import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch

class ShippingSelectionAction(
    val viewModel: CheckoutShippingViewModel,
    private val navigator: CartType,
    private val shippingOptionState: ShippingOptionState,
    private val address: LogisticProvider?,
    private val dateMillis: Long,
    private val note: String,
    private val shippingType: Int,
    private val onResult: (LogisticProviderDto) -> Unit,
    private val optionType: Int
) : () -> Unit {

    override fun invoke() {
        // Tracking runs first, on every click, even when nothing else follows.
        viewModel.analyticsManager.trackAddShippingInfo(navigator)

        if ((shippingOptionState is ShippingOptionSelected || shippingOptionState is ShippingOptionChanged) &&
            address != null
        ) {
            shippingEvent(address, dateMillis, note, shippingType, onResult)
        } else if (shippingOptionState is BankTransferPayout && address != null) {
            // Only pickup providers get a date, converted from epoch milliseconds to a local date
            // in the system time zone; all other providers pass null.
            val date = if (address.isPickupService) {
                Instant.ofEpochMilli(dateMillis)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            } else null

            viewModel.viewModelScope.launch {
                ShippingOptionCoroutine(
                    navigator,
                    viewModel,
                    shippingOptionState.id,
                    address,
                    shippingType,
                    date,
                    optionType
                )
            }
        }
    }
}

private fun ShippingSelectionAction.shippingEvent(
    provider: LogisticProvider,
    dateMillis: Long,
    note: String,
    shippingType: Int,
    onResult: (LogisticProviderDto) -> Unit
) {
    // The date and note are kept only for pickup providers; for any other provider both are null.
    val dto = LogisticProviderDto(
        provider.id,
        provider.isPickupService,
        provider.supportsPaperless,
        provider.name,
        provider.logoUrls.url,
        if (provider.isPickupService) dateMillis else null,
        if (provider.isPickupService) note else null,
        shippingType
    )

    val prevState = viewModel.state

    val shippingOption: Int
    val freeShippingOption: String
    val selectedProvider: LogisticProvider?

    shippingOption =
        if (dto.isPickupService) {
            3
        } else if (dto.id == "self_shipper") {
            4
        } else {
            2
        }

    freeShippingOption = if (prevState.freeShipping.any { it.id == dto.id }) dto.id else ""

    // Lookup goes through the free shipping list, then the pickup list, then the single self
    // shipper; with no match, selectedProvider is null.
    selectedProvider = prevState.freeShipping.firstOrNull { it.id == dto.id }
        ?: prevState.pickupService.firstOrNull { it.id == dto.id }
        ?: prevState.selfShipper?.takeIf { it.id == dto.id }

    // A null pickup date or time in the DTO falls back to 0 and an empty string, clearing any
    // earlier pickup values.
    val updatedState = prevState.copy(
        shippingOption = shippingOption,
        freeShippingOption = freeShippingOption,
        selectedProvider = selectedProvider,
        quantity = dto.packageAmount,
        pickupDate = dto.pickupDate ?: 0L,
        pickupTime = dto.pickupTimeText ?: ""
    )

    // The UI state is written before onResult runs, so the callback already sees the new
    // selection.
    viewModel.uiState.value = updatedState
    onResult(dto)
}
