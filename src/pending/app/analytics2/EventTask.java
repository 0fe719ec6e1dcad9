/*
 * Runnable whose Object fields are cast according to kind. Kind 0 updates the service's active
 * screen, kind 1 records a user property, and any other kind logs a screen_view transition. A
 * field that does not match its kind's cast throws ClassCastException when run.
 */
package app.analytics2;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final Object host;
    public final Object name;
    public final Object value;
    public final Object extra;
    public final int kind;
    public final long timestamp;
    
    public EventTask(final Object host, final Object name, final Object value, final Object extra,
                     long timestamp, int kind) {
        this.kind = kind;
        this.host = host;
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.timestamp = timestamp;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final AnalyticsService service = ((AppScreens) this.host).service;
                final String s = (String) this.value;
                final String s2 = (String) this.name;
                    // With no screen name, the key s is taken and the screen cleared only if no
                    // key is active or s already is the active key, so a different screen's key is
                    // not overwritten.
                    if (s2 == null) {
                        service.scheduler().checkOnWorkerThread();
                        final String current = service.activeScreenKey;
                        if (current == null || current.equals(s)) {
                            service.activeScreenKey = s;
                            service.activeScreen = null;
                        }
                    }
                    else {
                        // With a name, a new ScreenInfo built from extra, name and timestamp
                        // replaces the active screen and its key regardless of what was active
                        // before.
                        final ScreenInfo screen = new ScreenInfo((String) this.extra, s2, timestamp);

                        service.scheduler().checkOnWorkerThread();
                        final String previous = service.activeScreenKey;
                        if (previous != null) {
                            previous.equals(s);
                        }
                        service.activeScreenKey = s;
                        service.activeScreen = screen;

                    }
                    break;
            case 1:
                final Object u = this.extra;

                ((PropertyRecorder) this.host).recordUserProperty(this.timestamp, u, (String) this.name, (String) this.value);
                break;
            default:
                // The caller's Bundle is changed in place: screen_name and screen_class are
                // removed before the screen_view parameters are built from it.
                Bundle bundle = (Bundle) this.name;
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                final ScreenTracker s0 = (ScreenTracker) this.host;
                
                bundle = s0.getUtils().buildEventParams("screen_view", bundle, null, false);
                s0.logScreenTransition((ScreenInfo) this.value, (ScreenInfo) this.extra, this.timestamp, true, bundle);
        }
       
    }
}
