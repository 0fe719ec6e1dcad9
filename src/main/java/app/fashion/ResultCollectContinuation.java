package app.fashion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation stack frame for OrderRepository2. */
public final class ResultCollectContinuation extends ContinuationImpl {
    /** Reference to containing repository. */
    public final OrderRepository2 repository;

    /** Suspension label. */
    public int label;

    /** Last resumed value. */
    public Object result;

    /**
     * Takes a ContinuationImpl parent, so it can only be created from inside another suspend frame.
     */
    public ResultCollectContinuation(OrderRepository2 r, ContinuationImpl cont) {
        super(cont);
        this.repository = r;
    }

    @Override public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks a resumption; the four null arguments to fetchOrders are ignored
        // then.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchOrders(null, null, null, null, this);
    }
}
