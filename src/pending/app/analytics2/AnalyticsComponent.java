/*
 * Base for analytics parts that share one AnalyticsService. Each getter reads a component from
 * that service and passes it through AnalyticsService.checkComponent before returning it.
 */
package app.analytics2;

public abstract class AnalyticsComponent extends BaseComponent {
    
    public final AnalyticsService app;
    
    public AnalyticsComponent(AnalyticsService app) {
        // The service's runtime becomes the BaseComponent runtime, so app must be non-null when
        // this constructor runs.
        super(app.runtime);
        this.app = app;
    }
    
    public final RemoteStore getEvents() {
        RemoteStore remoteStore = this.app.remoteStore;
        AnalyticsService.checkComponent(remoteStore);
        return remoteStore;
    }
    public final AnalyticsDatabase getDatabase() {
        AnalyticsDatabase database = this.app.database;
        AnalyticsService.checkComponent(database);
        return database;
    }
    public final ConfigStore getStorage() {
        ConfigStore store = this.app.configStore;
        AnalyticsService.checkComponent(store);
        return store;
    }
   
}
