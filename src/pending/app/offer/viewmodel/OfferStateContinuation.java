/*
 * Saves the suspended progress of OfferMappingCollector.emit. result holds the value it resumed
 * with and label holds its position, and invokeSuspend calls emit again with null and this object
 * so that emit can continue.
 */
package app.offer.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OfferStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OfferMappingCollector collector;

    public OfferStateContinuation(OfferMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
