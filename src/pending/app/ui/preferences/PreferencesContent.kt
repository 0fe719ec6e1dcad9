/*
 * Draws the return-decision preference flow as one of two screens chosen by currentScreenIndex,
 * with returnOption as the state the two screens share. On screen 0 the user reads the
 * explanations and picks one of three return options, which writes the choice into returnOption,
 * or taps sign-in, which calls requestLogin on the view model. On any other index a confirmation
 * view shows: OK passes returnOption's current value to sendDecision, and the second button clears
 * it to null. The composable never changes currentScreenIndex itself, so the caller must switch
 * between the screens.
 */
package app.ui.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.checkout.shipping.ImageFromPainter
import app.checkout.shipping.ImageResourceLoader
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.LabelledIconItem
import app.cart.ui.returnDecisionItem
import app.image.rememberDrawablePainter
import app.theme.Dimens
import app.ui.compose3.ReturnOption
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel

/**
 * returnOption.value is read only inside click lambdas, never during composition, so writing it
 * does not by itself recompose this function; each lambda sees the latest value when it runs.
 */
@Composable
fun PreferencesContent(
    currentScreenIndex: Int,
    returnOption: MutableState<ReturnOption?>,
    viewModel: UserReturnDecisionPreferencesViewModel
) {
    // Index 0 selects the choice screen; every other value, including negatives or anything above
    // 1, falls through to the confirmation branch.
    when (currentScreenIndex) {
        // verticalScroll comes before fillMaxWidth so the long explanatory column can scroll when
        // it exceeds the screen height; rememberScrollState keeps the scroll position across
        // recompositions.
        0 -> Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.preferred_customer_decision),
                modifier = Modifier.padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.verticalPadding,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.itemSpacing
                ),
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = stringResource(R.string.preferred_customer_decision_description),
                modifier = Modifier.padding(
                    start = Dimens.horizontalPadding,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.horizontalPadding
                ),
                style = MaterialTheme.typography.bodyMedium
            )
            LabelledIconItem(
                icon = R.drawable.ic_return_option,
                label = R.string.investing_a_little_effort
            )
            Text(
                text = stringResource(R.string.return_time_explanation),
                modifier = Modifier.padding(Dimens.horizontalPadding),
                style = MaterialTheme.typography.bodyMedium
            )
            // The list is rebuilt on each recomposition of this branch, and its order is the
            // on-screen order of the items. The two Keep entries carry plain integers as type,
            // while Other carries a string resource id.
            val preferredReturnOptions = listOf(
                ReturnOption.Keep(
                    type = 2
                ),
                ReturnOption.Keep(
                    type = 0
                ),
                ReturnOption.Other(
                    type = R.string.other_return_option
                )
            )
            Text(
                text = stringResource(R.string.what_to_do_with_returns),
                modifier = Modifier.padding(
                    start = Dimens.horizontalPadding,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.horizontalPadding
                ),
                style = MaterialTheme.typography.headlineSmall
            )
            // Each item's callback captures its own option, so tapping the third item stores the
            // ReturnOption.Other instance in returnOption; nothing reaches the view model until
            // the confirmation screen's OK button.
            preferredReturnOptions.forEachIndexed { index, option ->
                returnDecisionItem(
                    modifier = Modifier.padding(top = Dimens.verticalPadding),
                    option = option,
                    onRecycleSelected = {
                        returnOption.value = option
                    }
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.horizontalPadding,
                        end = Dimens.horizontalPadding
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.set_default_title),
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Dimens.horizontalPadding,
                            bottom = Dimens.horizontalPadding
                        )
                )
                Text(
                    text = stringResource(R.string.set_default_description),
                    modifier = Modifier.padding(bottom = Dimens.horizontalPadding),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The drawable is fetched through ImageResourceLoader with the current
                // composition's context and then wrapped by rememberDrawablePainter.
                ImageFromPainter(
                    painter = rememberDrawablePainter(
                        ImageResourceLoader.getDrawable(LocalContext.current, R.drawable.set_default_icon)
                    ),
                    contentDescription = ""
                )
                // Sign-in leaves returnOption untouched and only asks the view model to start
                // login.
                LabelledButton(
                    onClick = { viewModel.requestLogin() },
                    modifier = Modifier.padding(
                        top = Dimens.horizontalPadding,
                        bottom = Dimens.horizontalPadding
                    ),
                    text = stringResource(R.string.sign_in_cta)
                )
            }
        }

        else -> Column(modifier = Modifier.padding(Dimens.horizontalPadding)) {
            Text(
                text = stringResource(R.string.return_decision_confirm_title),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Icon and text share a Row so the hint sits beside the return-option icon, offset by
            // itemSpacing.
            Row(modifier = Modifier.padding(top = Dimens.horizontalPadding)) {
                Icon(
                    painter = painterResource(R.drawable.ic_return_option),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = stringResource(R.string.additional_information_for_option_2),
                    modifier = Modifier.padding(start = Dimens.itemSpacing),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = stringResource(R.string.your_selection_is_prominent),
                modifier = Modifier.padding(vertical = Dimens.horizontalPadding),
                style = MaterialTheme.typography.bodyMedium
            )
            // Sends whatever returnOption holds at tap time, which is null if nothing was picked
            // or the choice was cleared, so sendDecision receives a nullable ReturnOption.
            LabelledButton(
                onClick = { viewModel.sendDecision(selectedDecision = returnOption.value) },
                text = stringResource(R.string.ok)
            )
            // Resets the shared selection to null without calling the view model, so this button
            // sends no decision.
            LabelledButton(
                onClick = { returnOption.value = null },
                modifier = Modifier.padding(top = Dimens.itemSpacing),
                text = stringResource(R.string.how_change_settings_hint)
            )
        }
    }
}
