/*
 * Backs a login form with two FormData fields for email and password, a loading flag, and a UI
 * state derived from the session manager's user status. The auth state maps fetchUserStatus(false)
 * through MappedFlow and collects it into a StateFlow in viewModelScope, starting from
 * AuthUiState.DEFAULT. submit() validates both fields and, only when both pass, launches
 * LoginCoroutine in viewModelScope with this view model, so the login work is cancelled when the
 * view model is cleared.
 */
package de.melrefen.inbound.ui.auth

import Ga.f0_2
import analytics.AnalyticsTracker
import analytics.braze.BrazeUserIdentifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthUiState
import app.auth.LoginCoroutine
import app.auth.StringResourceProvider
import app.fashion.ErrorMessageHandler
import app.fashion.UserSessionManager
import app.flows.MappedFlow
import app.orders.model.OrderType
import app.presentation.ErrorMessageProvider
import app.ui3.FormData
import com.google.firebase.messaging.v_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AuthViewModel(
    savedStateHandle: SavedStateHandle,
    private val authRepository: UserSessionManager,
    private val analyticsManager: AnalyticsTracker,
    private val messageRepository: ErrorMessageHandler,
    private val messagingService: v_2,
    private val brazeManager: BrazeUserIdentifier,
    errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * Read from the saved state under the key orderType; it is null when navigation passed no
     * order type.
     */
    private val orderType: OrderType? = savedStateHandle["orderType"]

    /**
     * Mutable loading flag that only this class writes; reads go through the read-only view below.
     */
    private val isLoading = MutableStateFlow(false)

    /**
     * Read-only view of isLoading; it is private as well, so only code inside this class reads it.
     */
    private val _isLoading : StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * Email input checked by StringResourceProvider.LOOKUP_TEXT; error texts come from the shared
     * errorMessageProvider.
     */
    val emailField = FormData(errorMessageProvider = errorMessageProvider, validFunc = StringResourceProvider.LOOKUP_TEXT)

    val passwordField = FormData(errorMessageProvider = errorMessageProvider, validFunc = StringResourceProvider.NON_EMPTY_TEXT)


    // A StateFlow that maps the user status into a UI state
    private val authState : StateFlow<AuthUiState> = MappedFlow(authRepository.fetchUserStatus(false), 2).stateIn(
        scope = viewModelScope,
        started = f0_2.a(2),
        initialValue = AuthUiState.DEFAULT // initial UI state before any emission
    )

    // Validation logic: whether both fields are valid
    fun isFormValid(): Boolean {
        // Reads the fields' current error flags without running validation again, unlike submit().
        return (emailField.hasNoError && passwordField.hasNoError)
    }
    fun submit () {
        // Because && short-circuits, an invalid email means the password field's validate() is
        // never called on that submit.
        if (emailField.validate() && passwordField.validate()) {
            viewModelScope.launch {
                // LoginCoroutine is built with this view model and invoked with the launched
                // coroutine's scope.
                LoginCoroutine(viewModel = this@AuthViewModel)(this)
            }
        }
    }

}
