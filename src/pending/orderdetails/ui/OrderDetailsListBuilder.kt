/*
 * When invoked with a LazyListScope, fills the lazy list with the order details sections in a
 * fixed top-to-bottom order. Some sections are always added. Others depend on the order status,
 * the shipment, the pending items, the total price and the runtime type of uiState. Each section
 * is added either as a plain scope item or through OrderDetailsComposables.TitledContainer. Its
 * content comes from section lambdas that receive the order, state holders and callbacks captured
 * in this builder.
 */
package orderdetails.ui

import app.navigation.OrderDetailsSectionLambda
import androidx.compose.foundation.gestures.Orientation

import app.auth.password.OrderDetailsComposables

import app.orders.model.OrderDetails
import app.orders.model.OrderStatus
import app.fashion.suggestphoto.SuggestPhotoActions
import app.ui.sections.SectionTitle
import app.ui.screens.ActionInvoker
import app.ui.screens.NavigationState

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel

import java.math.BigDecimal

import kotlin.jvm.internal.Lambda

/**
 * Every input is a val fixed at construction, and invoke reads nothing else, so the list reflects
 * the values the builder was made with.
 */
class OrderDetailsListBuilder(
    private val orderState: OrderDetails,
    private val uiState: AppScreens,
    private val actionHandler: SuggestPhotoActions,
    private val expandedState: ActionInvoker,
    private val selectedState: ActionInvoker,
    private val dismissedState: ActionInvoker,
    private val columnWidth: Int,
    private val columnSpacing: Int,
    private val callbacks: ShipmentCallbacks,
    private val onCancel: OrderDetailsAction,
    private val headerState: ActionInvoker,
    private val onRetry: OrderDetailsAction,
    private val viewModel: OrderDetailsViewModel,
    private val navigator: ActionSet
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = composableLambdaInstance(-1960616805, true, ItemSectionLambda(orderState, 2)))

        OrderDetailsComposables.TitledContainer(
            scope, null,
            OrderDetailsSectionLambda(
                orderState, actionHandler, expandedState, selectedState, dismissedState, columnWidth, columnSpacing
            ),
            1
        )

        val shipment = orderState.shipment
        val orderStatus = orderState.orderStatus
        // A null orderStatus passes both status checks, so only a missing shipment hides this
        // section in that case.
        if (shipment != null && orderStatus != OrderStatus.Canceled && orderStatus != OrderStatus.Completed) {
            OrderDetailsComposables.TitledContainer(
                scope, null, Orientation(orderState, callbacks, onCancel, headerState, columnWidth, 1), 1
            )
        }

        if (orderStatus != OrderStatus.Canceled && orderStatus != OrderStatus.Completed) {
            OrderDetailsComposables.TitledContainer(scope, null, SectionLambda(orderState, 2), 3)
        }

        val totalPrice = orderState.totalPriceWithPayoutVoucherBonus
        // The price row is left out only for a known total of zero or less
        if (totalPrice == null || totalPrice.value.compareTo(BigDecimal.ZERO) > 0) {
            scope.item(content = composableLambdaInstance(-1896548824, true, ItemSectionLambda(orderState, 4)))
        }

        // A null items list counts as zero items. So an order with null items and no pending items
        // has hasAllItems true and still gets the items section. With 3 items and 1 pending,
        // hasAllItems is false and hasPendingItems is true, so the section is added because
        // something is pending.
        val totalItems = orderState.items?.size ?: 0
        val pendingItems = orderState.pendingItems
        val hasAllItems = totalItems == pendingItems.size
        val noPendingItems = pendingItems.isEmpty()
        val hasPendingItems = !noPendingItems
        val isShipped = orderStatus == OrderStatus.Shipped

        if (hasAllItems || !noPendingItems || isShipped) {
            OrderDetailsComposables.TitledContainer(
                scope, null, SectionContent(orderState, hasAllItems, hasPendingItems, isShipped), 3
            )
        }

        // The section added here depends on the runtime type of uiState. Any type not listed adds
        // nothing.
        when (uiState) {
            is PageSource -> OrderDetailsComposables.TitledContainer(
                scope, 2131887050,
                RowLambda(uiState, orderState, onRetry, columnSpacing),
                2
            )
            is Url -> OrderDetailsComposables.TitledContainer(
                scope, 2131887046,
                NavigationState(orderState, 13, viewModel),
                2
            )
            is MutableState -> {
                scope.item(content = composableLambdaInstance(591486340, true, SectionTitle(3, 2131887046)))
                // This case adds two plain items, a title and a shared footer, instead of a titled
                // container.
                scope.item(content = OrderDetailsSingletons.footerItem)
            }
            else -> {}
        }

        OrderDetailsComposables.TitledContainer(scope, null, SectionLambda(orderState, 0), 1)

        // The return section is added when return shipments are present or at least one bank
        // transfer payout exists.
        if (orderState.returnShipments != null || orderState.bankTransferPayouts.isNotEmpty()) {
            OrderDetailsComposables.TitledContainer(scope, 2131887019, SectionLambda(orderState, 1), 2)
        }

        // The final row is added for every order, whatever its status or contents.
        OrderDetailsComposables.TitledContainer(
            scope, 2131887002,
            RowLambda(orderState, navigator, onRetry, columnSpacing, 0),
            2
        )
    }
}
