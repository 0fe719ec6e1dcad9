/*
 * Continuation passed to TransformingCollector.emit. When it resumes, it records the result, sets
 * the top bit of label while keeping its lower bits, and calls emit again with a null value and
 * itself.
 */
package app.navigation2;

import app.ui.screens.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public WrapperContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
