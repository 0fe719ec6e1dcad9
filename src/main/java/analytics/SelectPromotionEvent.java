/*
 * Coroutine body that logs select_promotion, tagged with business_category media|fashion, by
 * calling z on the tracker's analytics logger. create binds the captured tracker to a new
 * continuation, invoke casts the scope argument, which is not kept, and starts the copy with Unit,
 * and invokeSuspend logs then returns Unit at once.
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

public final class SelectPromotionEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;

    public SelectPromotionEvent(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectPromotionEvent(tracker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectPromotionEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result so nothing is logged for it.
        ResultKt.throwOnFailure(obj);
        tracker.analytics.z("select_promotion", new Pair("business_category", "media|fashion"));
        return Unit.INSTANCE;
    }
}
