/*
 * Continuation frame that accepts any Continuation as parent, stores the resumed value and a
 * label, and re-enters AnalyticsTracker.resumeEventF with itself.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalyticsTracker owner;

    public EventContinuationF(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(continuation);
        owner = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // sign bit marks the call as a resumption
        label |= Integer.MIN_VALUE;
        // A label of 1 reaches resumeEventF as 0x80000001, since the OR sets only bit 31.
        return AnalyticsTracker.resumeEventF(owner, this);
    }
}
