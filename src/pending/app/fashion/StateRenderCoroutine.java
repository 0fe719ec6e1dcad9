/*
 * On each FetchResult passed to invoke, runs it through CoroutineCollector.collect, casts the a
 * field of the returned value to MediaPaymentReturnDecisionPreference and publishes it on
 * manager.dialogState. The body has no suspension point, so invoke returns Unit directly once
 * publish returns.
 */
package app.fashion;

import kotlin.ResultKt;
import app.checkout.shipping.CoroutineCollector;
import app.models.MediaPaymentReturnDecisionPreference;
import app.offer.state.FetchResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine state machine for UserSessionManager. */
public final class StateRenderCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final UserSessionManager manager;
    public Object input;

    public StateRenderCoroutine(UserSessionManager m, Continuation continuation) {
        super(2, continuation);
        this.manager = m;
    }

    @Override
    public final Continuation create(Object item, Continuation cont) {
        StateRenderCoroutine c = new StateRenderCoroutine(manager, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateRenderCoroutine) create((FetchResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
                FetchResult fr = (FetchResult) input;
                // The result is handed over whatever its kind; the remaining arguments are fixed
                // at null, null, null and 7 here.
                var p = CoroutineCollector.collect(fr, null, null, null, 7);
                // A value of another type throws ClassCastException before anything is published;
                // null passes through to publish.
                MediaPaymentReturnDecisionPreference raw = (MediaPaymentReturnDecisionPreference) p.a;
                manager.dialogState.publish(raw);
        return Unit.INSTANCE;
    }
}
