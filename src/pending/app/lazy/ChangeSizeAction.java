/*
 * A coroutine body that rounds the captured float value to whole pixels through the captured
 * Density and writes the result into the sizeState of a PagerItems. It finishes without
 * suspending. create ignores its first argument and copies the density, state and value into a new
 * instance, so every run of a given action writes the same size.
 */
package app.lazy;

import kotlinx.coroutines.CoroutineScope;

import U1.Density;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ChangeSizeAction extends SuspendLambda implements Function2 {
    public final Density       density;

    public final PagerItems              state;

    public final float value;

    public ChangeSizeAction(Density density, PagerItems state, float value, Continuation continuation) {
        super(2, continuation);
        this.density    = density;
        this.state      = state;
        this.value      = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        float f = this.value;
        return new ChangeSizeAction(this.density, this.state, f, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeSizeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // roundToPx yields an int, so any fractional part of value is lost before the count is
        // boxed and stored.
        int iRoundToPx = this.density.roundToPx(this.value);
        state.sizeState.setValue(Integer.valueOf(iRoundToPx));
        return Unit.INSTANCE;
    }
}
