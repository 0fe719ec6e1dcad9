/*
 * Takes one Boolean and writes it into the view model's canUseNoMinValueBasket, leaving the other
 * four fields of the current state unchanged. The new state is a copy of getUiState() and is
 * stored through _uiState.setValue. The body never suspends.
 */
package app.offer.viewmodel;

import kotlin.ResultKt;

import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SetCanUseNoMinValueBasket extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final MediaOfferViewModel viewModel;

    public SetCanUseNoMinValueBasket(MediaOfferViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetCanUseNoMinValueBasket setCanUseNoMinValueBasket = new SetCanUseNoMinValueBasket(this.viewModel, continuation);
        // Unboxes the Boolean at this point, so a null argument throws NullPointerException when
        // the instance is created.
        setCanUseNoMinValueBasket.value = (Boolean) obj;
        return setCanUseNoMinValueBasket;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        // Every invoke goes through create, so each call runs on a new instance holding its own
        // value.
        return ((SetCanUseNoMinValueBasket) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean value = this.value;
        MediaOfferViewModel viewModel = this.viewModel;
        // Mask 47 keeps every field except canUseNoMinValueBasket, so the two nulls and the
        // trailing false passed here are ignored.
        OfferUiState offerUiState = OfferUiState.copy$default(viewModel.getUiState(), null, null, value, false, 47);
        viewModel._uiState.setValue(offerUiState);
        return Unit.INSTANCE;
    }
}
