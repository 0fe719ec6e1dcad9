/*
 * Builds a suspending action that fetches the order's item list with the current voucher code and
 * passes each emission to redeemVoucherResult.
 */
package orderdetails.ui

import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun interface RedeemVoucherAction {
    suspend operator fun invoke(scope: CoroutineScope)

    companion object {
        fun create(viewModel: OrderDetailsViewModel): RedeemVoucherAction {
            return RedeemVoucherAction { scope ->
                if (viewModel.uiState.value.value == null) return@RedeemVoucherAction
                val voucherCode = viewModel.errorHandler.voucherCode()
                val flow = viewModel.orderRepository.fetchItemList(viewModel.orderId, voucherCode)
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives.
                flow.collectLatest(redeemVoucherResult(viewModel))
            }
        }
    }
}
