/*
 * Lays out the shipping checkout step in a ConstraintLayout: a scrolling column holding an
 * optional progress header, a title, up to three expandable option cards and a fashion notice,
 * pinned above a bottom column with a media-only quantity stepper and the shipping bottom bar.
 * Each card appears only when its data exists, and selectedProviderPosition picks which card is
 * flagged, 2, 3 and 4 standing for pickup points, pickup dates and home pickup. Taps go to the
 * view model's click handlers, and every state value arrives as a parameter, so the only state
 * kept here is the scroll state.
 */
package checkout.shipping

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.cart.CartType
import app.checkout.CheckoutStep
import app.checkout.HomePickupContent
import app.components.ExpandableShippingCard
import app.models.CustomerAddress
import app.models.LogisticProvider
import app.orders.model.OrderDetails
import app.orders.model.ShippingOption
import app.pickup.PickupPointsContent
import app.progress.CheckoutProgress
import app.theme.Dimens
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

@Composable
fun ConstraintLayoutScope.ShippingContentLambda(
    showCheckoutProgress: Boolean,
    pickupPointProviders: List<LogisticProvider>,
    uiState: CheckoutShippingUiState,
    selectedProviderPosition: Int,
    shippingPickupDates: List<LogisticProvider>,
    shippingOption: ShippingOption?,
    selectedProvider: LogisticProvider?,
    selectedShippingOption: CartType,
    viewModel: CheckoutShippingViewModel,
    selectedPickupPoint: String,
    pickupDatesEnabled: Boolean,
    onPickupDateClick: () -> Unit,
    selectedDateIndex: Int,
    selectedDate: Long,
    shippingLabel: String,
    showDatePicker: MutableState<Boolean>,
    customerAddress: CustomerAddress?,
    onShowDatePicker: () -> Unit,
    position: Int,
    shippingItem: ShippingListItem,
    context: Context,
    defaultProvider: LogisticProvider?,
    onShipmentUpdate: (OrderDetails?) -> Unit
) {
    // Resets the scope's reference state before the refs below are created, so each composition
    // starts from a clean set.
    reset()
    // content is constrained to end at bottomBar's top, and bottomBar is pinned to the parent's
    // bottom.
    val (content, bottomBar) = createRefs()

    // Scrollable options area above the fixed bottom bar
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.spacingMedium)
            .fillMaxWidth()
            .constrainAs(content) { bottom.linkTo(bottomBar.top) }
            .verticalScroll(rememberScrollState())
    ) {
        // The progress header is optional; the title below always shows.
        if (showCheckoutProgress) {
            CheckoutProgress(CheckoutStep.SHIPPING)
        }
        Text(
            text = stringResource(2131886303),
            modifier = Modifier.padding(top = Dimens.spacingLarge, bottom = Dimens.spacingMedium),
            style = MaterialTheme.typography.displayLarge
        )

        // Shown only when there is at least one pickup-point provider; the second argument is true
        // just when selectedProviderPosition is 2, and a tap passes uiState and the provider list
        // to onPickupPointsClick.
        if (pickupPointProviders.isNotEmpty()) {
            ExpandableShippingCard(
                uiState.pickupPointsEnabled,
                selectedProviderPosition == 2,
                {
                    PickupPointsContent(
                        selectedProviderPosition,
                        pickupPointProviders,
                        viewModel,
                        selectedPickupPoint
                    )
                },
                { viewModel.onPickupPointsClick(uiState, pickupPointProviders) }
            )
        }

        // Both checks must pass: with dates present but shippingOption null the card is hidden.
        // shippingOption only gates the card and is not passed on. The card is flagged when the
        // position is 3.
        if (shippingPickupDates.isNotEmpty() && shippingOption != null) {
            ExpandableShippingCard(
                pickupDatesEnabled,
                selectedProviderPosition == 3,
                {
                    PickupDatesContent(
                        pickupDatesEnabled,
                        uiState,
                        onPickupDateClick,
                        selectedDateIndex,
                        selectedProviderPosition,
                        shippingPickupDates,
                        selectedDate,
                        shippingLabel,
                        showDatePicker,
                        customerAddress,
                        onShowDatePicker
                    )
                },
                { viewModel.onPickupDatesClick(shippingPickupDates, pickupDatesEnabled) }
            )
        }

        // The null check lets selectedProvider reach onHomePickupClick as a non-null value; the
        // card is flagged when the position is 4. For example, with position 3 only the
        // pickup-dates card gets true, and with position 1 none does.
        if (selectedProvider != null) {
            ExpandableShippingCard(
                uiState.homePickupEnabled,
                selectedProviderPosition == 4,
                { HomePickupContent(selectedProviderPosition) },
                { viewModel.onHomePickupClick(uiState, selectedProvider) }
            )
        }

        // Fashion carts get an extra notice row, an icon and two texts, at the end of the
        // scrolling area; other cart types skip it.
        if (selectedShippingOption == CartType.FASHION) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.spacingMedium)
            ) {
                Icon(painterResource(2131231152), contentDescription = null)
                Column(modifier = Modifier.padding(start = Dimens.spacingSmall)) {
                    Text(
                        text = stringResource(2131886288),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = stringResource(2131886289),
                        modifier = Modifier.padding(top = Dimens.spacingSmall),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

    // This column stays fixed at the bottom while the column above scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(bottomBar) { bottom.linkTo(parent.bottom) }
    ) {
        // Media carts get a stepper row above the bottom bar; other cart types show only the bar.
        if (selectedShippingOption == CartType.MEDIA) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.spacingSmall),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The decrease button shows IconLambda(0), the arrow; the increase button shows
                // IconLambda(1), the cross.
                IconButton(onClick = { viewModel.decreaseQuantity(position) }) {
                    IconLambda(0)
                }
                // position is both the number shown in this label and the argument passed to
                // decreaseQuantity and increaseQuantity.
                Text(
                    text = stringResource(2131886290) + " " + position,
                    modifier = Modifier.padding(horizontal = Dimens.spacingSmall),
                    style = MaterialTheme.typography.bodyMedium
                )
                IconButton(onClick = { viewModel.increaseQuantity(position) }) {
                    IconLambda(1)
                }
            }
        }
        // The shadow lifts the bottom bar over the scrolling content; the bar receives the current
        // selection together with onShipmentUpdate.
        Surface(shadowElevation = Dimens.shadowElevation) {
            ShippingBottomBar(
                viewModel,
                selectedProviderPosition,
                selectedDate,
                shippingItem,
                context,
                selectedShippingOption,
                defaultProvider,
                shippingLabel,
                position,
                onShipmentUpdate
            )
        }
    }
}
