/*
 * A composable lambda that shows LoadingIndicator and passes a fixed changed value of 1 instead of
 * the caller's.
 */
package app.fashion.suggestphoto

import androidx.compose.runtime.Composer
import screens.LoadingIndicator

internal class PreviewLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        LoadingIndicator(composer, 1)
    }
}
