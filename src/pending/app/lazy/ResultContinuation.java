/*
 * A continuation frame for TransformingCollector.emit: when resumed, it stores the resumed value
 * in result, sets the sign bit of label and calls emit on the owner again with this frame.
 */
package app.lazy;

import A0.TransformingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final TransformingCollector owner;

    public ResultContinuation(TransformingCollector transformingCollector, Continuation<Object> continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the emitted value; the resumed value is kept only in result.
        return owner.emit(null, this);
    }
}
