/*
 * Builds the cart screen in Compose: a scrollable list of cart entries sits above a footer that is
 * picked from the cart's state, and checkout goes through a confirmation dialog. showCartContent
 * holds the only state here, the saveable dialog flag, which the summary footer sets and the
 * dialog clears. The other composables are footer wrappers and small labels, and each footer uses
 * the same elevated Surface.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.cart.CartData
import app.cart.CartLazyListContent
import app.cart.CartSummaryFooter
import app.cart.CartType
import app.cart.EmptyCartFooter
import app.cart.MediaCartFooter
import app.cartlist.CartListHandler
import app.checkout.CheckoutHandler
import app.presentation.EuroPrice
import app.theme.Dimens
import app.ui3.CallbackLocal
import d3.p_2

/**
 * The icon has no content description, so accessibility services announce only the text beside it.
 */
@Composable
fun showEmptyState() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_cart_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
        )
        Spacer(Modifier.width(Dimens.itemSpacing))
        Text(
            text = stringResource(R.string.cart_empty),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Parameter names do not match their types. onDismiss, windowSizeClass and parentPadding are plain
 * Booleans, and navController is a CartType. The code uses each value only as shown here.
 */
@Composable
fun showCartContent(
    cart: CartData,
    onDismiss: Boolean,
    content: CartListHandler,
    onCheckout: CheckoutHandler,
    onNavigate: p_2,
    navController: CartType,
    windowSizeClass: Boolean,
    parentPadding: Boolean,
) {
    // Visibility of the confirmation dialog, kept across configuration changes
    var dialogVisible by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // weight(1f) gives the list all the height the footer leaves free. The footer stays pinned
        // at the bottom and only the list scrolls.
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                CartLazyListContent(cart, navController, parentPadding, content, onDismiss)
            }
        }
        // The media check runs first, so a MEDIA cart with parentPadding true gets the media
        // footer even when it is empty. For example, parentPadding false with MEDIA and a
        // non-empty cart falls through to the summary footer.
        if (parentPadding && navController == CartType.MEDIA) {
            showMediaCart(onNavigate)
        } else if (cart.isEmpty()) {
            showEmptyCart(Modifier.fillMaxWidth(), cart)
        } else {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shadowElevation = Dimens.footerElevation,
            ) {
                // Tapping checkout here only opens the confirmation dialog. windowSizeClass is
                // passed in as the footer's enabled flag.
                CartSummaryFooter(
                    cart = cart,
                    enabled = windowSizeClass,
                    onCheckoutClick = { dialogVisible = true },
                    checkoutHandler = onCheckout,
                )
            }
        }
    }

    // Confirm hides the dialog before it calls checkout(), and dismiss only hides it. Because the
    // flag is saveable, an open dialog comes back after a configuration change.
    if (dialogVisible) {
        CartConfirmDialog(
            onDismiss = { dialogVisible = false },
            onConfirm = {
                dialogVisible = false
                onCheckout.checkout()
            },
        )
    }
}

/**
 * The parameter is handed to MediaCartFooter unchanged.
 */
@Composable
fun showMediaCart(windowSizeClass: p_2) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shadowElevation = Dimens.footerElevation,
    ) {
        MediaCartFooter(windowSizeClass)
    }
}

@Composable
fun showEmptyCart(modifier: Modifier, cart: CartData) {
    // Reads CallbackLocal at this point in composition, so the value comes from the nearest
    // provider above the caller.
    val onNavigate = CallbackLocal.current
    Surface(
        modifier = modifier,
        shadowElevation = Dimens.footerElevation,
    ) {
        EmptyCartFooter(cart, onNavigate)
    }
}

@Composable
fun showItemCountLabel(count: Int, price: EuroPrice) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.sectionSpacing, bottom = Dimens.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // With weight(1f), the count text takes the room the price does not need, so a long label
        // wraps instead of pushing the price off the row.
        Text(
            text = stringResource(R.string.cart_items_count, count),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = price.toString(),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
