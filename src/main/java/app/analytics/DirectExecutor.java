/*
 * Executor that runs each command synchronously on the calling thread, shared through INSTANCE, so
 * any exception from the command reaches the caller of execute.
 */
package app.analytics;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
