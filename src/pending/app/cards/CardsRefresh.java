/*
 * A coroutine block that receives a MediaPaymentReturnDecisionPreference, reads two
 * media-preference flags from the current customer configuration, and writes a new UI state that
 * holds both flags and a ResultStatus wrapping the received preference. As in the other blocks
 * here, create copies the owner into a new instance and stores the argument in data, and invoke
 * runs the body once without suspending.
 */
package app.cards;

import K5.m0_2;

import app.fashion.MarketplaceRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.models.MarketplaceConfiguration;
import app.models.MediaPaymentReturnDecisionPreference;

import app.ui3.ResultStatus;

public final class CardsRefresh extends SuspendLambda implements Function2 {
    public Object data;
    public final CheckoutViewModel owner;

    public CardsRefresh(CheckoutViewModel checkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = checkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CardsRefresh cardsRefresh = new CardsRefresh(this.owner, continuation);
        cardsRefresh.data = obj;
        return cardsRefresh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CardsRefresh) create((MediaPaymentReturnDecisionPreference) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m0_2.b(obj);
        MediaPaymentReturnDecisionPreference mediaPaymentReturnDecisionPreference = (MediaPaymentReturnDecisionPreference) this.data;
        CheckoutViewModel checkoutViewModel = this.owner;
        // The state is read before the repository calls, so the copy is built from this snapshot.
        CheckoutSummaryUiState uiState = checkoutViewModel.getState();
        MarketplaceRepository marketplaceRepository = checkoutViewModel.configRepository;
        MarketplaceConfiguration currentCustomer = marketplaceRepository.currentCustomer();
        boolean z = false;
        // When there is no current customer, the payment flag is false.
        boolean z2 = currentCustomer != null && currentCustomer.paymentDecisionPreferenceMedia;
        // currentCustomer() is called again and null-checked on its own, so a missing
        // configuration on this call leaves the return flag false, whatever the first call
        // returned.
        MarketplaceConfiguration currentCustomer2 = marketplaceRepository.currentCustomer();
        if (currentCustomer2 != null && currentCustomer2.returnDecisionPreferenceMedia) {
            z = true;
        }
        // The two flags are passed in payment-then-return order. The preference is wrapped as new
        // ResultStatus(preference, false, null, 6).
        this.owner.uiState.setValue(CheckoutSummaryUiState.copy(uiState, null, null, null, z2, z, new ResultStatus(mediaPaymentReturnDecisionPreference, false, null, 6), 7));
        return Unit.INSTANCE;
    }
}
