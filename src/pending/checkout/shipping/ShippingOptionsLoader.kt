/*
 * Handles each provider fetch result for checkout shipping. It passes the result through
 * handleResult with the success and error blocks. When providers come back, it writes them into
 * the view model's UI state, then re-applies the earlier choice, which is either a saved shipment
 * or a picked option. A Success result finally fires onRetry and then onSuccess, after any state
 * writes.
 */
package checkout.shipping

import app.cart.CartType
import app.common.ProvidersFetchBlock
import app.models.LogisticProvider
import app.offer.state.FetchResult
import app.offer.state.Success
import app.result.handleResult
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

internal class ShippingOptionsLoader(
    private val viewModel: CheckoutShippingViewModel,
    private val mediaType: CartType,
    private val addressSelection: ShippingSelection,
    private val onRetry: () -> Unit,
    private val onSuccess: () -> Unit
) : suspend (FetchResult<*>) -> Unit {

    /**
     * If the data is null or not a provider list, the state updates are skipped, but the Success
     * callbacks below still run.
     */
    override suspend fun invoke(result: FetchResult<*>) {
        (result.handleResult(
            onSuccess = ProvidersFetchBlock(viewModel, mediaType, addressSelection, onRetry, onSuccess, 1),
            onError = ProvidersErrorBlock(viewModel, 1)
        ).data as List<LogisticProvider>?)?.let { providers ->
            // Splits the providers into regular carriers, pickup services and the self shipper
            val freeShipping = providers.filter { it.id != "self_shipper" && !it.isPickupService }
            val pickupService = providers.filter { it.isPickupService }
            // firstOrNull keeps only the first self_shipper entry, so duplicates are ignored.
            val selfShipper = providers.firstOrNull { it.id == "self_shipper" }
            val previous = viewModel.getUiState()
            val updated = previous.copy(
                freeShipping = freeShipping,
                pickupService = pickupService,
                selfShipper = selfShipper
            )
            viewModel.uiState.value = updated
            // The selection lookups below read the lists from updated, not from the raw providers.
            val freeShipping_ = updated.freeShipping
            val pickupService_ = updated.pickupService
            val selfShipper_ = updated.selfShipper
            // Both enable flags follow the cart type, so fashion carts get false for each.
            val isMedia = mediaType == CartType.MEDIA

            // Restores the previously chosen shipping option against the loaded providers
            when (addressSelection) {
                is ShipmentItem -> {
                    val shipment = addressSelection.shipment
                    val providerId = shipment.provider?.providerId
                    val shippingOption = when {
                        // The pickup check comes first, so a shipment with a pickup gets 3 even if
                        // its provider id is self_shipper.
                        shipment.pickup != null -> 3
                        providerId == "self_shipper" -> 4
                        else -> 2
                    }
                    // This is the provider id only when it is a regular carrier. A pickup id, the
                    // self shipper id or a null id gives an empty string.
                    val freeShippingOption = providerId?.takeIf { id -> freeShipping_.any { it.id == id } } ?: ""
                    // The search goes through regular carriers, then pickup services, then the
                    // self shipper. The result is null when no loaded provider matches.
                    val selected = freeShipping_.find { it.id == providerId }
                        ?: pickupService_.find { it.id == providerId }
                        ?: selfShipper_.takeIf { it?.id == providerId }
                    // Parsing with a ParsePosition returns null instead of throwing on bad text,
                    // which falls back to 0L. A good parse gives epoch milliseconds.
                    val pickupDate = shipment.pickup?.let {
                        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(it.pickupDate, ParsePosition(0))?.time ?: 0L
                    } ?: 0L
                    // For example, fromTime 10:00 and untilTime 12:00 give "10:00-12:00". With no
                    // pickup it is empty.
                    val pickupTime = shipment.pickup?.let { "${it.fromTime}-${it.untilTime}" } ?: ""

                    // This copies the state written above, so the new provider lists stay.
                    viewModel.uiState.value = viewModel.getUiState().copy(
                        shippingOption = shippingOption,
                        freeShippingOption = freeShippingOption,
                        selectedProvider = selected,
                        quantity = shipment.count,
                        pickupDate = pickupDate,
                        pickupTime = pickupTime,
                        freeShippingEnabled = isMedia,
                        selfShipperEnabled = isMedia
                    )
                }
                is ShippingOptionEvent -> {
                    val item = addressSelection.option
                    val shippingOption = when {
                        // isPickupService is checked before the self_shipper id, as in the
                        // shipment branch.
                        item.isPickupService -> 3
                        item.id == "self_shipper" -> 4
                        else -> 2
                    }
                    // The picked option id is kept only when a loaded regular carrier has that id.
                    val freeShippingOption = if (freeShipping_.any { it.id == item.id }) item.id else ""
                    val selected = freeShipping_.find { it.id == item.id }
                        ?: pickupService_.find { it.id == item.id }
                        ?: selfShipper_.takeIf { it?.id == item.id }

                    viewModel.uiState.value = viewModel.getUiState().copy(
                        shippingOption = shippingOption,
                        freeShippingOption = freeShippingOption,
                        selectedProvider = selected,
                        quantity = item.packageAmount,
                        pickupDate = item.pickupDate ?: 0L,
                        pickupTime = item.pickupTimeText ?: "",
                        freeShippingEnabled = isMedia,
                        selfShipperEnabled = isMedia
                    )
                }
            }
        }

        // This runs even when the provider data was null.
        if (result is Success<*>) {
            onRetry()
            onSuccess()
        }
    }
}
