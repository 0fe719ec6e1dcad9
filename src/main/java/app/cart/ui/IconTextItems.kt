/*
 * Draws one lazy-list item: a full-width, horizontally padded box that centres a row holding a
 * fixed icon tinted with the theme's onPrimary colour and a fixed string resource with centred
 * text. The caller's modifier reaches only the text, not the box or the icon.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens

@Composable
fun LazyItemScope.IconTextItem(modifier: Modifier = Modifier) {
    // The box is as wide as the list's viewport through fillParentMaxWidth, and the padding comes
    // after both width modifiers, so it insets the content inside that full width.
    Box(
        modifier = Modifier.fillMaxWidth().fillParentMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(2131231046),
                contentDescription = null,
                modifier = Modifier,
                tint = MaterialTheme.colorScheme.onPrimary
            )
            // The icon is measured first, so the text's fillMaxWidth takes only the width left
            // beside it; the caller's modifier comes before the spacing padding.
            Text(
                text = stringResource(2131886813),
                modifier = modifier.padding(Dimens.spacing).fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}
