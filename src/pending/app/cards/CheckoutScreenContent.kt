/*
 * Composable that passes every argument unchanged to OrderScreens.OrderConfirmationScreen, so it
 * adds no layout or state of its own.
 */
package app.cards

import app.cart.ui.OrderScreens
import app.cart.CartType
import app.dto.LogisticProviderDto
import androidx.compose.runtime.Composable

/**
 * Only topBar and bodyContent receive a ShippingOptionEvent, and only bodyContent is composable;
 * the remaining slots are plain non-composable callbacks, and enabled is forwarded as given.
 */
@Composable
fun CheckoutScreenContent(
    viewModel: CheckoutViewModel,
    orderType: CartType,
    logisticsData: LogisticProviderDto,
    topBar: (ShippingOptionEvent) -> Unit,
    bodyContent: @Composable (ShippingOptionEvent) -> Unit,
    footer: () -> Unit,
    bottomBar: () -> Unit,
    dialogContent: () -> Unit,
    snackbar: () -> Unit,
    overlay: () -> Unit,
    emptyState: () -> Unit,
    enabled: Boolean,
) {

    OrderScreens.OrderConfirmationScreen(
        viewModel = viewModel,
        orderType = orderType,
        logisticsData = logisticsData,
        topBar = topBar,
        bodyContent = bodyContent,
        footer = footer,
        bottomBar = bottomBar,
        dialogContent = dialogContent,
        snackbar = snackbar,
        overlay = overlay,
        emptyState = emptyState,
        enabled = enabled
    )
}
