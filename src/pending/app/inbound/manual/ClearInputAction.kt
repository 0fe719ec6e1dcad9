/*
 * Zero-argument callback that swaps the view model's text field value for one built from the
 * current value and an empty string, then publishes the copied state; both variants run identical
 * code.
 */
package app.inbound.manual

import I5.d6_2
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import kotlin.jvm.internal.Lambda

class ClearInputAction(val viewModel: ManualInputViewModel, val variant: Int) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val current = viewModel.uiState.textFieldValue
                // Copying uiState keeps every other field unchanged, so only the text field value
                // differs in the published state.
                viewModel.mutableUiState.value = viewModel.uiState.copy(textFieldValue = M1.y_2.b(current, "", d6_2.a(0, 0), 4))
            }
            else -> {
                val current = viewModel.uiState.textFieldValue
                viewModel.mutableUiState.value = viewModel.uiState.copy(textFieldValue = M1.y_2.b(current, "", d6_2.a(0, 0), 4))
            }
        }
    }
}
