/*
 * Sets an analytics user property marking Fashion as the last business unit clicked, for any step
 * except gender, null included.
 */
package fashion.categories.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel

@Composable
internal fun LogLastBusinessUnitClick(
    viewModel: FashionCategoryViewModel,
    step: CategoryStep?,
) {
    // Keyed on step, so it runs on first composition and then only when the step changes.
    LaunchedEffect(step) {
        if (step != CategoryStep.Gender) {
            viewModel.analytics.setUserProperty("lastBusinessUnitClicked", "Fashion")
        }
    }
}
