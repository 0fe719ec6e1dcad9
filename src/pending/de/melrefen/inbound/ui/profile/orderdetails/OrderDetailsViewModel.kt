/*
 * Holds the state of one order's detail screen, selected by orderId and orderType from the saved
 * navigation arguments. On creation it launches a details refresh and an OrderDetailsRefresher.
 * The dispatcher, refresher and state observer each receive this view model, so they can read and
 * replace its uiState. All of them run in viewModelScope and stop when the view model is cleared.
 */
package de.melrefen.inbound.ui.profile.orderdetails

import analytics.AnalyticsTracker
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.OrderFlowProvider
import kotlinx.coroutines.launch
import app.marketplace.MarketplaceSettings
import orderdetails.ui.OrderDetailsActionDispatcher
import orderdetails.ui.OrderDetailsRefresher
import orderdetails.ui.OrderDetailsStateObserver
import orderdetails.ui.OrderDetailsUiState
import orderdetails.VoucherState
import orderdetails.orderDetailErrorHandler
import app.orders.model.OrderType
import app.presentation.ErrorMessageProvider
import provider.ProviderWrapper
import app.fashion.ErrorMessageHandler
import app.fashion.MarketplaceRepository
import app.fashion.OrderRepository2
import app.ui3.FormData
import app.ui3.ResultStatus

class OrderDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    marketplaceRepository: MarketplaceRepository,
    private val marketplace: MarketplaceSettings,
    analyticsManager: AnalyticsTracker,
    private val orderRepository: OrderRepository2,
    private val makePaymentDecisionUseCase: ProviderWrapper,
    private val makeReturnDecisionUseCase: ProviderWrapper,
    private val messageRepository: ErrorMessageHandler,
    private val orderEvents: OrderFlowProvider?,
    errorMessageProvider: ErrorMessageProvider
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException when the key is absent, so the view model cannot
     * be built without both arguments.
     */
    private val orderId: Int = checkNotNull(savedStateHandle["orderId"])
    private val orderType: OrderType = checkNotNull(savedStateHandle["orderType"])

    /**
     * Pairs the injected ErrorMessageProvider with orderDetailErrorHandler as the validation
     * function.
     */
    val errorHandler = FormData(errorMessageProvider = errorMessageProvider, validFunc = orderDetailErrorHandler)

    /**
     * Delegated with by, so code that uses it assigns a whole new OrderDetailsUiState, and Compose
     * readers see the change. Both results start empty, with the voucher at Initial and no
     * confirmation hint.
     */
    var uiState by mutableStateOf(
        OrderDetailsUiState(
            orderDetails = ResultStatus(),
            statusHistory = ResultStatus(),
            showConfirmationHint = false,
            voucherState = VoucherState.Initial,
            null,
            null
        )
    )

    init {
        // The refresh is launched before the refresher, but the two coroutines run on their own.
        // The order of launch does not fix the order in which they finish.
        refreshDetails()
        viewModelScope.launch {
            OrderDetailsRefresher(marketplaceRepository, this@OrderDetailsViewModel).start()
        }
    }

    /**
     * Each call launches a new dispatcher coroutine and does not cancel earlier ones, so repeated
     * calls can overlap.
     */
    fun refreshDetails() {
        viewModelScope.launch {
            OrderDetailsActionDispatcher(this@OrderDetailsViewModel).runAction()
        }
    }

    /**
     * Not started from init, so observing begins only when a caller invokes this. Each call adds
     * another observer.
     */
    fun observeOrderState() {
        viewModelScope.launch { OrderDetailsStateObserver(this@OrderDetailsViewModel).run() }
    }
}
