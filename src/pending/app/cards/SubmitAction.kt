/*
 * Click callback whose kind chooses between submitting the logistics data and reloading the
 * logistics summary.
 */
package app.cards

import androidx.lifecycle.viewModelScope
import app.dto.LogisticProviderDto
import kotlinx.coroutines.launch

class SubmitAction(
    val viewModel: CheckoutViewModel,
    val logisticsData: LogisticProviderDto,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 both submit; any other value, for example 2, launches a summary reload
            // in viewModelScope and returns at once.
            0 -> viewModel.submitLogisticsData(logisticsData)
            1 -> viewModel.submitLogisticsData(logisticsData)
            else -> viewModel.viewModelScope.launch { loadLogisticsSummary(viewModel, logisticsData) }
        }
    }
}
