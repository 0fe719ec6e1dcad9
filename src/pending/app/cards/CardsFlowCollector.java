/*
 * A coroutine block that takes each FetchResult it is given and, when that result is not null,
 * writes a new checkout UI state into the owning view model. create makes a fresh instance with
 * the same owner and stores the incoming value in item. invoke calls create and then runs
 * invokeSuspend once. The body has no suspension point, so each call finishes in a single pass and
 * returns Unit.
 */
package app.cards;

import K5.L5_2;
import K5.m0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.offer.state.FetchResult;

public final class CardsFlowCollector extends SuspendLambda implements Function2 {
    public Object item;
    public final CheckoutViewModel owner;

    public CardsFlowCollector(CheckoutViewModel checkoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = checkoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CardsFlowCollector cardsFlowCollector = new CardsFlowCollector(this.owner, continuation);
        cardsFlowCollector.item = obj;
        return cardsFlowCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CardsFlowCollector) create((FetchResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m0_2.b(obj);
        FetchResult fetchResult = (FetchResult) this.item;
        // A null result skips the write, so the current UI state is kept as it is.
        if (fetchResult != null) {
            CheckoutViewModel checkoutViewModel = this.owner;
            // The new state is copied from getState() at this moment. The sixth copy argument is
            // built by L5_2.c from the result, a ViewModelLaunchAction and an ErrorForwarder, each
            // created with this view model and the value 2.
            checkoutViewModel.uiState.setValue(CheckoutSummaryUiState.copy(checkoutViewModel.getState(), null, null, null, false, false, L5_2.c(fetchResult, new ViewModelLaunchAction(checkoutViewModel, 2), null, new ErrorForwarder(checkoutViewModel, 2), 2), 31));
        }
        return Unit.INSTANCE;
    }
}
