/*
 * Coroutine body that logs click_decrease_amount with business_category fixed to fashion, by
 * calling z on the tracker's analytics logger. create copies the tracker into an instance bound to
 * the given continuation, invoke casts the scope and continuation and runs invokeSuspend with
 * Unit, and that call logs once and returns Unit without suspending.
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

public final class ClickDecreaseAmountEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;

    public ClickDecreaseAmountEvent(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClickDecreaseAmountEvent(tracker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClickDecreaseAmountEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On a failed resume result this throws and the click is not logged.
        ResultKt.throwOnFailure(obj);
        tracker.analytics.z("click_decrease_amount", new Pair("business_category", "fashion"));
        return Unit.INSTANCE;
    }
}
