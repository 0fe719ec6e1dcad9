/*
 * Callable that reads stored property rows from the analytics database for one origin, name and
 * value, so the query can run on an executor and hand back its rows as the result. The kind picks
 * which query runs. Each branch first starts the service and checks its database.
 */
package app.analytics2;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final AppScreens host;
    public final String origin;
    public final String name;
    public final String value;
    public final int kind;
    
    public CallableTask(final AppScreens host, final String origin, final String name, String value, int kind) {
        this.kind = kind;
        this.host = host;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
    
    @Override
    public final Object call() {
        // Kinds 0 and 2 run queryProperties. Kind 1 and every other number run
        // queryConditionalProperties, so kind 7 behaves exactly like kind 1.
        switch (this.kind) {
            case 0: {
                final AppScreens screens = this.host;
                final String s = this.value;
                // The service is started before its database field is read and checked.
                screens.service.ensureStarted();
                final AnalyticsDatabase database = screens.service.database;
                AnalyticsService.checkComponent(database);
                // Arguments reach the query as origin, name, value, the same order in which the
                // constructor received them.
                return database.queryProperties(this.origin, this.name, s);
            }
            case 1: {
                final AppScreens screens = this.host;
                final String s = this.value;
                screens.service.ensureStarted();
                final AnalyticsDatabase database = screens.service.database;
                AnalyticsService.checkComponent(database);
                return database.queryConditionalProperties(this.origin, this.name, s);
            }
            case 2: {
                final AppScreens screens = this.host;
                final String s = this.value;
                screens.service.ensureStarted();
                final AnalyticsDatabase database = screens.service.database;
                AnalyticsService.checkComponent(database);
                return database.queryProperties(this.origin, this.name, s);
            }
            default: {
                final AppScreens screens = this.host;
                final String s = this.value;
                screens.service.ensureStarted();
                final AnalyticsDatabase database = screens.service.database;
                AnalyticsService.checkComponent(database);
                return database.queryConditionalProperties(this.origin, this.name, s);
            }
        }
    }
}
