/*
 * Exposes checks that the cart screens use to decide what to show. hasItemsForType inspects the
 * media or fashion cart data held in the Compose UI state. shouldShowFeedback derives a yes-or-no
 * answer from a counter read from SharedPrefsHolder. A logistic provider id is read from the saved
 * navigation arguments, and reminderCoroutine is launched at construction.
 */
package de.melrefen.inbound.ui.checkout.reminder

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartData
import app.cart.CartType
import app.cart.CartUiState
import app.fashion.ErrorMessageHandler
import app.fashion.SharedPrefsHolder
import app.fashion.UserSessionManager
import analytics.AnalyticsTracker
import com.google.firebase.messaging.v_2
import kotlinx.coroutines.launch

class ReminderViewModel(
    savedStateHandle: SavedStateHandle,
    private val messaging: v_2,
    private val analyticsManager: AnalyticsTracker,
    private val messageRepository: ErrorMessageHandler,
    private val feedbackRepository: SharedPrefsHolder,
    private val authRepository: UserSessionManager
) : ViewModel() {
    /**
     * Null when the navigation arguments carry no such key.
     */
    val logisticProviderId: String? = savedStateHandle["logisticProviderId"]

    private val uiState = mutableStateOf(CartUiState())

    var text: String = ""

    val uiStateCompose: CartUiState
        get() = uiState.value

    /**
     * Returns false when the cart data, its items or the item list is null or empty, and true
     * otherwise. The cast throws ClassCastException if data holds some other non-null type.
     */
    fun hasItemsForType(cartType: CartType): Boolean {
        when (cartType) {
            CartType.MEDIA -> {
                val cartData = uiStateCompose.mediaCartData.data as CartData?
                if (cartData?.items.isNullOrEmpty()) {
                    return false
                }
            }

            CartType.FASHION -> {
                val cartData = uiStateCompose.fashionCartData.data as CartData?
                if (cartData?.items.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    fun shouldShowFeedback(cartType: CartType): Boolean {
        when (cartType) {
            CartType.MEDIA -> {
                val isEnabledRemoteConfig =
                    feedbackRepository.getShowFeedbackCountMedia().mod(2L).toInt() != 0
                return isEnabledRemoteConfig
            }

            // Both cart types read the media feedback counter.
            CartType.FASHION -> {
                val isEnabledRemoteConfig =
                    feedbackRepository.getShowFeedbackCountMedia().mod(2L).toInt() != 0
                return isEnabledRemoteConfig
            }
        }
    }

    /**
     * This init block is placed after all property initializers, so uiState and the other fields
     * are set before the coroutine starts.
     */
    init {
        viewModelScope
            .launch {
                reminderCoroutine()
            }
    }
}
