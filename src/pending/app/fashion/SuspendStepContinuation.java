package app.fashion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for StateCollector. */
public final class SuspendStepContinuation extends ContinuationImpl {
    /** Reference to the owning collector. */
    public final StateCollector collector;

    /** Owner-typed slot used by the state machine. */
    public StateCollector pending;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * The caller's continuation is passed up so control returns to it when loadData completes.
     */
    public SuspendStepContinuation(StateCollector c, Continuation cont) {
        super(cont);
        this.collector = c;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as resumed; loadData is expected to see the flag,
        // clear it and reuse this frame rather than allocate a new one.
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume because the real input lives in this frame's
        // saved state.
        return collector.loadData(null, this);
    }
}
