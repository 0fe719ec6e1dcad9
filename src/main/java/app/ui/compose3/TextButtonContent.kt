/*
 * Provides reusable content for a text button: one label read from string resources, underlined
 * and styled with the theme's bodyMedium typography.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import de.melrefen.inbound.R

object TextButtonContent {

    /**
     * Typed as a RowScope extension lambda so it can be passed straight into a Material 3 button's
     * content slot.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
                text = stringResource(R.string.order_item_payment_return_button_text),
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyMedium
            )
    }
}
