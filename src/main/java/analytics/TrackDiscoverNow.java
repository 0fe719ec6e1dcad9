/*
 * Sends "discover_now" with business_category "fashion" to the tracker's analytics object from a
 * coroutine. Each invoke gets a new instance, built by create with the same tracker, and runs
 * invokeSuspend with Unit, which finishes in one step and returns Unit.
 */
package analytics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class TrackDiscoverNow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;


    public TrackDiscoverNow(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        this.tracker = analyticsTracker;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackDiscoverNow(this.tracker, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument to CoroutineScope throws ClassCastException for any other
        // type.
        return ((TrackDiscoverNow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Object parent = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before the event call.
        ResultKt.throwOnFailure(obj);
        FirebaseEventLogger analytics = this.tracker.analytics;
        analytics.getClass();
        analytics.z("discover_now", new Pair("business_category", "fashion"));
        return Unit.INSTANCE;
    }
}
