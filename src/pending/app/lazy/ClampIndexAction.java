/*
 * A coroutine body that keeps the current index of a PagerItems inside the range 0 to count minus
 * 1. It finishes without suspending and writes to currentIndex only when clamping changes the
 * index.
 */
package app.lazy;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClampIndexAction extends SuspendLambda implements Function2 {
    public final PagerItems state;

    public final int count;

    public ClampIndexAction(PagerItems state, int count, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.count = count;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClampIndexAction(state, count, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClampIndexAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PagerItems pagerItems = this.state;
        // For example, with count 3 and current index 5, min(2, 5) gives 2, which is then written
        // back; with count 0, min(-1, current) is negative and the next check lifts it to 0.
        int i = Math.min(this.count - 1, pagerItems.getCurrentIndex());
        // Lifts the index to 0 when count is zero or the current index is negative.
        if (i < 0) {
            i = 0;
        }
        // Skips the setValue call when the index is already in range.
        if (i != pagerItems.getCurrentIndex()) {
            Integer num = i;
            pagerItems.currentIndex.setValue(num);
        }
        return Unit.INSTANCE;
    }
}
