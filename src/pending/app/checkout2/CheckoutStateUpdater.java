/*
 * Coroutine body that, for each incoming FetchResult, rebuilds the combined checkout UI state.
 * invoke goes through create to get a fresh copy of this lambda holding the result in value, then
 * runs invokeSuspend on that copy. invokeSuspend resolves a payment/return preference from the
 * result and reads the current customer from the repository. It then writes a copy of the current
 * UI model into viewModel.uiState and returns Unit.INSTANCE without suspending.
 */
package app.checkout2;

import app.checkout.shipping.CoroutineCollector;
import app.checkout.shipping.ResultKt;
import app.fashion.MarketplaceRepository;
import app.models.Customer;
import app.models.CustomerPaymentDecision;
import app.models.MediaPaymentReturnDecisionPreference;
import app.offer.state.FetchResult;

import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CheckoutStateUpdater extends SuspendLambda implements Function2 {
    public Object value;

    public final CheckoutCombinedViewModel viewModel;

    public CheckoutStateUpdater(CheckoutCombinedViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets a new instance, which keeps each run's value apart from the lambda held
        // by the caller.
        CheckoutStateUpdater updater = new CheckoutStateUpdater(this.viewModel, completion);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CheckoutStateUpdater) this.create((FetchResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Holds the argument passed to invoke, which is stored by create.
        var loadingResult = (FetchResult) this.value;

        MediaPaymentReturnDecisionPreference preference =
                (MediaPaymentReturnDecisionPreference) CoroutineCollector.resolve(loadingResult, null, null, null, 7).value;
        // When the resolved value is null, paymentDecision stays null, and that null is what
        // allows the customer's stored preference to apply below.
        CustomerPaymentDecision paymentDecision = preference != null ? preference.paymentDecision : null;
        CheckoutCombinedViewModel viewModel = this.viewModel;
        CombinedCheckoutUiModel current = viewModel.currentUiState();
        MediaPaymentReturnDecisionPreference decisionPreference =
                (MediaPaymentReturnDecisionPreference) CoroutineCollector.resolve(loadingResult, null, null, null, 7).value;
        MarketplaceRepository repository = viewModel.marketplaceRepository;
        Customer customer = repository.currentCustomer();
        // Example: a customer with paymentDecisionPreferenceMedia set and no resolved payment
        // decision gives true. A resolved bonus decision, or no customer at all, gives false.
        boolean usePaymentPreference = customer != null && customer.paymentDecisionPreferenceMedia && paymentDecision == null;
        Customer currentCustomer = repository.currentCustomer();
        // The whole preference object goes into the copy, not just the payment decision extracted
        // above.
        viewModel.uiState.setValue(CombinedCheckoutUiModel.copy(current,
                null,
                decisionPreference,
                usePaymentPreference,
                currentCustomer != null && currentCustomer.returnDecisionPreferenceMedia,
                1));
        return Unit.INSTANCE;
    }
}
