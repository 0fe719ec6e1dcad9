/*
 * Continuation frame for a suspended StateCollector emit call. When resumed, it records the
 * incoming result, flags itself as resumed and calls collector.emit again, passing a null value
 * and itself as the continuation.
 */
package app.coroutine2;

import app.fashion.StateCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final StateCollector collector;

    public ResumeContinuation(StateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
