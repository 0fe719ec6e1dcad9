/*
 * Draws one cart item at a height and layout that depend on the cart type and the system font
 * scale. The font scale is sorted into three TextScale levels and combined with the cart type's
 * ordinal to build a UiFactors. That UiFactors sizes the ConstraintLayout and is passed to
 * CartItemContent.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.cart.CartType
import app.cart.CartItem
import app.cart.TextScale
import app.cart.UiFactors
import app.cart.CartItemContent

/**
 * isSent and onChange are not used here and go unchanged to CartItemContent.
 */
@Composable
fun showCartItem(
    cartType: CartType,
    item: CartItem,
    isSent: Boolean = false,
    onChange: ((CartItem) -> Unit)? = null
) {

    val configuration = LocalConfiguration.current
    val currentFontScale = configuration.fontScale

    // Font scale classification
    val textScale = remember(currentFontScale) {
        // Examples: 1.0 and 1.1 give DEFAULT because the bound is inclusive, 1.3 gives LARGE, and
        // 1.5 gives ACCESSIBILITY. remember recomputes only when the scale changes.
        when {
            currentFontScale <= 1.1f -> TextScale.DEFAULT
            currentFontScale < 1.5f -> TextScale.LARGE
            else -> TextScale.ACCESSIBILITY
        }
    }

    // Layout factors per cart type and text scale:
    // height, vertical padding, image fraction, image alignment, font size, max lines
    val uiFactors = when (cartType.ordinal) {
        // Larger text makes the row taller and the image smaller. Example: scale 1.3 is LARGE,
        // giving a 160dp height, an image fraction of 0.7 and 2 lines.
        0 -> UiFactors(
            when (textScale) {
                TextScale.DEFAULT -> 135.dp
                TextScale.LARGE -> 160.dp
                TextScale.ACCESSIBILITY -> 265.dp
            },
            16.dp,
            when (textScale) {
                TextScale.DEFAULT -> 0.75f
                TextScale.LARGE -> 0.7f
                TextScale.ACCESSIBILITY -> 0.5f
            },
            Alignment.TopCenter,
            10.sp,
            if (textScale == TextScale.ACCESSIBILITY) 3 else 2
        )
        // Only ACCESSIBILITY changes this compact layout, raising the height from 90dp to 135dp
        // and lowering the image fraction from 0.8 to 0.7.
        1 -> UiFactors(
            if (textScale == TextScale.ACCESSIBILITY) 135.dp else 90.dp,
            12.dp,
            if (textScale == TextScale.ACCESSIBILITY) 0.7f else 0.8f,
            Alignment.Center,
            14.sp,
            1
        )
        else -> throw NoWhenBranchMatchedException()
    }

    // Padding is applied after height, so it eats into the total. Example: ordinal 0 at DEFAULT
    // leaves 135dp minus 2 times 16dp, so 103dp for content.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(uiFactors.height)
            .padding(horizontal = 16.dp, vertical = uiFactors.verticalPadding)
    ) {
        CartItemContent(cartType, item, uiFactors, isSent, onChange)
    }
}
