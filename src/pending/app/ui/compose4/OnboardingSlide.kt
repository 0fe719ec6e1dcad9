/*
 * Four composable slot lambdas with a ColumnScope receiver supply the white, centered text blocks
 * and the numbered step list of an onboarding slide. They hold no state and read only string
 * resources and theme values from Dimens and TypographyDefaults. Because each one extends
 * ColumnScope, it can only be invoked inside a Column, which also lets the step lists call
 * align(Alignment.CenterHorizontally). The two step lambdas differ only in their horizontal inset
 * of 48 versus 56 dp.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.components.StepHeader
import app.theme.Dimens
import app.theme.TypographyDefaults

/** Intro text of the slide, centered. */
internal val headerContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.shuffle_cart_desc),
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.spacing),
        color = Color.White,
        style = TypographyDefaults.typography.bodyStyle,
        textAlign = TextAlign.Center,
    )
}

/** The three numbered steps, centered in the parent column. */
internal val stepsContent: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(horizontal = 48.dp, vertical = Dimens.spacing).align(Alignment.CenterHorizontally),
    ) {
        // The first step gets no top padding, so Dimens.spacing separates steps only between items
        // and not above the list.
        StepHeader(number = 1, textRes = R.string.shuffle_cart_desc_choose_package)
        // These arguments are positional, so they depend on StepHeader taking the modifier, then
        // number, then textRes, matching the names used on the first step.
        StepHeader(Modifier.padding(top = Dimens.spacing), 2, R.string.shuffle_cart_desc_scan_pkg)
        StepHeader(Modifier.padding(top = Dimens.spacing), 3, R.string.shuffle_cart_desc_apply)
    }
}

/** Same steps as [stepsContent] with a wider horizontal inset. */
internal val stepsContentWide: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(horizontal = 56.dp, vertical = Dimens.spacing).align(Alignment.CenterHorizontally), // inner padding even wider
    ) {
        // This duplicates the step list in stepsContent, so any added, removed or reworded step
        // has to be changed in both lambdas to keep them the same.
        StepHeader(number = 1, textRes = R.string.shuffle_cart_desc_choose_package)
        StepHeader(Modifier.padding(top = Dimens.spacing), 2, R.string.shuffle_cart_desc_scan_pkg)
        // The numbers are passed literally rather than derived from position, so inserting a step
        // means renumbering the ones after it by hand.
        StepHeader(Modifier.padding(top = Dimens.spacing), 3, R.string.shuffle_cart_desc_apply)
    }
}

/** Closing text of the slide, centered, in a slightly larger font. */
internal val footerContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.shuffle_cart_desc_l4),
        modifier = Modifier.padding(Dimens.spacing),
        color = Color.White,
        style = TypographyDefaults.typography.bodyStyle.copy(fontSize = 15.sp),
        textAlign = TextAlign.Center,
    )
}
