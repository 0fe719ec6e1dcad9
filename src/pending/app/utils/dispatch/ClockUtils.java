package app.utils.dispatch;

import android.os.SystemClock;

import j$.time.Clock;
import j$.time.Clock$VivifiedWrapper;

/**
 * Static holder for the clock helper; it has no state.
 */
public abstract class ClockUtils {
    /**
     * Needs API 33 or later, where the platform network-time clock exists.
     */
    public static Clock currentClock() {
        return Clock$VivifiedWrapper.convert(SystemClock.currentNetworkTimeClock());
    }
}
