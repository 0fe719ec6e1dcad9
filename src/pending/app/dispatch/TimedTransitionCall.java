/*
 * Captures a long, an int, a String and a GeofenceTransitionType, and forwards them in that order
 * to i_2.a for id 0 or to i_2.b for any other id. No i_2 instance is held, because both targets
 * are static.
 */
package app.dispatch;

import com.braze.enums.GeofenceTransitionType;
import com.braze.managers.i_2;
import kotlin.jvm.functions.Function0;

public final class TimedTransitionCall implements Function0 {
    public final int id;
    public final int code;
    public final String name;
    public final long timestamp;
    public final GeofenceTransitionType transitionType;

    /**
     * The two int parameters differ: the first is stored as code and passed on, while the last is
     * the id that picks the branch, so swapping them changes both the target and the argument.
     */
    public TimedTransitionCall(long j, int i, String str, GeofenceTransitionType geofenceTransitionType, int i2) {
        this.id = i2;
        this.timestamp = j;
        this.code = i;
        this.name = str;
        this.transitionType = geofenceTransitionType;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        long j = this.timestamp;
        int i2 = this.code;
        String str = this.name;
        GeofenceTransitionType geofenceTransitionType = this.transitionType;
        switch (i) {
            case 0:
                return i_2.a(j, i2, str, geofenceTransitionType);
            default:
                return i_2.b(j, i2, str, geofenceTransitionType);
        }
    }
}
