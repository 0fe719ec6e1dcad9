/*
 * Holds the suspended state of a TransformingCollector.emit call. On resume, invokeSuspend saves
 * the result, marks label, and calls emit again with this frame, so emit can continue where it
 * stopped.
 */
package app.cart;

import app.ui.screens.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public RetryContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this frame as one being resumed, which lets emit reuse it
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
