/*
 * Submits the user's return decision for the current order to the repository of its order type and
 * feeds the outcome back to the view model. The decision is first translated into the type's own
 * decision model. The request flow then runs on the IO dispatcher, is combined by Ga.p_2 with a
 * second repository routine and is wrapped in an IndexedFlow. Both branches end in a single
 * StateCollector.
 */
package orderdetails.ui

import app.checkout.IndexedFlow
import app.fashion.DownloadFetchContinuation
import app.fashion.EventFailureCoroutine
import app.fashion.EventReceiveCoroutine
import app.fashion.ModelFetchContinuation
import app.fashion.StateCollector
import app.models.FashionMakeReturnDecision
import app.models.FashionMakeReturnDecisionDecision
import app.models.MediaMakeReturnDecision
import app.models.MediaReturnDecisionType
import app.orders.model.OrderType
import app.ui.compose3.Decision
import app.ui.compose3.ReturnDecision
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object OrderDetailsDecisionSubmitter {
    suspend operator fun invoke(viewModel: OrderDetailsViewModel, decision: ReturnDecision) {
        val makeReturnDecisionUseCase = viewModel.makeReturnDecisionUseCase
        // The use case is resolved with get() on each submission. Each branch then resolves only
        // the repository it needs.
        val invoke = makeReturnDecisionUseCase.get()
        val value = decision.value
        val orderType = viewModel.orderType
        val orderId = viewModel.orderId
        // This when is an expression with no else, so its two branches must cover every OrderType.
        val decisionFlow = when (orderType) {
            OrderType.FASHION -> {
                val orderRepository2 = invoke.fashionOrderRepository.get()
                // Fashion orders only know trash and return
                val fashionDecision = when (value) {
                    // Donation, trash and user_trash all become trash, while return and
                    // user_return become return. Any other value throws IllegalArgumentException
                    // with its name before a request is built.
                    Decision.donation -> FashionMakeReturnDecisionDecision.trash
                    Decision.`return` -> FashionMakeReturnDecisionDecision.`return`
                    Decision.trash -> FashionMakeReturnDecisionDecision.trash
                    Decision.user_return -> FashionMakeReturnDecisionDecision.`return`
                    Decision.user_trash -> FashionMakeReturnDecisionDecision.trash
                    else -> throw IllegalArgumentException("Invalid decision for fashion order: ${value.name}")
                }
                IndexedFlow(
                    Ga.p_2(
                        flow(DownloadFetchContinuation(null, orderRepository2, orderId, FashionMakeReturnDecision(fashionDecision)))
                            .flowOn(orderRepository2.appCoroutineDispatchers.io),
                        EventReceiveCoroutine(orderRepository2, null)
                    ),
                    3
                )
            }
            OrderType.MEDIA -> {
                val orderRepository3 = invoke.mediaOrderRepository.get()
                // Each Decision must have a MediaReturnDecisionType constant with the same name,
                // or valueOf throws IllegalArgumentException.
                val mediaDecision = MediaReturnDecisionType.valueOf(value.name)
                IndexedFlow(
                    Ga.p_2(
                        flow(ModelFetchContinuation(null, orderRepository3, orderId, MediaMakeReturnDecision(mediaDecision)))
                            .flowOn(orderRepository3.dispatchers.io),
                        EventFailureCoroutine(orderRepository3, null)
                    ),
                    2
                )
            }
        }
        // The collector receives the original decision, not the mapped one, together with 13.
        // Fashion tags its IndexedFlow 3 and media tags it 2.
        decisionFlow.collect(
            StateCollector(viewModel, 13, decision)
        )
    }
}
