/*
 * A coroutine body that does no work and completes with Unit straight away. invoke casts its first
 * argument to LazyScope, so a non-null argument of another type throws ClassCastException before
 * anything runs.
 */
package app.lazy;

import i0.LazyScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NoopAction extends SuspendLambda implements Function2 {

    public NoopAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; each call gets a new instance of arity 2 bound to the
        // given continuation.
        return new NoopAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoopAction) create((LazyScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown; otherwise the input is not used.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
