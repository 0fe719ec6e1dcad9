/*
 * A zero-argument callback that maps actionIndex to one operation on OrderDetailsViewModel.
 * Depending on the index, it launches a coroutine in viewModelScope, clears the dialog from the UI
 * state, dismisses, or continues.
 */
package orderdetails.ui

import androidx.lifecycle.viewModelScope

import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch

class OrderDetailsAction(
    private val viewModel: OrderDetailsViewModel,
    private val actionIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                // Mode ordinal 0 launches FirstModeTask, ordinal 1 launches SecondModeTask, and
                // any other ordinal does nothing.
                val ordinal = viewModel.mode.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        viewModel.viewModelScope.launch(block = SecondModeTask(viewModel, null))
                    }
                } else {
                    viewModel.viewModelScope.launch(block = FirstModeTask(viewModel, null))
                }
            }
            // Replaces the UI state with a copy whose dialog is null and whose other fields are
            // unchanged.
            1 -> viewModel.setUiState(viewModel.getUiState().copy(dialog = null))
            2 -> viewModel.onDismiss()
            3 -> {
                // This action only acts in mode ordinal 1; other modes ignore it.
                if (viewModel.mode.ordinal == 1) {
                    viewModel.viewModelScope.launch(block = SecondModeFollowUpTask(viewModel, null))
                }
            }
            4 -> viewModel.viewModelScope.launch(block = BackgroundTask(viewModel, null))
            5 -> viewModel.onDismiss()
            6 -> viewModel.onDismiss()
            else -> viewModel.onContinue()
        }
    }
}
