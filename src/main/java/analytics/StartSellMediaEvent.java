/*
 * Coroutine body that logs m_start_sell with business_category media through z on the tracker's
 * analytics logger. create wraps the tracker in a new instance for each continuation, invoke casts
 * its two arguments and starts that instance with Unit, and invokeSuspend logs the event and
 * returns Unit without suspending.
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

public final class StartSellMediaEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;

    public StartSellMediaEvent(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSellMediaEvent(tracker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartSellMediaEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failed resume result, so the event is sent only on a normal start.
        ResultKt.throwOnFailure(obj);
        tracker.analytics.z("m_start_sell", new Pair("business_category", "media"));
        return Unit.INSTANCE;
    }
}
