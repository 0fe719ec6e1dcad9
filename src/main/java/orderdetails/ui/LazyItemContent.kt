/*
 * Holds reusable composable bodies for lazy list rows: invoke takes the LazyItemScope from an item
 * block, and the companion offers a padded text header and a divider. Neither instance reads the
 * scope.
 */
package orderdetails.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens

fun interface LazyItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope)

    companion object {
        // Text comes from a string resource, and both the horizontal inset and the gap below it
        // come from Dimens.
        val headerItem = LazyItemContent { scope ->
            Text(
                text = stringResource(2131887049),
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(bottom = Dimens.headerSpacing),
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // The divider spans the full width, with separate top and bottom spacing from Dimens.
        val spacerItem = LazyItemContent { scope ->
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dimens.dividerSpacingTop,
                        bottom = Dimens.dividerSpacingBottom
                    )
            )
        }
    }
}
