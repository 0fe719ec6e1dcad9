package app.fashion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for SessionStateCollector. */
public final class ChannelEmitContinuation extends ContinuationImpl {
    /** Reference to the owning collector. */
    public final SessionStateCollector collector;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * The frame keeps the caller's continuation so emit can return to it.
     */
    public ChannelEmitContinuation(SessionStateCollector c, Continuation cont) {
        super(cont);
        this.collector = c;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells emit to resume from this frame; the null argument is then ignored.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
