/*
 * Draws a status card: a centred image, a title chosen by cart type, and an illustration row below
 * them. When a cart type is present, the row shows one image in its rightmost quarter. When the
 * type is null, the row shows order and shipper icons according to the two flags from
 * LocalProgressState. Rows share their width by Compose weights, and an empty Box takes the rest
 * so icons stay at the left. StatusCard calls StatusScreen, which chooses between
 * EmptyIllustration and RatingIndicator.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cart.CartType
import app.checkout.shipping.ImageResourceLoader
import app.theme.Dimens
import app.ui3.LocalProgressState
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import de.melrefen.inbound.R

@Composable
fun StatusScreen(cartType: CartType?) {
    // Any non-null cart type shows the empty illustration; only a null type reaches the progress
    // icons.
    if (cartType != null) {
        EmptyIllustration()
    } else RatingIndicator()
}

@Composable
fun RatingIndicator(modifier: Modifier = Modifier) {
    // Destructures the provided progress state: the first component is orderLike and the second is
    // shipperLike.
    val (orderLike, shipperLike) = LocalProgressState.current
    // Both flags set gives the order icon 0.25 of the row, only orderLike gives 0.33, and
    // otherwise the order icon is omitted.
    val localOrderSize = when {
        shipperLike && orderLike -> {
            0.25f
        }

        orderLike && !shipperLike -> {
            0.33f
        }

        else -> {
            null
        }
    }
    // Mirrors the order sizing: 0.25 when both flags are set, 0.33 when only shipperLike is set,
    // and no icon otherwise.
    val localShipperSize = when {
        orderLike && shipperLike -> {
            0.25f
        }

        shipperLike && !orderLike -> {
            0.33f
        }

        else -> {
            null
        }
    }
    // Weights always sum to 1. Both flags give 0.25 + 0.25 + 0.5, one flag gives 0.33 + 0.67, and
    // neither gives the Box alone at 1.0.
    Row(Modifier.fillMaxWidth().padding(vertical = Dimens.contentPadding)) {
        // Compose weights must be positive, so each icon is composed only when a size was chosen.
        localOrderSize?.let {
            Image(
                painter = rememberDrawablePainter(
                    ImageResourceLoader.load(LocalContext.current, R.drawable.inbox_order_icon)
                ),
                contentDescription = null,
                modifier = modifier.weight(it)
            )
        }
        localShipperSize?.let {
            Image(
                painter = rememberDrawablePainter(
                    ImageResourceLoader.load(LocalContext.current, R.drawable.inbox_shipper_icon)
                ),
                contentDescription = null,
                modifier = modifier.weight(it)
            )
        }
        // Fills the remaining width of the row
        Box(
            modifier.weight(
                if (orderLike && shipperLike) 0.5f
                else if (!orderLike && shipperLike || orderLike && !shipperLike) 0.67f
                else 1.0f
            )
        )
    }
}

@Composable
fun EmptyIllustration(modifier: Modifier = Modifier) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.contentPadding)
    ) {
        // The 0.75 spacer pushes the image into the rightmost quarter of the row.
        Box(modifier.weight(0.75f))
        Image(
            painter = rememberDrawablePainter(
                ImageResourceLoader.load(LocalContext.current, R.drawable.incligible)
            ),
            contentDescription = "",
            modifier = modifier.weight(0.25f)
        )
    }
}

@Composable
fun StatusCard(cartType: CartType?) {
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onTertiary)
    ) {
        // weight(1f) gives the image box all the column height left over after the title and the
        // illustration row.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(IntrinsicSize.Min)
        ) {
            Image(
                painter = painterResource(2131231045),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = Dimens.sectionSpacing, bottom = Dimens.sectionSpacing)
            )
        }
        // MEDIA and FASHION each get their own title; every other type, including null, gets the
        // default title.
        val title = when (cartType) {
            CartType.MEDIA -> stringResource(2131886263)
            CartType.FASHION -> stringResource(2131886265)
            else -> stringResource(2131886264)
        }
        Text(
            title, Modifier.padding(horizontal = Dimens.contentPadding),
            style = MaterialTheme.typography.bodyMedium
        )
        StatusScreen(cartType)
    }
}
