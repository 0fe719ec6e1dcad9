/*
 * Calls the supplied close action when the captured state has close set, and does nothing
 * otherwise. The state is captured at construction and OfferUiState is immutable, so the check
 * sees that snapshot and not any later state. The body never suspends and returns Unit.
 */
package app.offer.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import callbacks.CloseAction;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class InvokeOnClose extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfferUiState uiState;
    public final CloseAction onClose;

    public InvokeOnClose(OfferUiState uiState, CloseAction onClose, Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.onClose = onClose;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance bound to the new continuation that carries the same state and
        // action, so each launch runs its own copy.
        return new InvokeOnClose(this.uiState, this.onClose, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeOnClose) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result holds a failure, so a failed resume
        // never reaches the close action.
        ResultKt.throwOnFailure(obj);
        if (this.uiState.close) {
            this.onClose.invoke();
        }
        return Unit.INSTANCE;
    }
}
