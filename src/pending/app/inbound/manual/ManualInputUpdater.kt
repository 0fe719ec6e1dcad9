/*
 * One-argument callback that stores the received M1.y_2 value as the view model's text field
 * value, copying the rest of uiState; both variants behave identically.
 */
package app.inbound.manual

import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import kotlin.jvm.internal.Lambda

class ManualInputUpdater(val viewModel: ManualInputViewModel, val variant: Int) : Lambda<Unit>(1), Function1<M1.y_2, Unit> {

    override fun invoke(value: M1.y_2) {
        when (variant) {
            0 -> viewModel.mutableUiState.value = viewModel.uiState.copy(textFieldValue = value)
            else -> viewModel.mutableUiState.value = viewModel.uiState.copy(textFieldValue = value)
        }
    }
}
