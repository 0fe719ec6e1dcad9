/*
 * Runs a request against a fresh handle and returns its wrapper future: the handle is linked to
 * the wrapper before attach runs, its tag becomes any non-null attach result, and an Exception
 * from attach is set on the wrapper's delegate instead of thrown.
 */
package app.cart.ui;

import futures.CompletionHandle;
import futures.FutureResolver;
import futures.PendingFuture;
import futures.WrappedFuture;

public abstract class RequestExecutor {

    public static WrappedFuture executeRequest(FutureResolver request) {
        CompletionHandle handle = new CompletionHandle();
        handle.cancellationFuture = new PendingFuture();

        WrappedFuture boltCall = new WrappedFuture(handle);
        handle.future = boltCall;

        handle.tag = request.getClass();

        try {
            Object result = request.attach(handle);
            
            if(result != null) {
                handle.tag = result;
            }

        }
        catch(Exception e) {            
            boltCall.delegate.setException(e);
        }

        return boltCall;
    }
}
