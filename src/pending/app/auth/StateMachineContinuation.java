/*
 * Continuation for TransformingCollector.emit: when resumed it stores the delivered result, marks
 * suspendFlags and calls emit again with itself.
 */
package app.auth;

import app.ui.screens.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final TransformingCollector owner;

    public StateMachineContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // suspendFlags intact for the resumed emit call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
