/*
 * Continuation frame that records the resumed value and a label, then hands itself back to
 * AnalyticsTracker.resumeEventD on each resumption.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalyticsTracker owner;

    public EventContinuationD(AnalyticsTracker analyticsTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // sign bit marks the call as a resumption
        label |= Integer.MIN_VALUE;
        // A label of 0 becomes 0x80000000, which is Integer.MIN_VALUE itself.
        return AnalyticsTracker.resumeEventD(owner, this);
    }
}
