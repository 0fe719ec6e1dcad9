/*
 * Coroutine body that logs view_history with business_category media via z on the tracker's
 * analytics logger. invoke gets a fresh instance from create, which carries over just the tracker,
 * and starts it with Unit; invokeSuspend logs in a single step and returns Unit.
 */
package analytics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ViewHistoryEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by every copy create makes from this instance.
     */
    public final AnalyticsTracker tracker;

    public ViewHistoryEvent(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewHistoryEvent(tracker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewHistoryEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when handed a failed Result, leaving the view unlogged.
        ResultKt.throwOnFailure(obj);
        tracker.analytics.z("view_history", new Pair("business_category", "media"));
        return Unit.INSTANCE;
    }
}
