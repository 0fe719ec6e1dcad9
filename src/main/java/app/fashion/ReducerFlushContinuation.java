package app.fashion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for FashionSearchRepository. */
public final class ReducerFlushContinuation extends ContinuationImpl {
    /** Reference to containing repository. */
    public final FashionSearchRepository repository;

    /** Owner-typed slot used by the state machine. */
    public FashionSearchRepository pending;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * Takes a ContinuationImpl parent rather than Continuation, so it can only be created from inside another suspend
     * frame.
     */
    public ReducerFlushContinuation(FashionSearchRepository r, ContinuationImpl cont) {
        super(cont);
        this.repository = r;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks a resumption so fetchFeaturedBrands reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchFeaturedBrands(this);
    }
}
