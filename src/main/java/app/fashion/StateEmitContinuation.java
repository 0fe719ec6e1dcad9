package app.fashion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for UserSessionManager. */
public final class StateEmitContinuation extends ContinuationImpl {
    /** Reference to the owning manager. */
    public final UserSessionManager manager;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * The frame keeps the caller's continuation so fetchUserDetails can return to it.
     */
    public StateEmitContinuation(UserSessionManager m, ContinuationImpl cont) {
        super(cont);
        this.manager = m;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells fetchUserDetails this is a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return manager.fetchUserDetails(this);
    }
}
