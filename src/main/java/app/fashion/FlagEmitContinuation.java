package app.fashion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for UserSessionManager. */
public final class FlagEmitContinuation extends ContinuationImpl {
    /** Reference to the owning manager. */
    public final UserSessionManager manager;

    /** Owner-typed slot used by the state machine. */
    public UserSessionManager pending;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * Takes a ContinuationImpl parent, so it can only be created from inside another suspend frame.
     */
    public FlagEmitContinuation(UserSessionManager m, ContinuationImpl cont) {
        super(cont);
        this.manager = m;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells showReturnDialog to resume from this frame.
        this.label |= Integer.MIN_VALUE;
        return manager.showReturnDialog(this);
    }
}
