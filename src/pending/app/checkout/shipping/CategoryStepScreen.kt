/*
 * Lays out one category step as a fixed-column lazy grid that fills its parent. Whether the step
 * equals the media step sets both the column count and the gap between rows. The items themselves
 * come from categoryItems, which is handed the list, the media flag, the column count and the
 * helpers for selection, messages, navigation and scrolling.
 */
package app.checkout.shipping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import category.CategoryStep
import fashion.categories.ui.Category
import fashion.CategoryStepDefaults
import fashion.categoryItems
import grid.GridScroller
import material.MessageHostState
import navigation.Navigator
import selection.SelectionTracker
import app.theme.Dimens

@Composable
fun CategoryStepScreen(
    modifier: Modifier,
    categoryStep: CategoryStep,
    list: List<Category>?,
    selectionTracker: SelectionTracker,
    messageHostState: MessageHostState,
    navigator: Navigator,
    gridScroller: GridScroller
) {
    val isMediaStep = categoryStep == CategoryStepDefaults.mediaStep
    // The media step gets 2 columns and every other step gets 3.
    val gridColumns = if (isMediaStep) 2 else 3
    // This value sets only the vertical gap between rows, medium for media and small otherwise;
    // the gap between columns is medium in both cases.
    val pillBg = if (isMediaStep) Dimens.spacingMedium else Dimens.spacingSmall
    // The Box fills the space, while the caller's modifier goes to the grid together with the
    // horizontal padding.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumns),
            modifier = modifier.padding(horizontal = Dimens.paddingHorizontal),
            contentPadding = PaddingValues(vertical = Dimens.paddingVertical),
            verticalArrangement = Arrangement.spacedBy(pillBg),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
        ) {
            // The list may be null here; it is passed on unchanged.
            categoryItems(list, selectionTracker, isMediaStep, messageHostState, navigator, gridColumns, gridScroller)
        }
    }
}
