/*
 * Pairs an event name with its start time from the monotonic boot clock, which changes to the wall
 * clock do not move.
 */
package app.analytics2;

import android.os.SystemClock;

public final class TimedEvent {
    public final String name;
    public final long startTime;
    
    public TimedEvent(final AnalyticsService eventHandler, final String name) {
        this.name = name;
        eventHandler.getClock().getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
