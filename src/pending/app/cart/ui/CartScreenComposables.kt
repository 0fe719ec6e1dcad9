/*
 * Shows the cart screen for whichever section toScreenState derives from the view model's cart
 * state. CartScreen wraps the body in PriceRows built from both carts' data. CartScreenBody
 * reports the shown cart type and renders one of three things: a single cart's content, a summary
 * for choosing between carts, or an empty view. The Selection and Empty branches reset the title
 * to 0 and hide the back action. The summary's two CartSectionRow buttons call selectCartType with
 * MEDIA or FASHION on the view model.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.cart.Cart
import app.cart.CartData
import app.cart.CartType
import app.cart.Empty
import app.cart.Selection
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.Stepper
import app.checkout3.CartKey
import app.checkout3.CartSelectionKey
import app.navigation.BrandSearchArgs
import app.navigation2.NavigationActionLambda
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui3.PriceRow
import app.ui3.PriceRows
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.cart.CartScreenViewModel

/**
 * The cart state is read twice here to give PriceRow the fashion and media data. CartScreenBody
 * receives every argument unchanged as the trailing content.
 */
@Composable
fun CartScreen(
    cartType: CartType?,
    source: BrandSearchArgs,
    cartScreenViewModel: CartScreenViewModel,
    onCartTypeChange: (CartType?) -> Unit,
    onShowBack: (Boolean) -> Unit,
    onTitleChanged: (Int) -> Unit,
    navigateTo: NavigationActionLambda,
) =
    PriceRows(
        Modifier,
        PriceRow(cartScreenViewModel.getCartState().fashionCartData, cartScreenViewModel.getCartState().mediaCartData)
    ) { CartScreenBody(cartType, source, cartScreenViewModel, onCartTypeChange, onShowBack, onTitleChanged, navigateTo) }

@Composable
fun CartScreenBody(
    cartType: CartType?,
    source: BrandSearchArgs,
    cartScreenViewModel: CartScreenViewModel,
    onCartTypeChange: (CartType?) -> Unit,
    onShowBack: (Boolean) -> Unit,
    onTitleChanged: (Int) -> Unit,
    navigateTo: NavigationActionLambda,
) {
    val cartState = cartScreenViewModel.getCartState()
    // The mapping reruns only when the state object or the cartType argument changes. cartType is
    // not read inside toScreenState, so it serves purely as a key that forces a fresh mapping.
    val cartScreenState = remember(cartState, cartType) { cartState.toScreenState() }
    // This is null for Selection and Empty. In those cases no screen is tracked on the next line,
    // and onCartTypeChange receives null.
    val currentCartType = (cartScreenState as? Cart)?.cartType
    val hasPreferredCartType = cartState.preferredCartType != null
    currentCartType?.let { trackScreen(CartKey(it)) }

    // The effect restarts only when currentCartType changes, so the callback fires once per
    // change, not on every recomposition.
    LaunchedEffect(currentCartType) { onCartTypeChange(currentCartType) }

    Stepper(hasPreferredCartType) { cartScreenViewModel.resetCartAction() }

    when (cartScreenState) {
        is Cart -> {
            // Keyed on the cart type, so onCartShown runs again when the shown cart switches
            // between MEDIA and FASHION, but not when the same cart's data updates.
            LaunchedEffect(cartScreenState.cartType) {
                cartScreenViewModel.onCartShown(cartScreenState, onTitleChanged, onShowBack, hasPreferredCartType)
            }
            val isFashionBonusPriceAbTestEnabled = cartScreenViewModel.isFashionBonusEnabled()
            // Both lambdas are rebuilt on each recomposition and capture the current
            // cartScreenState.
            val onCartItemAction = { cartScreenViewModel.onCartAction(cartScreenState) }
            val onCheckout = { cartScreenViewModel.onCheckout(cartScreenState, navigateTo) }
            CartContent(
                cartScreenState.cartData,
                isFashionBonusPriceAbTestEnabled,
                onCartItemAction,
                onCheckout,
                source,
                cartScreenState.cartType,
                cartState.canShowBadItemsCheck,
                cartState.canUseNoMinValueBasket,
            )
        }

        is Selection -> {
            // These callbacks run directly during composition each time this branch recomposes,
            // whereas the Cart branch reports through a LaunchedEffect.
            onTitleChanged(0)
            onShowBack(false)
            // The media data and MEDIA selection go into product and quantity, and the fashion
            // data and FASHION selection into price and header. CartSummarySection renders them as
            // the first and second rows.
            CartSummarySection(
                product = cartScreenState.mediaCartData,
                price = cartScreenState.fashionCartData,
                quantity = { cartScreenViewModel.selectCartType(CartType.MEDIA) },
                header = { cartScreenViewModel.selectCartType(CartType.FASHION) },
                style = cartState.canUseNoMinValueBasket,
            )
        }

        is Empty -> {
            onTitleChanged(0)
            onShowBack(false)
            // This carries the preferred type when the preferred cart is empty but the other one
            // is not; otherwise it is null.
            EmptyCart(cartScreenState.cartType)
        }
    }
}

/**
 * Records the selection screen on every composition of this section. It then lays out a heading,
 * one row per cart and an incomplete-basket note, scrolling vertically when the content is taller
 * than the screen.
 */
@Composable
fun CartSummarySection(
    product: CartData,
    price: CartData,
    quantity: () -> Unit,
    header: () -> Unit,
    style: Boolean,
) {
    trackScreen(CartSelectionKey)
    Column(
        Modifier
            .fillMaxSize()
            .padding(Dimens.screenPadding)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            stringResource(2131886276),
            Modifier.padding(bottom = Dimens.sectionSpacing),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
        )
        // The title joins a formatted item count and the cart total with a vertical bar. Only this
        // row passes a subtitle, so the second row has no subtitle line.
        CartSectionRow(
            Modifier.padding(bottom = Dimens.sectionSpacing),
            icon = R.string.cart_food,
            title = "${stringResource(2131886794, product.items.size)} | ${product.totalAmount()}",
            subtitle = stringResource(R.string.cart_food_info),
            trailing = stringResource(R.string.cart_food_action, product.items.size),
            onClick = quantity
        )
        CartSectionRow(
            icon = R.string.cart_fashion,
            title = "${stringResource(2131886794, price.items.size)} | ${price.totalAmount()}",
            // The fashion action text is formatted with the fashion item count
            trailing = stringResource(R.string.cart_fashion_action, price.items.size),
            onClick = header
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = Dimens.sectionSpacing)
                .background(ThemeColors.paletteClay)
                .padding(horizontal = Dimens.sectionSpacing, vertical = Dimens.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null content description the icon is treated as decorative, so only the
            // message text below it carries meaning.
            Icon(painterResource(2131231072), null, tint = ThemeColors.paletteAccentDark)
            Text(
                stringResource(R.string.cart_summary_incomplete_basket_message),
                Modifier.padding(top = Dimens.textSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * icon is used as a string resource id for the row's heading text, not as a drawable. The button's
 * label comes from trailing and its click from onClick.
 */
@Composable
fun CartSectionRow(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    subtitle: String = "",
    trailing: String,
    onClick: () -> Unit,
) =
    Column(
        modifier
            .background(MaterialTheme.colorScheme.surfaceContainerLow)
            .padding(Dimens.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(icon), style = MaterialTheme.typography.titleMedium)
        Text(
            title,
            Modifier.padding(top = Dimens.textSpacing),
            style = MaterialTheme.typography.bodyMedium
        )
        // With the default empty subtitle, this Text is left out entirely, so no extra padding is
        // added.
        if (subtitle.isNotEmpty()) {
            Text(
                subtitle,
                Modifier.padding(top = Dimens.textSpacing),
                style = MaterialTheme.typography.bodySmall
            )
        }
        LabelledButton(
            onClick,
            Modifier.padding(top = Dimens.buttonSpacing),
            text = trailing
        )
    }
