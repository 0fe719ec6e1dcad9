/*
 * Renders the order details screen and its return section. OrderDetailsScreen reads two resources
 * from the view model, asks it to refresh while the order is not completed, and hands price rows
 * and the content builder to ScreenLambda. ReturnDecisionList picks a fixed set of ReturnOption
 * values from the order type and renders one ReturnDecisionItem per option. Each item shows an
 * icon, a selectable label and a help button, and for priced options also the return address.
 * ReturnOptions wraps content in a ReturnCard whose expanded flag it owns.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.auth.password.StringResources
import app.checkout.shipping.ImageResourceLoader
import app.ui.screens2.ScreenLambda
import app.bankaccount.SelectableRow
import app.bankaccount.toPriceRow
import app.navigation2.OrderNavigationAction
import app.orders.model.Address
import app.orders.model.OrderStatus
import app.orders.model.OrderType
import app.presentation.EuroPrice
import app.theme.Dimens
import app.tracking.orderDetailsTrackingState
import app.ui3.PriceRows
import app.ui3.CallbackLocal
import app.ui.compose3.ReturnOption
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import orderdetails.ui.OrderDetailsCallbacks

@Composable
fun AddressDetails(address: Address) {
    // Centers the title, full name, street and number, postal code and city, and country, joining
    // the parts of each line with one space.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResources.order_details_return_address_title),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(bottom = Dimens.Small)
        )
        Text(
            text = "${address.firstName} ${address.lastName}",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = "${address.street} ${address.houseNumber}",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = "${address.postalCode} ${address.city}",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = address.country,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun ReturnDecisionItem(
    modifier: Modifier,
    returnDecisionItem: ReturnOption,
    address: Address?,
    price: EuroPrice?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Help handler taken from the composition local; the help button calls it with this option.
    val onHelpClick = CallbackLocal.current
    val context = LocalContext.current
    Column(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainerLow, RoundedCornerShape(4))
            .padding(Dimens.Large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon reference is resolved to a drawable through ImageResourceLoader with the
        // current context.
        Image(
            painter = rememberDrawablePainter(ImageResourceLoader.load(context, returnDecisionItem.icon)),
            contentDescription = ""
        )
        
        // Only Fashion and Priced options show a price and an address. The price fills the label's
        // format argument when present. With a null price, or for Recycle options, the label is
        // read without arguments.
        val isPricedOption = returnDecisionItem is ReturnOption.Fashion || returnDecisionItem is ReturnOption.Priced
        val labelText = if (isPricedOption && price != null) {
            stringResource(returnDecisionItem.label, price)
        } else {
            stringResource(returnDecisionItem.label)
        }
        
        SelectableRow(
            onClick = onClick,
            modifier = Modifier.padding(top = Dimens.Large),
            selected = selected,
            text = labelText
        )
        TextButton(onClick = { onHelpClick(returnDecisionItem) }) {
            Text(text = stringResource(StringResources.order_details_return_help))
        }
        if (isPricedOption && address != null) {
            AddressDetails(address)
        }
    }
}

@Composable
fun ReturnDecisionList(
    orderType: OrderType,
    address: Address?,
    price: EuroPrice?,
    selected: Boolean,
    callbacks: OrderDetailsCallbacks
) {
    // Keyed on orderType, so the list is rebuilt only when the type changes. FASHION gives three
    // options: two Recycle options at 2 and 0 percent plus one Priced. PHONE gives a Recycle
    // option at 5 percent and a Fashion option with a four-week return time.
    val decisions = remember(orderType) {
        when (orderType) {
            OrderType.FASHION -> listOf(
                ReturnOption.Recycle(recyclePricePercentage = 2),
                ReturnOption.Recycle(recyclePricePercentage = 0),
                ReturnOption.Priced(StringResources.order_details_return_title)
            )

            OrderType.PHONE -> listOf(
                ReturnOption.Recycle(
                    qrCodeLabel = StringResources.order_details_return_recycle_label,
                    icon = ImageResources.packageOpenDrawable,
                    recyclePricePercentage = 5,
                    trackingLabel = StringResources.main_drawer_recycling,
                    helpArticleId = "help-recycle-and-donate"
                ),
                ReturnOption.Fashion(
                    icon = ImageResources.officeBuildingDrawable,
                    nameLabel = StringResources.order_details_return_title,
                    returnTimeInWeeks = 4,
                    helpLabel = StringResources.return_fashion_title,
                    helpArticleId = "help-fashion-return"
                )
            )
        }
    }
    Text(
        text = stringResource(StringResources.order_details_return_method_select),
        style = MaterialTheme.typography.headlineSmall,
        modifier = Modifier.padding(horizontal = Dimens.Medium)
    )
    // Every item gets the same address, price and selected flag, and only the option differs. A
    // click reports that option through callbacks.onDecision, and the index is unused.
    decisions.forEachIndexed { _, decision ->
        ReturnDecisionItem(
            modifier = Modifier
                .padding(top = Dimens.Large)
                .padding(horizontal = Dimens.Large),
            returnDecisionItem = decision,
            address = address,
            price = price,
            selected = selected,
            { callbacks.onDecision(decision) }
        )
        }
}

@Composable
fun ReturnOptions(modifier: Modifier = Modifier, returnOptions: List<*>?) {
    // A null or empty list renders nothing, not even the divider.
    if (returnOptions != null) {
        if (returnOptions.isNotEmpty()) {
            // Held with remember, so the card starts collapsed each time it enters composition;
            // each click flips it and recomposes the card.
            var isExpanded by remember { mutableStateOf(false) }
            ReturnCard(
                modifier = modifier,
                onCardClick = { isExpanded = !isExpanded },
                expanded = isExpanded,
                content = {
                    ReturnOptionsContent(returnOptions)
                }
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(bottom = Dimens.Large)
                    .padding(horizontal = Dimens.Medium)
            )
        }
    }
}

@Composable
fun OrderDetailsScreen(
    displayViewModel: OrderDetailsViewModel,
    navigator: OrderNavigationAction,
) {
    // Tracking is passed the order details state without a view model.
    trackScreen(trackingState = orderDetailsTrackingState)
    // The first resource holds the order details and the second holds the products. The details
    // data may be null.
    val (orderDetailsResource, productsResource) = displayViewModel.getUiState()
    val orderDetails = orderDetailsResource.data
    // Keeps the effect below, which starts once, pointed at the latest navigator.
    val currentNavigator by rememberUpdatedState(navigator)
    val orderStatus = orderDetails?.orderStatus
    // A refresh runs only for a known status other than COMPLETED. The constant key starts the
    // effect once while this branch stays composed. If the status turns COMPLETED or null, the
    // branch leaves composition and the running effect is cancelled.
    if (orderStatus != OrderStatus.COMPLETED && orderStatus != null) {
        LaunchedEffect(key1 = true) {
            displayViewModel.refreshDetails(currentNavigator)
        }
    }
    // Price rows combine the order details resource with rows derived from the products, and the
    // screen lambda renders the content from the same resources.
    ScreenLambda(
        priceRows = PriceRows(arrayOf(orderDetailsResource, toPriceRow(productsResource))),
        screen = { OrderDetailsContent(orderDetailsResource, displayViewModel, productsResource) },
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth()
    )
}
