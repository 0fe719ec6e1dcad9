/*
 * Continuation passed to VisibilityCollector.emit. When it resumes, it stores the result, sets the
 * top bit of label and calls emit again with a null value and itself.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VisibilityCollector owner;

    public StateContinuation(VisibilityCollector visibilityCollector, Continuation continuation) {
        super(continuation);
        this.owner = visibilityCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits; for example, label 1 becomes 1 | 0x80000000, which is
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
