/*
 * A composable lambda that renders PhotoPlaceholder with the captured modifier, padding values,
 * elevation and timestamp, and ignores the incoming changed value.
 */
package app.fashion.suggestphoto

import androidx.compose.ui.Modifier
import screens.PhotoPlaceholder
import cart.ContentPaddingValues
import androidx.compose.runtime.Composer

internal class PhotoContentLambda(
    private val modifier: Modifier,
    private val state: ContentPaddingValues,
    private val elevation: Float,
    private val timestamp: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PhotoPlaceholder(modifier, state, elevation, timestamp, composer, 1)
    }
}
