/*
 * Draws a navigation tab's icon inside a badged box, bottom-centred at 28 by 24 dp with the given
 * tint.
 */
package app.navigation2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation2.NavigationTab

/**
 * Icon of a navigation item, placed inside its badged box.
 */
class BadgedBoxContent(
    private val iconRes: Int,
    private val item: NavigationTab,
    private val tint: Color,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val painter = painterResource(iconRes)
        // The align modifier exists only in BoxScope, so it is built inside the passed scope
        // before the fixed size is chained on.
        val modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.size(28.dp, 24.dp)
        // The tab label doubles as the icon's content description.
        Icon(painter, stringResource(item.labelRes), modifier, tint)
    }
}
