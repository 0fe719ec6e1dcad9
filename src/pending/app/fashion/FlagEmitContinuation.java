package app.fashion;

import ma.c_2;

/** Continuation stack frame for UserSessionManager. */
public final class FlagEmitContinuation extends c_2 {
    /** Reference to the owning manager. */
    public final UserSessionManager manager;

    /** Owner-typed slot used by the state machine. */
    public UserSessionManager pending;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * Takes a c_2 parent, so it can only be created from inside another suspend frame.
     */
    public FlagEmitContinuation(UserSessionManager m, c_2 cont) {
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
