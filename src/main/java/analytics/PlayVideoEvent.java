/*
 * Coroutine body that logs play_video with business_category media|fashion via z on the tracker's
 * analytics logger. invoke asks create for a new instance carrying the tracker and the caller's
 * continuation, then runs its invokeSuspend with Unit, which logs once and returns Unit with no
 * suspension point.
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

public final class PlayVideoEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;

    public PlayVideoEvent(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayVideoEvent(tracker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayVideoEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, ahead of the log call.
        ResultKt.throwOnFailure(obj);
        tracker.analytics.z("play_video", new Pair("business_category", "media|fashion"));
        return Unit.INSTANCE;
    }
}
