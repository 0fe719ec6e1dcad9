/*
 * Builds composable pieces for an offer flow: an empty-state message, surfaces that wrap other
 * content, a notice with a help row, action buttons and a next-step column. QuestionWithHelp reads
 * a callback from the CallbackLocal composition local and hands a remembered lambda to
 * QuestionRow, which draws the clickable row. OfferActions and ActionButton pass BrandSearchArgs
 * values straight in as click handlers. Spacing and colors come from Dimens and ThemeColors
 * throughout.
 */
package app.auth.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.ImageWithBadge
import app.components.LabelledButton
import app.components.SecondaryLabelledButton
import app.navigation.BrandSearchArgs
import app.presentation.EuroPrice
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui3.CallbackLocal

// Empty state when no offers are available
@Composable
fun NoOfferContent() = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // Fixed-size image at Dimens.imageSize, centered by the column's horizontal alignment, above
    // the message.
    ImageWithBadge(
        painter = painterResource(R.drawable.ou_category_no_offer),
        contentDescription = "no offer image",
        modifier = Modifier.size(Dimens.imageSize)
    )
    // Fills the width inside the screen padding, so a long message wraps within those margins.
    Text(
        text = stringResource(R.string.no_offers),
        modifier = Modifier
            .padding(horizontal = Dimens.screenPadding)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodyMedium
    )
}

// High-level container for offer screens
@Composable
fun OfferSurface(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = Surface(modifier = modifier, shadowElevation = 20.dp) { OfferSurfaceContent(onClick) }

// Screen that shows when user cannot find a sale
@Composable
fun NoSaleHelp(modifier: Modifier = Modifier) = Column(
    modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.screenPadding)
) {
    // The background is applied before the padding, so the notice color also covers the padded
    // area; RoundedCornerShape(4) rounds corners by 4 percent of the size, not 4 dp.
    Text(
        stringResource(R.string.not_found),
        modifier = Modifier
            .background(ThemeColors.noticeBackground, RoundedCornerShape(4))
            .padding(Dimens.screenPadding),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
    )
    // The helpText key is not shown on screen; QuestionWithHelp passes it to the composition-local
    // callback when the row is tapped.
    QuestionWithHelp(
        modifier = Modifier.padding(top = Dimens.screenPadding),
        question = stringResource(R.string.issue),
        helpText = "help-no-sale"
    )
}

// Action buttons of the offer flow
@Composable
fun OfferActions(
    primary: BrandSearchArgs,
    secondary: BrandSearchArgs
) = Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
    // The primary value is passed directly as the click handler of the full-width secondary-style
    // button.
    SecondaryLabelledButton(
        onClick = primary,
        modifier = Modifier
            .padding(horizontal = Dimens.screenPadding)
            .fillMaxWidth(),
        label = stringResource(R.string.next)
    )
    Spacer(Modifier.height(Dimens.spacingSmall))
    // The label is upper-cased with Kotlin's locale-invariant uppercase(), so the result does not
    // depend on the device language.
    ActionButton(
        args = secondary,
        label = stringResource(R.string.browse).uppercase()
    )
    // A trailing spacer keeps a small gap below the last button.
    Spacer(Modifier.height(Dimens.spacingSmall))
}

// Content for the next step in the offer flow
@Composable
fun NextStepContent(
    modifier: Modifier = Modifier,
    price: EuroPrice,
    onClick: () -> Unit,
    onNextClick: () -> Unit,
    showHelp: Boolean = false
) = Column(
    modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.screenPadding),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    LabelledButton(
        onClick = onNextClick,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.product_does_not_exist)
    )
    // Weighted spacer takes the remaining height of the column, pushing the price button to the
    // bottom.
    Spacer(modifier = Modifier.weight(1f))
    // When showHelp is true the price button is omitted and onClick is never used, leaving only
    // the top button.
    if (!showHelp) {
        // The price's toString() output is inserted into the price_entry format string as its
        // argument.
        LabelledButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.spacingSmall),
            label = stringResource(R.string.price_entry, price.toString().orEmpty())
        )
    }
}

// Bottom sheet for offer actions
@Composable
fun OfferSheet(
    count: Int,
    enabled: Boolean,
    onClick: () -> Unit
) = Surface(shadowElevation = Dimens.sheetElevation) { OfferActionsSheetContent(count, onClick, enabled) }

// A clickable question row with help action
@Composable
fun QuestionWithHelp(
    modifier: Modifier = Modifier,
    question: String,
    helpText: String
) {
    // The callback comes from whichever provider sits above this composable in the tree, so what a
    // tap does is decided there.
    val onHelpRequested = CallbackLocal.current
    // Keyed on both the callback and helpText, the lambda is rebuilt only when either changes,
    // giving QuestionRow a stable onClick across recompositions.
    QuestionRow(modifier,
        question,
        onClick = remember(onHelpRequested, helpText) { { onHelpRequested(helpText) } })
}

// A clickable row that displays a question, optionally with a trailing icon
@Composable
fun QuestionRow(
    modifier: Modifier = Modifier,
    question: String,
    onClick: () -> Unit,
    background: Color? = MaterialTheme.colorScheme.surfaceVariant,
    textColor: Color = Color.Unspecified,
    showIcon: Boolean = true
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .then(background?.let { Modifier.background(it) } ?: Modifier)
        .padding(horizontal = Dimens.spacingMedium)
        .padding(vertical = Dimens.spacingSmall)
        .clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically
) {
    // In the row's modifier, a null background adds no background modifier, and clickable comes
    // after both paddings, so the touch area excludes the padding. The weighted text takes the
    // width left over after the icon.
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(end = Dimens.screenPadding),
        text = question,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
        color = textColor
    )
    // The decorative icon has no content description and is tinted with the primary color; when
    // showIcon is false the text spans the whole row.
    if (showIcon) Icon(
        painter = painterResource(R.drawable.person_raised_hand_black_36x24),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

// Text button that triggers the given action
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    args: BrandSearchArgs,
    label: String
) = TextButton(onClick = args, modifier = modifier) { Text(label) }
