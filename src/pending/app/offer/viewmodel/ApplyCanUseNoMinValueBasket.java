/*
 * Writes a received Boolean into the view model's canUseNoMinValueBasket state. create stores the
 * Boolean in value on a fresh instance, invoke runs that instance's invokeSuspend, and
 * invokeSuspend copies the current state with only that flag replaced and publishes it. It never
 * suspends.
 */
package app.offer.viewmodel;

import kotlin.ResultKt;

import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body with the same effect as SetCanUseNoMinValueBasket: the received Boolean becomes
 * canUseNoMinValueBasket.
 */
public final class ApplyCanUseNoMinValueBasket extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and read once by invokeSuspend, so each run sees the Boolean it was
     * created with.
     */
    public boolean value;
    public final MediaOfferViewModel viewModel;

    public ApplyCanUseNoMinValueBasket(MediaOfferViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyCanUseNoMinValueBasket applyCanUseNoMinValueBasket = new ApplyCanUseNoMinValueBasket(this.viewModel, continuation);
        // The Boolean is unboxed here, so a null value would throw.
        applyCanUseNoMinValueBasket.value = (Boolean) obj;
        return applyCanUseNoMinValueBasket;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        // A new instance per call keeps one emission's value apart from another's.
        return ((ApplyCanUseNoMinValueBasket) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, so this only rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        boolean value = this.value;
        MediaOfferViewModel viewModel = this.viewModel;
        // Mask 47 (1+2+4+8+32) replaces only canUseNoMinValueBasket; the other fields, close
        // included, keep their current values.
        OfferUiState offerUiState = OfferUiState.copy$default(viewModel.getUiState(), null, null, value, false, 47);
        // Observers see a whole new state object, not an in-place edit.
        viewModel._uiState.setValue(offerUiState);
        return Unit.INSTANCE;
    }
}
