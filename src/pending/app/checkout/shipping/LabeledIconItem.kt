package app.checkout.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.ThemeColors
import app.theme.Dimens

/**
 * A centered card container with rounded corners, a leading icon, an optional title,
 * an optional subtitle and an optional helper button.
 *
 * @param modifier Modifier for customizing the base [Column].
 * @param iconResId Drawable resource ID for the icon.
 * @param title Optional string resource ID displayed as the main title.
 * @param subtitle Optional string resource ID rendered as an annotated subtitle.
 * @param helperText Optional string resource ID for the helper button text.
 * @param onClick Click handler for the helper button.
 */
@Composable
fun ItemContent(
    modifier: Modifier = Modifier,
    iconResId: Int,
    title: Int? = null,
    subtitle: Int? = null,
    helperText: Int? = null,
    onClick: () -> Unit = {},
) {
    // The card is drawn by the Column itself: background is applied before padding, so the lilac
    // fill reaches the edges and the content sits inset by contentPadding. RoundedCornerShape(4)
    // is a percent of the size, not dp.
    Column(
        modifier = modifier
            .background(ThemeColors.paletteLilac, RoundedCornerShape(4))
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // The icon is decorative here, so it carries no content description; the title and
        // subtitle supply the readable text.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = ThemeColors.paletteAqua,
        )

        // A missing title still leaves a sectionSpacing gap below the icon, so cards with and
        // without a title keep a similar rhythm.
        if(title != null) {
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(top = Dimens.sectionSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
        } else {
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }

        // The subtitle is resolved as annotated text, so styling in the resource is kept; it alone
        // adds bottom padding before the helper button.
        if(subtitle != null) {
            Text(
                text = annotatedStringResource(subtitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(top = Dimens.sectionSpacing, bottom = Dimens.contentPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // onClick is only reachable through this button; without helperText the default no-op
        // handler is never attached.
        if(helperText != null) {
            LabelledButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(bottom = Dimens.contentPadding),
                labelText = stringResource(helperText),
            )
        }
    }
}
