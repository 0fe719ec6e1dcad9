/*
 * Supplies two lazy-list item contents that each show a circular progress indicator centred across
 * the row.
 */
package app.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

object SpacerItemContent {
    /**
     * Padding wraps the rest of the chain; fillMaxWidth followed by wrapContentWidth lets the
     * indicator keep its own width, centred within the full row. SpacerAlt is identical.
     */
    val SpacerDefault: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.padding(Dimens.large).fillMaxWidth().wrapContentWidth())
    }
    val SpacerAlt: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.padding(Dimens.large).fillMaxWidth().wrapContentWidth())
    }
}
