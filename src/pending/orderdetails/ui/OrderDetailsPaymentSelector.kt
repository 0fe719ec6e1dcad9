/*
 * Sends the user's refund payment choice for the current order to the repository of its order
 * type, then collects the outcome into the view model. The PaymentMethod is mapped to the type's
 * payment decision value. The request flow is built on the IO dispatcher, combined by Ga.p_2 with
 * a second repository routine and wrapped in an IndexedFlow. That flow is collected once by a
 * StateCollector with 12 and the original choice.
 */
package orderdetails.ui

import app.checkout.IndexedFlow
import app.fashion.EventCollectCoroutine
import app.fashion.FetchPagedContinuation
import app.fashion.RequestFetchContinuation
import app.fashion.StateCollector
import app.fashion.ValueDeliverCoroutine
import app.models.FashionMakePaymentDecision
import app.models.FashionMakePaymentDecision2
import app.models.MediaMakePaymentDecision
import app.models.MediaMakePaymentDecision2
import app.orderdetails.ui.PaymentMethod
import app.orders.model.OrderType
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object OrderDetailsPaymentSelector {
    suspend operator fun invoke(viewModel: OrderDetailsViewModel, decision: PaymentMethod) {
        val makePaymentDecisionUseCase = viewModel.makePaymentDecisionUseCase
        val invoke = makePaymentDecisionUseCase.get()
        val orderId = viewModel.orderId
        when (viewModel.orderType) {
            OrderType.FASHION -> {
                val orderRepository = invoke.fashionOrderRepository.get()
                // Fashion orders offer no third refund method
                val paymentMethod = when (decision) {
                    // For fashion, UBUP gives ubupVoucher and PAYPAL gives bankTransfer.
                    // BANK_ACCOUNT, or any other value, throws IllegalArgumentException before a
                    // request starts.
                    PaymentMethod.UBUP -> FashionMakePaymentDecision2.ubupVoucher
                    PaymentMethod.PAYPAL -> FashionMakePaymentDecision2.bankTransfer
                    else -> throw IllegalArgumentException("Invalid decision for fashion order.")
                }
                // The fashion IndexedFlow uses index 1 and its repository's
                // appCoroutineDispatchers, while the media one uses 0 and dispatchers.
                IndexedFlow(
                    Ga.p_2(
                        flow(FetchPagedContinuation(null, orderRepository, orderId, FashionMakePaymentDecision(paymentMethod)))
                            .flowOn(orderRepository.appCoroutineDispatchers.io),
                        EventCollectCoroutine(orderRepository, null)
                    ),
                    1
                )
            }
            OrderType.MEDIA -> {
                val orderRepository = invoke.mediaOrderRepository.get()
                // As an expression without else, this when must cover every PaymentMethod, so a
                // new method fails to compile until it gets a branch. BANK_ACCOUNT maps to
                // userPaypalTransfer here.
                val paymentMethod = when (decision) {
                    PaymentMethod.UBUP -> MediaMakePaymentDecision2.medimopsVoucher
                    PaymentMethod.PAYPAL -> MediaMakePaymentDecision2.bankTransfer
                    PaymentMethod.BANK_ACCOUNT -> MediaMakePaymentDecision2.userPaypalTransfer
                }
                IndexedFlow(
                    Ga.p_2(
                        flow(RequestFetchContinuation(null, orderRepository, orderId, MediaMakePaymentDecision(paymentMethod)))
                            .flowOn(orderRepository.dispatchers.io),
                        ValueDeliverCoroutine(orderRepository, null)
                    ),
                    0
                )
            }
        }.collect(
            StateCollector(viewModel, 12, decision)
        )
    }
}
