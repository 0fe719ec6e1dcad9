/*
 * Describes one tutorial page: a background drawable, optional title and button text string
 * resources, and the composable body.
 */
package app.ui.compose4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.ComposableLambda
import de.melrefen.inbound.R

data class TutorialPageItem(
    @DrawableRes val backgroundImageRes: Int,
    @StringRes val titleRes: Int?,
    val content: ComposableLambda,
    @StringRes val buttonTextRes: Int?
) {
    /**
     * Builds a page with the default tutorial background, a fixed title resource and no button.
     */
    constructor(content: ComposableLambda) : this(R.drawable.tutorial_background, 2131887370, content, null)
}
