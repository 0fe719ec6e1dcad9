package app.fashion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for FashionRepository. */
public final class FlowFlushContinuation extends ContinuationImpl {
    /** Reference to containing repository. */
    public final FashionRepository repository;

    /** Owner-typed slot used by the state machine. */
    public FashionRepository pending;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * Takes a ContinuationImpl parent rather than Continuation, so it can only be created from inside another suspend
     * frame.
     */
    public FlowFlushContinuation(FashionRepository r, ContinuationImpl cont) {
        super(cont);
        this.repository = r;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks a resumption so loadFeatured reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.loadFeatured(this);
    }
}
