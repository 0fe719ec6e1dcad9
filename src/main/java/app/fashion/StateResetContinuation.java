package app.fashion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for UserSessionManager. */
public final class StateResetContinuation extends ContinuationImpl {
    /** Reference to the owning manager. */
    public final UserSessionManager manager;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * The frame keeps the caller's continuation so syncUser can return to it.
     */
    public StateResetContinuation(UserSessionManager m, ContinuationImpl cont) {
        super(cont);
        this.manager = m;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells syncUser to resume from this frame; the null argument is then
        // ignored.
        this.label |= Integer.MIN_VALUE;
        return manager.syncUser(null, this);
    }
}
