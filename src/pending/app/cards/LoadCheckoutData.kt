/*
 * Suspend function object that starts checkout data loading only while the summary status holds no
 * state yet.
 */
package app.cards

import androidx.lifecycle.viewModelScope
import app.dto.LogisticProviderDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadCheckoutData(
    val state: CheckoutSummaryUiState,
    val viewModel: CheckoutViewModel,
    val logisticsData: LogisticProviderDto
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each load is launched in viewModelScope rather than the given scope, so the three run
        // concurrently, outlive the caller's scope, and invoke returns without waiting for them.
        if (!state.summaryDataStatus.hasState) {
            viewModel.viewModelScope.launch { loadLogisticsSummary(viewModel, logisticsData) }
            viewModel.viewModelScope.launch { refreshCart(viewModel) }
            viewModel.viewModelScope.launch { loadPickupOptions(viewModel) }
        }
    }
}
