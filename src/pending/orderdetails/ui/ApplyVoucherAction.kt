/*
 * Builds a suspending action that requests order details with the current voucher code and hands
 * each emission to collectVoucherResult.
 */
package orderdetails.ui

import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun interface ApplyVoucherAction {
    suspend operator fun invoke(scope: CoroutineScope)

    companion object {
        fun create(viewModel: OrderDetailsViewModel): ApplyVoucherAction {
            return ApplyVoucherAction { scope ->
                if (viewModel.uiState.value.value == null) return@ApplyVoucherAction
                val voucherCode = viewModel.errorHandler.voucherCode()
                val flow = viewModel.orderRepository.getOrderDetails(viewModel.orderId, voucherCode)
                flow.collectLatest(collectVoucherResult(viewModel))
            }
        }
    }
}
