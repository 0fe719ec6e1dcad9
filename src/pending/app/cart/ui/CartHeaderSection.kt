/*
 * Draws a full-height header on the primary colour, with a title, an item count, a label, an image
 * overlaid with the cart total, a confirm button and an add-more button. Every count and amount is
 * read from the media cart data through the view model's getCartState() during composition. While
 * that data is not loaded, the count falls back to 0 and the amount texts to empty. The confirm
 * button calls product.confirm(), and the add-more button is handed source.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ConfirmAction
import app.checkout.shipping.LabelledButton
import app.navigation.BrandSearchArgs
import app.theme.Dimens
import app.checkout.shipping.ImageResourceLoader
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.cart.CartScreenViewModel

/**
 * Reads the cart state three times: for the item count, the overlaid amount and the total button
 * label. Each read goes through mediaCartData.value, so fashion items never enter these figures.
 */
@Composable
fun renderHeader(
    cartScreenViewModel: CartScreenViewModel,
    product: ConfirmAction,
    source: BrandSearchArgs
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
    ) {
        // The Spacer has no height of its own. Its vertical padding alone gives a top gap of twice
        // screenPadding.
        Spacer(Modifier.fillMaxWidth().padding(vertical = Dimens.screenPadding))
        Text(
            text = stringResource(R.string.your_order_cart),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.textSpacing, vertical = Dimens.textSpacing)
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall.copy(fontSize = 19.sp)
        )
        // The count argument is 0 while the media cart is not loaded, because the null-safe chain
        // falls back to 0.
        Text(
            text = stringResource(
                R.string.basket_summary_total_items,
                cartScreenViewModel.getCartState().mediaCartData.value?.items?.size ?: 0
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.textSpacing, vertical = Dimens.textSpacing)
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge.copy(fontSize = 32.sp)
        )
        Text(
            text = stringResource(R.string.items_added),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.textSpacing, vertical = Dimens.textSpacing)
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall.copy(fontSize = 19.sp),
        )
        // This is the only weighted child of the Column, so it takes all the height left after the
        // other children are measured, whatever the weight value.
        Box(
            modifier = Modifier
                .weight(0.25f)
                .align(Alignment.CenterHorizontally)
        ) {
            // The image is added to the Box first, so the amount Text added after it is drawn on
            // top, centred over the padded image.
            Image(
                rememberDrawablePainter(
                    ImageResourceLoader.load(
                        LocalContext.current,
                        R.drawable.full_stop
                    )
                ),
                "",
                modifier = Modifier.padding(80.dp)
            )
            // While the media cart is not loaded, the chain yields null and an empty text is
            // shown.
            Text(
                text = cartScreenViewModel.getCartState().mediaCartData.value?.totalAmount()?.toString() ?: "",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(fontSize = 25.sp)
            )
        }
        // remember(product) keeps the same click lambda across recompositions until product
        // changes. The label is the total string, a space, then the media total, or just the
        // string and space while the media cart is unloaded.
        LabelledButton(
            remember(product) { { product.confirm() } },
            Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
            text = stringResource(R.string.total) + " " + (cartScreenViewModel.getCartState().mediaCartData.value?.totalAmount()?.toString() ?: "")
        )
        // This call passes source where the first button passes a click lambda, and marks the
        // button as secondary.
        LabelledButton(
            source,
            Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.screenPadding),
            text = stringResource(R.string.cta_add_more),
            isSecondary = true,
        )
    }

}
