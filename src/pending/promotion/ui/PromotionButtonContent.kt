/*
 * Supplies the two button bodies for the promotion screen as RowScope content lambdas. Each one
 * shows a resource string in labelStyle.
 */
package promotion.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object PromotionButtonContent {
    /**
     * Overrides only the color of labelStyle. Size, weight and font family stay shared with
     * outlinedButton.
     */
    val filledButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886820),
            style = labelStyle.copy(color = Color.b)
        )
    }

    val outlinedButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886821),
            style = labelStyle
        )
    }
}
