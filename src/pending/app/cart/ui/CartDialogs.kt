/*
 * Shows a dialog with three info rows, an illustration and a consent toggle, and enables its
 * confirm button only after consent is given. showCartDialog owns the consent flag and passes it
 * down to showConsentDialog, which reports taps back through onAcceptClicked. showConsentDialog
 * and showEmptyCart both stack showInfoRow rows and an image in a fixed-height column.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.Dimens
import app.theme.ThemeColors
import app.theme.ThemeWrapper

/**
 * The dialog stays on screen while the caller keeps calling this composable, and
 * onDismissRequested only reports a back press or outside tap. Consent starts false on each fresh
 * showing, but rememberSaveable keeps it across configuration changes such as rotation.
 */
@Composable
fun showCartDialog(
    onDismissRequested: () -> Unit,
    onGoToCheckoutClicked: () -> Unit
) {

    // Content taller than the dialog window scrolls, and the remembered state keeps the scroll
    // offset across recompositions.
    val scrollState = rememberScrollState()
    // Track consent state
    val isAgreed = rememberSaveable { mutableStateOf(false) }

    ThemeWrapper {
        Dialog(onDismissRequest = onDismissRequested) {
            Column(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // showConsentDialog keeps no state of its own: a tap on its row passes the negated
                // value here, and storing it recomposes with the new isAccepted. Example: false,
                // tap, onAcceptClicked(true), then the button below becomes enabled.
                showConsentDialog(
                    onAcceptClicked = { isAgreed.value = it },
                    isAccepted = isAgreed.value
                )
                // onGoToCheckoutClicked can only fire while isAgreed is true, because a disabled
                // button ignores clicks.
                TextButton(
                    onClick = onGoToCheckoutClicked,
                    enabled = isAgreed.value
                ) {
                    // The label is the platform's localized OK string.
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * The caller's modifier comes first, and the fixed 360dp height, full width and top padding are
 * appended after it.
 */
@Composable
fun showEmptyCart(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .height(360.dp)
            .fillMaxWidth()
            .padding(top = Dimens.paddingLarge)
    ) {
        // Only the first row has no top spacing. The later rows pass the modifier positionally and
        // textRes second.
        showInfoRow(textRes = 2131886213)
        showInfoRow(Modifier.padding(top = Dimens.paddingSmall), 2131886214)
        showInfoRow(Modifier.padding(top = Dimens.paddingSmall), 2131886215)

        // A null description makes accessibility services skip the image. Size comes before
        // padding, so the top padding sits inside the 312x199dp box and shrinks the drawn image.
        Image(
            painter = painterResource(2131230845),
            contentDescription = null,
            modifier = Modifier
                .size(312.dp, 199.dp)
                .padding(top = Dimens.paddingLarge)
        )
    }
}

/**
 * textRes is resolved with stringResource. Every row shares the same icon, tinted with iconTint.
 */
@Composable
fun showInfoRow(
    modifier: Modifier = Modifier,
    textRes: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231011),
            contentDescription = null,
            tint = ThemeColors.iconTint
        )
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(start = Dimens.paddingMedium),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Callers must supply isAccepted and apply the value from onAcceptClicked. The whole checkbox row
 * is clickable and requests the opposite of the current value.
 */
@Composable
fun showConsentDialog(
    modifier: Modifier = Modifier,
    onAcceptClicked: (Boolean) -> Unit,
    isAccepted: Boolean
) {
        Column(
            modifier = modifier
                .height(360.dp)
                .fillMaxWidth()
                .padding(top = Dimens.paddingLarge)
        ) {

            showInfoRow(textRes = 2131886217)
            showInfoRow(Modifier.padding(top = Dimens.paddingSmall), 2131886218)
            showInfoRow(Modifier.padding(top = Dimens.paddingSmall), 2131886219)
            // As in showEmptyCart, the padding after size takes its space out of the 297x192dp
            // box.
            Image(
                painter = painterResource(2131230846),
                contentDescription = null,
                modifier = Modifier
                    .size(297.dp, 192.dp)
                    .padding(top = Dimens.paddingLarge)
            )
            // Consent checkbox
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.paddingMedium, bottom = Dimens.paddingSmall)
                    .clickable { onAcceptClicked(!isAccepted) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isAccepted picks one of two icon resources. The accepted icon draws untinted
                // with Color.Unspecified, and the other is tinted accent.
                Icon(
                    painter = painterResource(if (isAccepted) 2131231141 else 2131231143),
                    contentDescription = null,
                    tint = if (isAccepted) Color.Unspecified else ThemeColors.accent
                )
                Text(
                    text = stringResource(2131886211),
                    modifier = Modifier.padding(start = Dimens.paddingMedium),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Clip comes before background so the fill gets rounded corners. Padding comes after
            // background so the fill extends behind the vertical padding.
            Text(
                text = stringResource(2131886212),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.paddingSmall))
                    .background(ThemeColors.buttonBackground)
                    .padding(vertical = Dimens.paddingMedium),
                color = ThemeColors.accent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
            )
    }
}
