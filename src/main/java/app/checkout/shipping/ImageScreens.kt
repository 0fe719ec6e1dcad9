/*
 * Provides two ImageWithBadge overloads that both end in a plain Compose Image. The bitmap variant
 * turns its ImageBitmap into a painter and calls the painter variant, which forwards every
 * parameter to Image unchanged.
 */
package app.checkout.shipping

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun ImageWithBadge(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // Keyed on bitmap, so a new BitmapPainter is built only when a different bitmap instance
    // arrives, not on every recomposition.
    val painter = remember(bitmap) { BitmapPainter(bitmap) }
    ImageWithBadge(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )

}

@Composable
fun ImageWithBadge(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {

    // The defaults match Image's own (Center, Fit, full alpha, no filter), so leaving out
    // arguments renders the same as a direct Image call.
    Image(

        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
