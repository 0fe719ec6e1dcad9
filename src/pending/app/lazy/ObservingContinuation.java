/*
 * A continuation frame for PagerItems.loadPage: when resumed, it records the resumed value, sets
 * the sign bit of flags and calls loadPage again with index 0 and this frame.
 */
package app.lazy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObservingContinuation extends ContinuationImpl {
    public int index;

    public PagerItems state;

    public Object lastResult;
    public int flags;
    public int phase;

    public final PagerItems owner;

    public ObservingContinuation(PagerItems pagerItems, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner     = pagerItems;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the other flag bits as
        // they were.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadPage(0, this);
    }
}
