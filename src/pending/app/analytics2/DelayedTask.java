/*
 * Base for work that runs once after a delay on the main looper. schedule replaces any pending
 * post with a new one, cancel drops it, and subclasses supply runTask. All instances share one
 * lazily built handler.
 */
package app.analytics2;

import android.os.Handler;

import checks.Checks;
import handlers.TypedHandler;
import runnables.SwitchRunnable;

public abstract class DelayedTask {
    
    public static volatile TypedHandler mainHandler;
    /**
     * Wall-clock time at which the last post was made; cancel resets it to 0.
     */
    public  volatile long lastScheduled;
    public final SwitchRunnable runnable;
    public final ComponentHost component;
    
    public abstract void runTask();
    
    public DelayedTask(final ComponentHost component) {
        Checks.ensureNotNull(component);
        this.component = component;
        this.runnable = new SwitchRunnable(4, this, component, false);
    }
    
    public final void cancel() {
        this.lastScheduled = 0L;
        this.getHandler().removeCallbacks((Runnable)this.runnable);
    }
    
    public final void schedule(final long n) {
        // Cancelling first keeps at most one post of this runnable queued, and a negative delay
        // therefore only cancels.
        this.cancel();
        if (n >= 0L) {
            this.component.getClock().getClass();
            this.lastScheduled = System.currentTimeMillis();
            if (!this.getHandler().postDelayed((Runnable)this.runnable, n)) {
                this.component.getLogger().error.logValue("Failed to schedule delayed post. time", n);
            }
        }
    }
    
    public final Handler getHandler() {
        if (DelayedTask.mainHandler != null) {
            return mainHandler;
        }
        // Double-checked locking on the class: the volatile field lets later calls skip the lock
        // once the handler exists.
        synchronized (DelayedTask.class) {
            if (DelayedTask.mainHandler == null) {
                DelayedTask.mainHandler = new TypedHandler(this.component.getContext().getMainLooper(), 6);
            }
            return DelayedTask.mainHandler;
        }
    }
}
