/*
 * Suspend lambda of arity two that forwards each FetchResult it receives to the repository's
 * updateState and finishes without suspending. invoke builds a fresh instance holding the item and
 * runs it at once, so one instance never serves two items.
 */
package app.fashion;

import kotlin.ResultKt;
import app.offer.state.FetchResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine state machine for OrderRepository2. */
public final class EventCollectCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Repository whose updateState is given every received result.
     */
    public final OrderRepository2 repository;
    public Object input;

    public EventCollectCoroutine(OrderRepository2 r, Continuation continuation) {
        super(2, continuation);
        this.repository = r;
    }

    @Override
    public final Continuation create(Object item, Continuation cont) {
        EventCollectCoroutine c = new EventCollectCoroutine(repository, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Passing Unit.INSTANCE as the resume value means throwOnFailure below has no failure to
        // rethrow on this path.
        return ((EventCollectCoroutine) create((FetchResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
                FetchResult fr = (FetchResult) input;
                repository.updateState(fr);
        return Unit.INSTANCE;
    }
}
