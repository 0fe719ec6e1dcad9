/*
 * A click handler that acts by kind. Kind 0 clears the shared flag to null and asks the view model
 * to show tips. Any other kind sets the flag to false and reports the tips as dismissed.
 */
package app.fashion.suggestphoto

import androidx.compose.runtime.MutableState
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel

internal class ResetStateLambda(private val viewModel: FashionSuggestPhotoViewModel, private val state: MutableState<Boolean?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = null
                viewModel.showTips()
            }
            else -> {
                state.value = false
                viewModel.onTipsDismissed()
            }
        }
    }
}
