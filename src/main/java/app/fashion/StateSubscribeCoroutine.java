/*
 * Caches user data from a successful fetch: when the FetchResult passed to invoke is a Success,
 * its data is cast to CustomerABTest and stored in manager.cachedUser. Any other result leaves the
 * cache as it was. The body has no suspension point and returns Unit once it completes.
 */
package app.fashion;

import kotlin.ResultKt;
import app.models.CustomerABTest;
import app.offer.state.FetchResult;
import app.offer.state.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine state machine for UserSessionManager. */
public final class StateSubscribeCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final UserSessionManager manager;
    public Object input;

    public StateSubscribeCoroutine(UserSessionManager m, Continuation continuation) {
        super(2, continuation);
        this.manager = m;
    }

    @Override
    public final Continuation create(Object item, Continuation cont) {
        StateSubscribeCoroutine c = new StateSubscribeCoroutine(manager, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateSubscribeCoroutine) create((FetchResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
                FetchResult fr = (FetchResult) input;
                // Non-Success results, including a null input, skip the update, so a failed fetch
                // keeps the previously cached value.
                if (fr instanceof Success) {
            // Throws ClassCastException if the data is not a CustomerABTest; a null data field is
            // stored as null.
            CustomerABTest raw = (CustomerABTest) ((Success) fr).data;
            manager.cachedUser = raw;
        }
        return Unit.INSTANCE;
    }
}
