/*
 * Renders a full-width price row in two weighted halves. The left half shows a label icon and the
 * price as given. The right half shows a mint circle with a red percent sign and a comparison
 * price. That comparison figure is computed here from price.value, so both sides always follow the
 * same price.
 */
package app.checkout.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.presentation.EuroPrice
import app.theme.Dimens
import androidx.appcompat.content.res.AppCompatResources
import de.melrefen.inbound.R
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun PriceLabel(price: EuroPrice) {
    // ROW - Preisschild + Rabatt-Info
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(
                top = Dimens.medium,
                bottom = Dimens.extraLarge
            )
            .fillMaxWidth()
    ) {
        // Weights 1 and 1.11 share the width in proportion. This half gets about 47% (1/2.11) and
        // the comparison half about 53% (1.11/2.11).
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            // The drawable is looked up through AppCompatResources with the current context and
            // wrapped in a remembered painter. With a null description, accessibility services
            // skip the icon.
            ImageWithBadge(
                painter = rememberDrawablePainter(
                    AppCompatResources.getDrawable(LocalContext.current, R.drawable.vertical_label_24dp)
                ),
                contentDescription = null
            )

            // Preis-Anzeige
            Text(
                text = price.toString(),
                modifier = Modifier.padding(start = Dimens.medium),
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.W600
                )
            )
        }

        // Vergleichspreis
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1.11f)
        ) {
            // A 36dp square clipped to percent-based corners before filling, so the mint color
            // shows only inside the clipped shape.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(70))
                    .background(colorResource(R.color.mint_green), RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The explicit fontSize and fontWeight override those of displayLarge, which
                // supplies only the remaining attributes.
                Text(
                    text = "%",
                    color = colorResource(R.color.destructive_red),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displayLarge
                )
            }
            // Multiplies by 1.3, rounds to two decimals with HALF_EVEN and swaps the point for a
            // comma. For example, 19.99 becomes 25.987, then 25.99, then "25,99 €*". toPlainString
            // keeps the value out of exponent notation.
            Text(
                text = (price.value.multiply(BigDecimal(1.3)).setScale(2, RoundingMode.HALF_EVEN)
                    .toPlainString()).replace(oldValue = ".", newValue = ",") + " €*",
                modifier = Modifier.padding(start = Dimens.medium),
                color = colorResource(R.color.mint_green),
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.W600
                )
            )
        }
    }
}
