/*
 * Coroutine that reports a color scheme by passing "preferred_color_scheme" with a color_scheme
 * pair to the tracker's analytics object. The boolean given at construction picks the value, and
 * create carries both the tracker and that flag into each new instance, so invoke runs with the
 * same choice. The body returns Unit without suspending.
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

public final class TrackPreferredColorScheme extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;
    public final boolean isDark;


    public TrackPreferredColorScheme(AnalyticsTracker analyticsTracker, boolean z, Continuation continuation) {
        super(2, continuation);
        this.tracker = analyticsTracker;
        this.isDark = z;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackPreferredColorScheme(this.tracker, this.isDark, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((TrackPreferredColorScheme) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Object parent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FirebaseEventLogger analytics = this.tracker.analytics;
        analytics.getClass();
        // true yields "dark" and false yields "light"; for example isDark = true sends
        // color_scheme = "dark".
        String colorScheme = this.isDark ? "dark" : "light";
        analytics.z("preferred_color_scheme", new Pair("color_scheme", colorScheme));
        return Unit.INSTANCE;
    }
}
