/*
 * Runs a stored handler once with a stored CartType as a coroutine body and returns Unit without
 * ever suspending. invoke first calls create, which builds a fresh instance carrying the same
 * handler and mode bound to the caller's continuation, then runs invokeSuspend on that copy, so
 * each launch gets its own frame.
 */
package app.cart;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActionDispatchSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super CartType, Unit> handler;
    public final CartType mode;

    public ActionDispatchSuspendLambda(Function1<? super CartType, Unit> function1, CartType cartType, Continuation continuation) {
        super(2, continuation);
        this.handler = function1;
        this.mode = cartType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ActionDispatchSuspendLambda(this.handler, this.mode, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ActionDispatchSuspendLambda) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this frame was resumed with holds a failure, so the handler is not
        // called on a failed start.
        ResultKt.throwOnFailure(obj);
        this.handler.invoke(this.mode);
        return Unit.INSTANCE;
    }
}
