/*
 * Coroutine body that passes "delete_from_history" to the tracker's analytics object with a
 * business_category pair set to "media", not the "fashion" used by the click events in this
 * package. invoke creates a fresh instance holding the same tracker and runs it with Unit; it
 * returns Unit without suspending.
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

public final class TrackDeleteFromHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;


    public TrackDeleteFromHistory(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        this.tracker = analyticsTracker;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackDeleteFromHistory(this.tracker, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((TrackDeleteFromHistory) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Object parent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getClass on the next line makes a null analytics reference throw NullPointerException
        // before the call.
        FirebaseEventLogger analytics = this.tracker.analytics;
        analytics.getClass();
        analytics.z("delete_from_history", new Pair("business_category", "media"));
        return Unit.INSTANCE;
    }
}
