/*
 * Component with a one-time initialize step. Construction and initialization each bump a counter
 * on the shared service.
 */
package app.analytics2;

public abstract class InitializableComponent extends AnalyticsComponent {
    
    public boolean initialized;
    
    public InitializableComponent(AnalyticsService app) {
        super(app);
        app.componentCount++;
    }
    
    public abstract boolean onInitialize();
    
    public final void checkInitialized() {
        if (initialized) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }
    
    public final void initialize() {
        if (!this.initialized) {
            // If onInitialize throws, neither the counter nor the flag changes, so initialize may
            // be called again. Its boolean result is ignored.
            this.onInitialize();
            this.app.initializedCount++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
