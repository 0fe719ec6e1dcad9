/*
 * Shows one level of a category drill-down and recurses into itself for the chosen category's
 * children. A selection remembered locally switches between two views: the list, shown while
 * nothing is selected, and a nested wrapper that slides in once a selection is stored. The view
 * model is told of each click first. onCategoryClick then receives this level's state holder and
 * decides whether to set it. Each nested level derives its step from the current step and the
 * selected category's children.
 */
package fashion.categories.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.models.CategoryScreenState
import app.models.Infobox
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel

@Composable
internal fun CategoryStepWrapper(
    viewModel: FashionCategoryViewModel,
    screenState: CategoryScreenState,
    categories: List<Category>?,
    step: CategoryStep?,
    infoBox: Infobox?,
    onCategoryClick: (CategoryStep?, Category, MutableState<Category?>) -> Unit,
    navController: NavController,
    onStepChange: (CategoryStep?) -> Unit,
    rootNavController: NavController,
) {
    // Each recursion level keeps its own selection. Only the click callback, which is handed this
    // holder, sets it.
    val selectedCategory = remember { mutableStateOf<Category?>(null) }
    LogLastBusinessUnitClick(viewModel, step)
    val selected = selectedCategory.value

    AnimatedVisibility(visible = selected == null) {
        Column {
            // A null or empty list renders nothing inside the visible column.
            if (!categories.isNullOrEmpty()) {
                CategoryListContent(
                    modifier = Modifier.fillMaxWidth(),
                    step = step,
                    items = categories.orEmpty(),
                    infoBox = infoBox,
                    onItemClick = { category ->
                        viewModel.onCategoryClick(step, category)
                        onCategoryClick(step, category, selectedCategory)
                    },
                    navController = navController,
                    onInfoClick = viewModel::logPurchaseConditions,
                )
            }
        }
    }

    // Enter and exit slide by half the content width, for example 180 px for a child 360 px wide.
    AnimatedVisibility(
        visible = selected != null,
        enter = slideInHorizontally { it / 2 },
        exit = slideOutHorizontally { it / 2 },
    ) {
        if (selected != null) {
            // step is forced non-null here, so a selection only works on a level that was given a
            // step.
            val childStep = step!!.nextStep(selected.children)
            // Remembered per onCategoryClick, this lambda just forwards all three arguments, so
            // every nested level reports clicks to the same outer handler.
            val onNestedCategoryClick: (CategoryStep?, Category, MutableState<Category?>) -> Unit =
                remember(onCategoryClick) {
                    { nextStep, category, state -> onCategoryClick(nextStep, category, state) }
                }
            CategoryStepWrapper(
                viewModel,
                screenState,
                selected.children,
                childStep,
                selected.infoBox,
                onNestedCategoryClick,
                navController,
                onStepChange,
                rootNavController,
            )
        }
    }
}
