/*
 * Draws a header row with a 70dp circle in the theme's secondary color, then a small body text.
 * The circle holds a two-size white label built from count. The round shape comes from clipping
 * with corners equal to the box size. The background is drawn as a rectangle after the clip, so it
 * only fills the circle.
 */
package app.checkout.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import de.melrefen.inbound.R
import java.util.Locale

@Composable
fun CounterHeader(
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(70.dp))
                .background(MaterialTheme.colorScheme.secondary, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buildAnnotatedString {
                    // Resolved once before the spans. It is upper-cased with Locale.ROOT, so the
                    // result does not change with the device language, such as the Turkish dotted
                    // i.
                    val itemStr = stringResource(R.string.item)
                    withStyle(SpanStyle(fontSize = 22.sp, fontWeight = FontWeight.W600)) {
                        // count is the format argument of this string resource. This 22sp semibold
                        // span is directly followed by the 10sp span, and no separator is added
                        // here.
                        append(stringResource(R.string.previews, count))
                    }
                    withStyle(SpanStyle(fontSize = 10.sp, fontWeight = FontWeight.W400)) {
                        append(itemStr.uppercase(Locale.ROOT))
                    }
                },
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
        // Dimens.large start padding keeps this text apart from the circle.
        Text(
            text = stringResource(R.string.see_what_others_are_buying_right_now_),
            modifier = Modifier.padding(start = Dimens.large),
            style = MaterialTheme.typography.bodySmall
        )
    }

}
