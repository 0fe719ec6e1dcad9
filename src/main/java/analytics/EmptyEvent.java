/*
 * Coroutine body that logs nothing: invokeSuspend only rethrows a failed resume result and returns
 * Unit. The constructor accepts any arity, but create rebuilds the copy with arity 2, matching
 * invoke, which casts the scope and continuation and starts that copy with Unit.
 */
package analytics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EmptyEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyEvent(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyEvent(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
