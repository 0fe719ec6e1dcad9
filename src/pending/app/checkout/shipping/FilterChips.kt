/*
 * Builds filter screens: showAppliedFilters opens a dialog whose body is ViewModelLambda, given
 * state seeded from the applied filter list. showFilterOptions draws a titled group of checkbox
 * rows, one per option name. Selection lives with the caller, who is asked per row whether an
 * option is selected and told when a row is clicked.
 */
package app.checkout.shipping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.ui.screens.ColorPalette
import app.theme.Dimens
import app.ui.screens.NavigationState
import app.ui3.LocalProgressState
import app.auth.password.FilterUtils
import app.auth.password.StringResources
import app.order.OrderFilter
import app.bankaccount.ViewModelLambda

@Composable
fun showAppliedFilters(
    appliedFilters: List<Any>,
    navigationState: NavigationState,
    onClose: () -> Unit,
) {
    val navController = LocalProgressState.current
    // Both values are derived from appliedFilters when this first composes and handed to the dialog
    // content as observable state.
    val resetFilter = remember { mutableStateOf(FilterUtils.findCategoryFilter(appliedFilters)) }
    val hiddenFilter = remember { mutableStateOf(FilterUtils.findStatusFilter(appliedFilters)) }

    // Any dismiss request, such as a back press or an outside tap, is handed straight to onClose.
    Dialog(
        onDismissRequest = onClose
    ) {
        ViewModelLambda(
            padding = navController,
            resetVisible = resetFilter,
            hiddenVisible = hiddenFilter,
            navigator = navigationState,
        )
    }
}

@Composable
fun showFilterOptions(
    headerStringRes: Int,
    options: List<String>,
    onFilterClick: (String) -> Unit,
    onFilterSelected: (String) -> Boolean,
) {
    val header = StringResources.getString(headerStringRes)
    Text(
        text = header,
        modifier = Modifier.padding(
            start = Dimens.extraLarge,
            top = Dimens.extraLarge,
            end = Dimens.extraLarge,
            bottom = Dimens.medium,
        ),
        style = MaterialTheme.typography.titleSmall,
    )
    // Each option is a full-width row; a click reports the option's name and leaves any change of
    // selection to the caller.
    for (optionName in options) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onFilterClick(optionName) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Queried during composition, so the checkbox shows the caller's state as of this
            // composition.
            val isSelected = onFilterSelected(optionName)
            // A null onCheckedChange and enabled = false make the checkbox display-only, so the
            // row's click is the sole input.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
                modifier = Modifier.padding(
                    start = Dimens.extraLarge,
                    top = Dimens.small,
                    bottom = Dimens.small,
                ),
                enabled = false,
                colors = ColorPalette.checkboxColors(),
            )
            // valueOf is case-sensitive and throws IllegalArgumentException for a name matching no
            // OrderFilter constant, so every option must be an exact enum name.
            val filter = OrderFilter.valueOf(optionName)
            val optionText = StringResources.getString(
                FilterUtils.getLabelResId(filter)
            )
            Text(
                optionText,
                modifier = Modifier.padding(horizontal = Dimens.medium),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
