/*
 * Continuation passed to TransformingCollector.emit. On resumption it stores the value it was
 * resumed with and calls emit again with itself.
 */
package checkout.shipping;

import app.ui.screens.TransformingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShippingSaveContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final TransformingCollector state;

    public ShippingSaveContinuation(TransformingCollector state, Continuation continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of resultBits and keeps the rest, then returns whatever emit
        // returns.
        this.resultBits |= Integer.MIN_VALUE;
        return this.state.emit(null, this);
    }
}
