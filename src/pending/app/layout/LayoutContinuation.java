/*
 * Continuation frame for LayoutHost.layout. When resumed, it stores the incoming value, flags
 * itself as resumed and calls layout again with a null first argument and itself.
 */
package app.layout;

import app.geometry.Rect2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    /**
     * cachedResult, arguments, argIndex and argCount are neither read nor written in this class.
     */
    public Rect2 cachedResult;
    public Object[] arguments;
    public int argIndex;
    public int argCount;
    public Object resumeValue;
    public int coroutineState;
    public final LayoutHost owner;

    public LayoutContinuation(LayoutHost layoutHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = layoutHost;
    }

    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Sign bit marks this continuation as being resumed.
        this.coroutineState |= Integer.MIN_VALUE;
        return this.owner.layout(null, this);
    }
}
