/*
 * Moves a checkout flow from one step to the next and keeps the result in Compose state.
 * selectStep reads two media preference flags from the current customer in the marketplace
 * repository, plus the decision preference already stored in the UI state. It then replaces the
 * state with a copy whose step is a payment decision, a return decision or the logistic provider
 * summary. The summary step is terminal: selecting from it leaves the state unchanged. A
 * collecting coroutine is launched in viewModelScope at construction.
 */
package de.melrefen.inbound.ui.checkout.combined

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout2.CheckoutCollectCoroutine
import app.checkout2.CheckoutCombinedUiState
import app.checkout2.EmptyCheckoutState
import app.checkout2.Summary as LogisticProviderSummary
import app.checkout2.PaymentDecisionState
import app.checkout2.ReturnDecisionState
import app.dto.LogisticProviderDto
import app.fashion.MarketplaceRepository
import app.fashion.UserSessionManager
import app.models.CustomerReturnDecision
import app.checkout.shipping.CheckoutStep
import kotlinx.coroutines.launch

class CheckoutCombinedViewModel(
    val authRepository: UserSessionManager,
    private val marketplaceRepository: MarketplaceRepository
) : ViewModel() {

    /**
     * Compose reads this state through uiStateCompose, so each assignment in selectStep triggers
     * recomposition of the readers. The flow begins at EmptyCheckoutState.instance.
     */
    private val uiState = mutableStateOf<CheckoutCombinedUiState>(
        CheckoutCombinedUiState(EmptyCheckoutState.instance, null, true, true)
    )

    val uiStateCompose: CheckoutCombinedUiState
        get() = uiState.value

    init {
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { CheckoutCollectCoroutine(this@CheckoutCombinedViewModel)(this) }
    }

    fun selectStep(currentStep: CheckoutStep, provider: LogisticProviderDto?) {
        // With no current customer the safe call yields null, and comparing with true makes both
        // flags false.
        val isPaymentDecisionSkip = marketplaceRepository.currentCustomer()?.paymentDecisionPreferenceMedia == true
        val isReturnDecisionSkip = marketplaceRepository.currentCustomer()?.returnDecisionPreferenceMedia == true
        val returnDecision = uiStateCompose.userMediaPaymentReturnDecisionPreference?.returnDecision
        // Every branch either builds a copy or yields null, and the trailing elvis turns a null
        // into the unchanged state.
        uiState.value = when (currentStep) {
            is EmptyCheckoutState -> {
                when {
                    // A payment decision that is already stored takes priority over both customer
                    // flags.
                    uiStateCompose.userMediaPaymentReturnDecisionPreference?.paymentDecision != null -> {
                        when {
                            // For example, with a stored payment decision and a return decision of
                            // noPreference, the next step is ReturnDecisionState. Any other return
                            // decision goes straight to the summary, and checkNotNull throws
                            // IllegalStateException there if provider is null.
                            returnDecision == null || returnDecision == CustomerReturnDecision.noPreference -> {
                                uiStateCompose.copy(step = ReturnDecisionState(provider))
                            }

                            else -> uiStateCompose.copy(step = LogisticProviderSummary(checkNotNull(provider)))
                        }
                    }

                    isPaymentDecisionSkip -> {
                        uiStateCompose.copy(step = PaymentDecisionState(provider))
                    }

                    isReturnDecisionSkip -> {
                        uiStateCompose.copy(step = ReturnDecisionState(provider))
                    }

                    else -> uiStateCompose.copy(step = LogisticProviderSummary(checkNotNull(provider)))
                }
            }

            is PaymentDecisionState -> {
                // When the flag is false the flow goes to the summary, which requires a non-null
                // provider on the current step.
                if (isReturnDecisionSkip) uiStateCompose.copy(
                    step = ReturnDecisionState(
                        currentStep.provider
                    )
                ) else uiStateCompose.copy(step = LogisticProviderSummary(checkNotNull(currentStep.provider)))
            }

            is ReturnDecisionState -> {
                // A null provider makes let return null, so the step stays at ReturnDecisionState
                // instead of throwing.
                currentStep.provider?.let {
                    uiStateCompose.copy(
                        step = LogisticProviderSummary(
                            it
                        )
                    )
                }
            }

            is LogisticProviderSummary -> uiStateCompose
            else -> throw NoWhenBranchMatchedException()
        } ?: uiStateCompose

    }
}
