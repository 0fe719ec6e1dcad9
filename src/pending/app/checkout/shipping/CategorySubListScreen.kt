/*
 * Shows the categories of one step, with at most one top-level category opened as a sub-list. A
 * pending category id held in the view model is searched for through the tree. Once it is found,
 * the pending id is cleared and the match is reported once through onSubCategoryClick. The opened
 * category's id is kept in saveable state, which both back navigation and the scaffold's
 * navigation action reset to null. CategoryContent then renders either the top level or the opened
 * entry.
 */
package app.checkout.shipping

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import category.CategoryStep
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel
import fashion.categories.ui.Category
import fashion.CategoryContent
import fashion.CategoryStepDefaults
import navigation.Navigator
import selection.SelectionTracker
import state.ViewState
import theme.AppIcons

@Composable
fun CategorySubListScreen(
    model: FashionCategoryViewModel,
    viewState: ViewState<*>,
    list: List<Category>?,
    categoryStep: CategoryStep?,
    selectionTracker: SelectionTracker,
    onSubCategoryClick: (Category, Category?, Boolean) -> Unit,
    navigator: Navigator,
    onCategoryShown: (CategoryStep) -> Unit,
    parentNavigator: Navigator
) {
    // A pending value that is absent or not an integer leaves nothing to look up.
    val categoryId = model.category?.toIntOrNull()
    val cat2 = if (list != null && categoryId != null) {
        // Top-level entries are searched in order, and the first non-null result wins.
        list.firstNotNullOfOrNull { category ->
            FashionCategoryViewModel.findCategory(category, categoryId)
        }
    } else null
    if (cat2 != null) {
        // The pending category has been found, so it is cleared.
        val cat2Id = cat2.id
        // The pending id is cleared only when the found entry carries exactly that id, so later
        // recompositions compute cat2 as null.
        if (cat2Id == categoryId) model.category = null
    }
    // The initial value is used only on first composition or when restored, so a later cat2 does
    // not change the selection.
    val selectedCategoryId = rememberSaveable { mutableStateOf(cat2?.id) }
    val nothingSelected = selectedCategoryId.value == null
    // Only top-level entries are compared, so a selected id that exists only deeper in the tree
    // leaves selectedCat null.
    val selectedCat = list?.firstNotNullOfOrNull { category -> val cat = category.id
        return@firstNotNullOfOrNull if (cat == selectedCategoryId.value) category else null
    }

    // Nothing more to do without a category step.
    categoryStep ?: return

    // Keyed on the step, so categories load again whenever the step changes.
    LaunchedEffect(categoryStep) { model.loadCategories(categoryStep) }
    // Keyed on cat2, so the click fires each time a new pending match appears, not on every
    // recomposition.
    LaunchedEffect(cat2) { if (cat2 != null) onSubCategoryClick(cat2, null, true) }
    // Reports the step again when the selection changes as well as when the step changes.
    LaunchedEffect(categoryStep, selectedCategoryId.value) { onCategoryShown(categoryStep) }
    // Back collapses the opened category only while it resolves to an entry; otherwise back goes
    // to other handlers.
    BackHandler(enabled = selectedCat != null) { selectedCategoryId.value = null }
    ViewStateScaffold(
        { selectedCategoryId.value = null },
        null,
        viewState,
        !nothingSelected,
        AppIcons.back,
        MaterialTheme.colorScheme.surface,
        MaterialTheme.colorScheme.onSurface,
        0f,
        if (CategoryStepDefaults.mediaStep != categoryStep) 32 else 0
    ) {
        CategoryContent(
            categoryStep,
            nothingSelected,
            selectedCat,
            model,
            viewState,
            onSubCategoryClick,
            navigator,
            onCategoryShown,
            parentNavigator,
            list,
            selectionTracker,
            selectedCategoryId
        )
    }
}
