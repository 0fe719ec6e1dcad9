/*
 * Lays out the fashion category screen as a padded column with an optional headline, a header row
 * or title, and a spacer. Below these, two animated panes are switched by needToDefineFashionSize.
 * When the flag is false the category screen pane shows, and when it is true the category list
 * pane replaces it, each sliding in from opposite sides. The callbacks, launchers, view model and
 * state go straight to those children, and isVisibilityFashionCategory is handed on without being
 * read here.
 */
package fashion.categories.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flow.FlowResult
import app.models.Infobox
import app.navigation.NavRoute
import app.theme.Dimens
import app.ui3.ResultStatus
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel

@Composable
internal fun FashionCategoryContent(
    flowResult: FlowResult,
    needToDefineFashionSize: Boolean,
    categoryData: Address?,
    viewModel: FashionCategoryViewModel,
    categoryStatus: ResultStatus,
    onCategoryClick: (CategoryItem, Int, FlowResult) -> Unit,
    fashionSizeState: Int,
    fashionSizeResultLauncher: NavRoute,
    onColorStateClick: () -> Unit,
    animalGroupResultLauncher: NavRoute,
    fashionColorGroups: List<CategoryBizLink>,
    fashionInfoBox: Infobox,
    isVisibilityFashionCategory: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimens.contentPadding)
    ) {
        // The large headline appears only when both conditions hold. It is skipped if
        // needToDefineFashionSize is false or if flowResult is anything other than
        // BigDecimalSerializer.
        if (flowResult == BigDecimalSerializer && needToDefineFashionSize) {
            Text(
                text = stringResource(id = R.string.fashionText),
                modifier = Modifier.padding(horizontal = Dimens.contentPadding, vertical = Dimens.headerVerticalPadding),
                style = MaterialTheme.typography.headlineLarge
            )
        }

        // A non-null categoryData takes priority for the header, and flowResult's title is used
        // only when categoryData is null.
        if (categoryData != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the string resource when nameRes is set and falls back to the plain name
                // otherwise, so a category without a resource still gets a title.
                val categoryTitle = categoryData.nameRes?.let { stringResource(it) }
                    ?: categoryData.name
                Text(
                    text = categoryTitle,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelMedium
                )
                // The expand icon is decorative, and its null content description leaves it out of
                // accessibility announcements.
                Icon(
                    imageVector = Icons.Filled.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        } else if (flowResult.titleRes != 0) {
            // This branch is reached only without categoryData. A titleRes of 0 is not a valid
            // resource id, so when both are missing no header is drawn at all.
            Text(
                text = stringResource(id = flowResult.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(top = Dimens.contentPadding),
                style = MaterialTheme.typography.headlineMedium
            )
        }
        Spacer(modifier = Modifier.height(Dimens.contentPadding))

        // This pane and the one below are mutually exclusive: exactly one is visible once
        // animations settle, though both can be on screen while one exits and the other enters. On
        // entry this pane starts one full width to the left, for example at x = -400 px in a 400
        // px wide column.
        AnimatedVisibility(
            visible = !needToDefineFashionSize,
            enter = slideInHorizontally(initialOffsetX = { fullWidth -> -fullWidth }) + fadeIn(),
            exit = slideOutHorizontally() + shrinkVertically() + fadeOut()
        ) {
            CategoryScreenContent(
                rootCategoryData = categoryData,
                categoryData = flowResult,
                viewModel = viewModel,
                categoryStatus = categoryStatus,
                onCategoryClick = onCategoryClick,
                fashionSizeState = fashionSizeState,
                fashionSizeResultLauncher = fashionSizeResultLauncher,
                onBack = onColorStateClick,
                fashionSizeResultCollapserLauncher = animalGroupResultLauncher
            )
        }
        // Shown when the size must be defined. It enters from the right at +fullWidth, the side
        // opposite to the pane above, so the switch reads as one horizontal move.
        AnimatedVisibility(
            visible = needToDefineFashionSize,
            enter = slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth }) + fadeIn(),
            exit = slideOutHorizontally() + shrinkVertically() + fadeOut()
        ) {
            // Takes fashionColorGroups as its items and fashionSizeResultLauncher in its collapser
            // launcher slot.
            CategoryListContent(
                categoryItems = fashionColorGroups,
                categoryData = flowResult,
                fashionInfoBox = fashionInfoBox,
                fashionSizeResultCollapserLauncher = fashionSizeResultLauncher,
                viewModel = viewModel,
                fashionSizeState = fashionSizeState,
                isVisibilityFashionCategory = isVisibilityFashionCategory,
                onCategoryClick = onCategoryClick
            )
        }
    }
}
