/*
 * Returns a java.time Clock backed by the network-synchronised time that Android's SystemClock
 * provides.
 */
package app.utils.dispatch;

import android.os.SystemClock;

import java.time.Clock;

public abstract class ClockUtils {
    public static Clock currentClock() {
        return SystemClock.currentNetworkTimeClock();
    }
}
