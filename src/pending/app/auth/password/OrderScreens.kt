/*
 * Compose UI for an order details screen and the selectable cards shown on it. OrderDetailsScreen
 * reads details and payment options from the view model and waits until both have loaded through
 * one combined loadable. It then hands them, with a remembered dialog state, to
 * OrderDetailsContent, and while the order has a non-closed status it forwards view-model effects
 * to the navigator. OrderActionItem and OrderTypeCard share one layout: a full-width card with a
 * SelectionIndicator at its top centre, which reports taps through onClick while the caller owns
 * the selected flag. HelpBanner and the link texts open URLs through the LocalUrlOpener taken from
 * the composition.
 */
package app.auth.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.navigation.OrderNavigator
import app.orderdetails.ui.OrderDetailsContent
import app.orderdetails.ui.OrderDetailsDialog
import app.orders.model.OrderStatus
import app.orders.model.OrderType
import app.orders.model.PaymentOption
import app.orders.model.PrimaryPaymentMethod
import app.orders.model.SecondaryPaymentMethod
import app.theme.Dimens
import app.theme.ThemeColors
import app.tracking.TrackScreen
import app.tracking.TrackedScreen
import app.ui.components.SelectionIndicator
import app.ui3.Hyperlink
import app.ui.links.HyperlinkText
import app.ui.links.LocalUrlOpener
import app.ui.links.OrderLinks
import app.ui.loading.CombinedLoadable
import app.ui.loading.LoadableContent
import app.ui.loading.toLoadable
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel

/**
 * Records the screen, then shows only LoadableContent's own states until details and payment
 * options are both ready. The dialog state is remembered here so it survives recomposition, and it
 * is passed down for OrderDetailsContent to read and set.
 */
@Composable
fun OrderDetailsScreen(
    viewModel: OrderDetailsViewModel,
    parentNavigator: OrderNavigator,
    navigator: OrderNavigator,
) {
    TrackScreen(TrackedScreen.ORDER_DETAILS)
    val details = viewModel.uiState.details
    val paymentOptions = viewModel.uiState.paymentOptions
    // Starts with no dialog; null means none is shown.
    val dialog = remember { mutableStateOf<OrderDetailsDialog?>(null) }
    // Holding the navigator in updated state lets the long-running collector below navigate with
    // the latest navigator passed in, without restarting the effect when that argument changes.
    val currentNavigator = rememberUpdatedState(navigator)
    // Stays null while details have no data yet, so the collector does not start until loading
    // yields a status.
    val status = details.data?.status
    // Effects are only observed once the order has a status other than CLOSED
    if (status != OrderStatus.CLOSED && status != null) {
        // The constant key starts collection once when this branch enters composition. If the
        // status later becomes CLOSED or null, the branch leaves composition and the collection is
        // cancelled, and it starts again if the branch returns.
        LaunchedEffect(true) {
            viewModel.effects.collect { currentNavigator.value.navigate(it) }
        }
    }
    LoadableContent(
        modifier = Modifier.fillMaxSize(),
        loadable = CombinedLoadable(arrayOf(details, paymentOptions.toLoadable())),
    ) {
        OrderDetailsContent(details, viewModel, paymentOptions, dialog)
    }
}

/**
 * Card showing a payment option's amount and a method label, with a selection indicator on top.
 * With a null option the amount is omitted and only the fallback label is shown.
 */
@Composable
fun OrderActionItem(
    modifier: Modifier = Modifier,
    paymentOption: PaymentOption? = null,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box(Modifier.fillMaxWidth()) {
        // Padding before the background leaves a 24dp strip above the card with no background,
        // where the indicator aligned to the outer box's TopCenter sits. The inner padding then
        // insets the content.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(top = 24.dp)
                    .background(ThemeColors.CardBackground, RoundedCornerShape(4))
                    .padding(Dimens.spacingXxl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (paymentOption != null) {
                Text(paymentOption.amount.toString(), style = MaterialTheme.typography.displayLarge)
            }
            val method = paymentOption?.paymentMethod
            // The label is picked by the method's runtime type. Primary and secondary methods each
            // get their own string, and any other method, or a null option, falls to the third.
            val label =
                stringResource(
                    if (method is PrimaryPaymentMethod) {
                        2131887116
                    } else if (method is SecondaryPaymentMethod) {
                        2131887117
                    } else {
                        2131887129
                    },
                )
            Text(
                label,
                Modifier.padding(top = Dimens.spacingXs),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Black),
            )
        }
        // Drawn after the column, so it is placed above the card in z-order. Taps go straight to
        // onClick; the item keeps no selection state of its own.
        SelectionIndicator(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Row with a decorative icon and a text whose link part opens the contact URL. The icon's null
 * contentDescription leaves it without a spoken label.
 */
@Composable
fun HelpBanner(modifier: Modifier) {
    Row(modifier.fillMaxWidth()) {
        Icon(
            painterResource(2131231065),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        val openUrl = LocalUrlOpener.current
        val textModifier = Modifier.padding(start = Dimens.spacingS)
        val text = stringResource(2131887300)
        val linkText = stringResource(2131887301)
        // Keyed on the opener, so the same click lambda is reused across recompositions and
        // rebuilt only when LocalUrlOpener provides a different opener.
        val onLinkClick = remember(openUrl) { { openUrl(OrderLinks.CONTACT) } }
        HyperlinkText(
            text = text,
            modifier = textModifier,
            style = MaterialTheme.typography.bodySmall,
            textDecoration = TextDecoration.Underline,
            fontWeight = FontWeight.Bold,
            links = listOf(Hyperlink(linkText, onLinkClick)),
        )
    }
}

/**
 * Selectable card for an order type, showing a bonus badge, an optional price, the type label, an
 * optional extra link and a details link. It uses the same outer layout as OrderActionItem, but
 * with an 8dp gap above the card for the indicator.
 */
@Composable
fun OrderTypeCard(
    orderType: OrderType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    price: String? = null,
    linkTextRes: Int = 0,
    linkUrl: String = "",
) {
    val openUrl = LocalUrlOpener.current
    Box(Modifier.fillMaxWidth()) {
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(ThemeColors.CardBackground, RoundedCornerShape(4))
                    .padding(Dimens.spacingXxl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(Modifier.fillMaxWidth().padding(bottom = Dimens.spacingXl)) {
                // Fixed 100dp circle, the same height as the text column beside it, so the two
                // line up.
                Box(
                    Modifier
                        .size(100.dp)
                        .background(MaterialTheme.colorScheme.secondary, CircleShape),
                ) {
                    // Three-line badge built from a fixed string with embedded line breaks,
                    // centred in the circle.
                    Text(
                        buildAnnotatedString { append("inkl.\n20%\nBonus") },
                        Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style =
                            MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.primary,
                            ),
                    )
                }
                Column(
                    Modifier
                        .height(100.dp)
                        .padding(horizontal = Dimens.spacingL),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        stringResource(2131887121),
                        style =
                            MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.secondary,
                                fontWeight = FontWeight.Black,
                            ),
                    )
                    // A null price omits this line, leaving only the header and the type label in
                    // the column.
                    price?.let {
                        Text(it, style = MaterialTheme.typography.headlineLarge)
                    }
                    // Each order type maps to its own string. As an expression, the when must
                    // cover every OrderType value.
                    val typeLabel =
                        when (orderType) {
                            OrderType.ORDER -> 2131887122
                            OrderType.LABEL -> 2131886245
                        }
                    Text(
                        stringResource(typeLabel),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Black),
                    )
                }
            }
            // 0 means no extra link is shown
            if (linkTextRes != 0) {
                // Opens linkUrl as given, so a caller that sets linkTextRes must also pass the
                // matching URL.
                Text(
                    stringResource(linkTextRes),
                    Modifier
                        .clickable { openUrl(linkUrl) }
                        .padding(top = Dimens.spacingXxs),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                )
            }
            // Shown on every card whatever the arguments, and always opens the details link.
            Text(
                stringResource(2131887112),
                Modifier.clickable { openUrl(OrderLinks.DETAILS) },
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
            )
        }
        SelectionIndicator(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
