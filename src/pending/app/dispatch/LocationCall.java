/*
 * Defers a call on a stored IBrazeLocation: id 0 goes to BrazeGeofenceManager.I, id 1 to k.b, and
 * any other id to a_2.b, and invoke() returns whatever that call returns.
 */
package app.dispatch;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.k;
import com.braze.models.IBrazeLocation;
import com.braze.models.outgoing.event.a_2;
import kotlin.jvm.functions.Function0;

public final class LocationCall implements Function0 {
    public final int id;
    public final IBrazeLocation location;

    public LocationCall(IBrazeLocation iBrazeLocation, int i) {
        this.id = i;
        this.location = iBrazeLocation;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // A null location is stored and passed on unchanged, since nothing here checks it.
        IBrazeLocation iBrazeLocation = this.location;
        switch (i) {
            case 0:
                return BrazeGeofenceManager.I(iBrazeLocation);
            case 1:
                return k.b(iBrazeLocation);
            default:
                return a_2.b(iBrazeLocation);
        }
    }
}
