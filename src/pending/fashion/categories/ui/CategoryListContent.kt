/*
 * Lays out categories in a lazy grid: one column on the gender step, two on any other step. Each
 * cell shows the category item. Off the gender step, a category with a non-empty notice also gets
 * an underlined label that navigates to that notice through the given NavController. An optional
 * info box is added as a last row spanning the whole width and wired to onInfoClick. Item clicks
 * go to onItemClick with the clicked category.
 */
package fashion.categories.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.models.Infobox
import app.theme.Dimens
import de.melrefen.inbound.R

@Composable
internal fun CategoryListContent(
    modifier: Modifier,
    step: CategoryStep?,
    items: List<Category>,
    infoBox: Infobox?,
    onItemClick: (Category) -> Unit,
    navController: NavController,
    onInfoClick: () -> Unit,
) {
    // One flag drives both the hidden notice labels and the single-column grid, so the gender step
    // never shows notices.
    val hideNotice = step == CategoryStep.Gender
    val columns = if (hideNotice) 1 else 2
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
    ) {
        items(items) { category ->
            Column {
                CategoryItem(category, { onItemClick(category) })
                if (!hideNotice) {
                    val notice = category.notice
                    // Null and empty notices both skip the label, so only a non-empty notice gets
                    // a link.
                    if (!notice.isNullOrEmpty()) {
                        Text(
                            text = stringResource(R.string.category_notice_label),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = Dimens.spacingMedium, bottom = Dimens.spacingLarge)
                                .padding(horizontal = Dimens.spacingSmall)
                                .clickable { navController.navigateToNotice(category) },
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        if (infoBox != null) {
            // Spanning every column gives the info box a full row: span 2 on the two-column grid,
            // span 1 on the gender step.
            item(span = { GridItemSpan(columns) }) {
                InfoBox(infoBox, onInfoClick)
            }
        }
    }
}
