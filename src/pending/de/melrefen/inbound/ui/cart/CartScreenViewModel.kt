/*
 * Drives the cart screen. On creation it launches loadCart, CartSyncCoroutine and
 * SavedItemsCoroutine in viewModelScope, and PaymentOptionsCoroutine only for the Austrian
 * marketplace. Each receives this view model, and the code sets no order between them. Login
 * status is the session manager's user status mapped through MappedFlow into a StateFlow that
 * starts as false. addToCart sends a begin-checkout analytics event on the tracker's externalScope
 * and IO dispatcher instead of viewModelScope.
 */
package de.melrefen.inbound.ui.cart

import Ga.f0_2
import analytics.AnalyticsTracker
import analytics.BeginCheckoutAction
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartSyncCoroutine
import app.cart.CartUiState
import app.cart.loadCart
import app.cart.PaymentOptionsCoroutine
import app.cart.SavedItemsCoroutine
import app.checkout.AuthHolder
import app.checkout.MarketplaceMessaging
import app.checkout.shipping.toSourceType
import app.fashion.ErrorMessageHandler
import app.fashion.FashionRepository
import app.fashion.FashionSearchRepository
import app.fashion.MarketplaceRepository
import app.fashion.SettingsPreferences
import app.fashion.UserSessionManager
import app.flows.MappedFlow
import app.marketplace.MarketplaceSettings
import app.orders.model.OrderType
import com.google.android.gms.internal.measurement.C1_2
import com.google.firebase.messaging.v_2
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CartScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val messagingService: v_2,
    private val cartItems: AuthHolder,
    private val savedItems: AuthHolder,
    private val paymentOptions: C1_2,
    private val marketplaceRepository: MarketplaceRepository,
    private val analyticsManager: AnalyticsTracker,
    private val messageRepository: ErrorMessageHandler,
    private val marketplaceConfig: MarketplaceMessaging,
    private val marketplace: MarketplaceSettings,
    private val authRepository: UserSessionManager,
    private val fashionCartRepository: FashionRepository,
    private val mediaCartRepository: FashionSearchRepository,
    sharedPrefs: SettingsPreferences
) : ViewModel() {

    /**
     * The navigation order type becomes the preferred cart type; with no orderType argument, ?.
     * skips toSourceType() and the preference is null.
     */
    private val _cartUiState = mutableStateOf(
        CartUiState(preferredCartType = savedStateHandle.get<OrderType>("orderType")?.toSourceType())
    )

    fun getCartState(): CartUiState = _cartUiState.value

    /**
     * Starts as false until the mapped flow emits, so the user counts as logged out at first.
     */
    val isLoggedIn = MappedFlow(authRepository.fetchUserStatus(false), 4).stateIn(
        viewModelScope,
        f0_2.a(2),
        false
    )

    /**
     * Runs after _cartUiState and isLoggedIn are initialised, since both are declared above this
     * block.
     */
    init {
        viewModelScope.launch { loadCart(viewModel = this@CartScreenViewModel) }
        viewModelScope.launch { CartSyncCoroutine(viewModel = this@CartScreenViewModel)(this) }
        viewModelScope.launch { SavedItemsCoroutine(viewModel = this@CartScreenViewModel)(this) }

        if (marketplace.isAustria) {
            viewModelScope.launch { PaymentOptionsCoroutine(viewModel = this@CartScreenViewModel)(this) }
        }
    }

    fun addToCart(orderType: OrderType) {
        // The launch is not tied to viewModelScope, so clearing this view model does not cancel
        // the analytics event through that scope.
        val dispatcherIo = analyticsManager.appCoroutineDispatchers.io
        analyticsManager.externalScope.launch(dispatcherIo) {
            BeginCheckoutAction(analyticsManager, orderType).invoke()
        }
    }
}
