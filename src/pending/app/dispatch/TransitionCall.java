/*
 * Holds a String and a GeofenceTransitionType and, when invoked, passes them to
 * BrazeGeofenceManager.H for id 0 or to i_2.a for any other id, returning that call's result.
 */
package app.dispatch;

import com.braze.enums.GeofenceTransitionType;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.i_2;
import kotlin.jvm.functions.Function0;

public final class TransitionCall implements Function0 {
    public final int id;
    public final String name;
    public final GeofenceTransitionType transitionType;

    public TransitionCall(String str, GeofenceTransitionType geofenceTransitionType, int i) {
        this.id = i;
        this.name = str;
        this.transitionType = geofenceTransitionType;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        String str = this.name;
        GeofenceTransitionType geofenceTransitionType = this.transitionType;
        switch (i) {
            case 0:
                return BrazeGeofenceManager.H(str, geofenceTransitionType);
            default:
                // Unlike TimedTransitionCall, no long or int goes along with the pair here.
                return i_2.a(str, geofenceTransitionType);
        }
    }
}
