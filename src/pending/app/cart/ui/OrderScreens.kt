/*
 * Builds the checkout order summary screen. OrderConfirmationScreen reads the view model's UI
 * state, starts loading the summary for the given logistics data and reports a created order back
 * to the caller. It lays out a header, the item list, a shipment footer, the animated checkout
 * step and a status card with legal consent and a create-order button. ErrorContent receives the
 * combined summary and cart status. The smaller composables hold no state of their own and get all
 * data and callbacks as parameters.
 */
package app.cart.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import de.melrefen.inbound.R
import app.analytics.ScreenViewEvent
import app.cards.CheckoutViewModel
import app.cards.LegalUrls
import app.cards.ShipmentInfo
import app.cart.CartItem
import app.cart.CartType
import app.checkout.shipping.ActionButtonSection
import app.checkout.shipping.AddMoreButton
import app.checkout.shipping.ErrorContent
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.annotatedStringResource
import app.checkoutsteps.CheckoutStep
import app.dto.LogisticProviderDto
import app.cart.CartData
import app.presentation.EuroPrice
import app.theme.Dimens
import app.ui3.CombinedStatus
import app.ui3.Hyperlink
import app.ui3.LinkText
import app.ui3.LocalLinkHandler

/**
 * forOrderCreation controls two things: whether the info header is shown and whether the
 * create-order button is enabled. This lets the same screen act as a read-only summary.
 */
@Composable
internal fun OrderConfirmationScreen(
    viewModel: CheckoutViewModel,
    showOrderAndCart: CartType,
    logisticsData: LogisticProviderDto,
    proceed: (CartData) -> Unit,
    onOrderCreated: (String, String, String?) -> Unit,
    onProviderClick: () -> Unit,
    onAmazonPayClick: () -> Unit,
    onVoucherClick: () -> Unit,
    onDateClick: () -> Unit,
    onRadioButtonClick: () -> Unit,
    onAddressClick: () -> Unit,
    forOrderCreation: Boolean = true,
) {
    TrackScreenView(ScreenViewEvent.OrderSummary(showOrderAndCart))
    val uiState = viewModel.uiState
    val summaryDataStatus = uiState.summaryDataStatus
    val summaryData = summaryDataStatus.data
    val cartStatus = uiState.cartStatus
    // A cart status without data gives an empty list, so the item list then shows a count of zero
    // and no rows.
    val cartItems = cartStatus.data?.items ?: emptyList()
    // Keyed on the logistics data, so loadSummary runs on first composition and again each time
    // that data changes.
    LaunchedEffect(logisticsData) {
        viewModel.loadSummary(logisticsData)
    }
    // Keyed on the order creation status, so the effect runs again whenever that status changes.
    // It calls onOrderCreated only when the status carries an order. The label URL may be null and
    // is passed through unchanged.
    LaunchedEffect(uiState.orderCreationStatus) {
        uiState.orderCreationStatus.data?.let { order ->
            onOrderCreated(order.orderId, order.orderNumber, order.labelUrl)
        }
    }
    // Summary and cart statuses are combined, so both loads go through a single ErrorContent.
    ErrorContent(status = CombinedStatus(uiState.summaryDataStatus, cartStatus)) {
        Column {
            if (forOrderCreation) {
                SummaryInfoHeader(modifier = Modifier.padding(Dimens.screenPadding))
            }
            ItemList(
                modifier = Modifier,
                orderType = showOrderAndCart,
                cartItems = cartItems,
                onClick = onProviderClick
            )
            // The footer, the step content and the status card all need summary data. Until
            // summaryData is non-null, only the header and the item list are shown.
            summaryData?.let { data ->
                ConfirmationFooter(
                    shipmentInfo = data.shipmentInfo,
                    onButtonClick = onDateClick,
                    modifier = Modifier
                )
                AnimatedStepContent(
                    modifier = Modifier,
                    step = data.step,
                    onClick = onRadioButtonClick,
                    onSecondaryClick = onAddressClick
                )
                // The create-order click reuses the same logistics data that loaded the summary.
                // The resulting order comes back through orderCreationStatus and is handled by the
                // effect above.
                OrderStatusCard(
                    orderType = showOrderAndCart,
                    cartCount = cartItems.size,
                    totalPrice = data.totalPrice,
                    sellerName = data.sellerName,
                    isCreateOrderEnabled = forOrderCreation,
                    onCreateOrderClick = { viewModel.createOrder(logisticsData) }
                )
            }
        }
    }
}

@Composable
fun ScreenTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier,
        style = MaterialTheme.typography.headlineMedium
    )
}

@Composable
fun OrderStatusCard(
    orderType: CartType,
    cartCount: Int,
    totalPrice: EuroPrice,
    sellerName: String?,
    isCreateOrderEnabled: Boolean,
    onCreateOrderClick: () -> Unit
) {
    val openLink = LocalLinkHandler.current
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenPadding)
                .padding(top = Dimens.screenPadding, bottom = Dimens.bottomPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when covers both cart types, so the label is either the cart title or the
            // marketplace title.
            val typeText = when (orderType) {
                CartType.CART -> stringResource(R.string.cart_title)
                CartType.MARKETPLACE -> stringResource(R.string.marketplace_title)
            }
            // The template takes the item count and the type label, for example 3 and the cart
            // title.
            val itemsText = stringResource(R.string.items_in_text_template, cartCount, typeText)
            Text(
                text = itemsText,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = totalPrice.toString(),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
        }

        // Without a seller name, neither the consent text nor the create-order button is shown, so
        // this card then offers no way to create an order.
        if (sellerName != null) {
            val termsText = stringResource(R.string.terms_and_conditions)
            val privacyText = stringResource(R.string.privacy_policy)
            val consentText = stringResource(R.string.legal_consent_template, termsText, sellerName, privacyText)
            // remember keyed on the link handler keeps the same click lambdas across
            // recompositions until the handler changes, so the hyperlinks get stable callbacks.
            val onTermsClick = remember(openLink) { { openLink(LegalUrls.TERMS) } }
            val onPrivacyClick = remember(openLink) { { openLink(LegalUrls.PRIVACY) } }
            // The hyperlink labels are the same terms and privacy strings that were inserted into
            // the consent text, each paired with its own click handler.
            LinkText(
                text = consentText,
                modifier = Modifier.padding(
                    start = Dimens.screenPadding,
                    end = Dimens.screenPadding,
                    bottom = Dimens.screenPadding
                ),
                textDecoration = TextDecoration.Underline,
                fontWeight = FontWeight.SemiBold,
                links = listOf(
                    Hyperlink(termsText, onTermsClick),
                    Hyperlink(privacyText, onPrivacyClick),
                )
            )

            // The button stays visible but is disabled when isCreateOrderEnabled is false.
            ActionButtonSection(
                onButtonClick = onCreateOrderClick,
                modifier = Modifier.padding(
                    start = Dimens.screenPadding,
                    end = Dimens.screenPadding,
                    bottom = Dimens.screenPadding
                ),
                enabled = isCreateOrderEnabled,
                buttonText = stringResource(R.string.create_order_button)
            )
        }
    }
}

@Composable
fun ItemList(
    modifier: Modifier,
    orderType: CartType,
    cartItems: List<CartItem>,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(start = Dimens.screenPadding, end = Dimens.endPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleRes = when (orderType) {
                CartType.CART -> R.string.cart_items_title_template
                CartType.MARKETPLACE -> R.string.marketplace_items_title_template
            }
            // The title template is filled with the number of items, so it matches the rows listed
            // below.
            ScreenTitle(title = stringResource(titleRes, cartItems.size))
            AddMoreButton(onClick = onClick)
        }
        cartItems.forEachIndexed { index, item ->
            showCartItem(
                orderType = orderType,
                item = item
            )
            // Dividers go only between rows: with 3 items, only indices 0 and 1 get one, and there
            // is none after the last row.
            if (index < cartItems.lastIndex) HorizontalDivider()
        }
    }
}

@Composable
fun SummaryInfoHeader(
    modifier: Modifier
) {
    Row(modifier = modifier) {
        // The drawable is loaded through AppCompatResources and wrapped in a remembered painter.
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_guide_active)
            ),
            contentDescription = "summary info"
        )

        Spacer(Modifier.width(Dimens.screenPadding))

        Text(
            text = annotatedStringResource(R.string.checkout_order_summary_info),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun ConfirmationFooter(
    shipmentInfo: ShipmentInfo,
    onButtonClick: () -> Unit,
    modifier: Modifier
) {
    // The shipment text is shown as the button's content, under the address label and icon.
    LabelledButton(
        textRes = R.string.address_form_label,
        iconRes = R.drawable.ic_address,
        onClick = onButtonClick,
        modifier = modifier
    ) {
        Text(text = shipmentInfo.text)
    }
}

@Composable
fun AnimatedStepContent(
    modifier: Modifier,
    step: CheckoutStep,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // AnimatedContent animates whenever the step changes. The lambda renders currentStep rather
    // than step, so the outgoing content keeps showing the old step while the transition runs.
    AnimatedContent(targetState = step) { currentStep ->
        CheckoutStepContent(
            step = currentStep,
            modifier = modifier,
            onClick = onClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
