/*
 * Binds a BrazeGeofenceManager instance to one of four static helpers on the same class that take
 * it as their argument, run when invoke() is called.
 */
package app.dispatch;

import com.braze.managers.BrazeGeofenceManager;
import kotlin.jvm.functions.Function0;

public final class GeofenceManagerCall implements Function0 {
    public final int id;
    public final BrazeGeofenceManager manager;

    public GeofenceManagerCall(BrazeGeofenceManager brazeGeofenceManager, int i) {
        this.id = i;
        this.manager = brazeGeofenceManager;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrazeGeofenceManager.s(this.manager);
            case 1:
                return BrazeGeofenceManager.b(this.manager);
            case 2:
                return BrazeGeofenceManager.u(this.manager);
            // Ids other than 0, 1 and 2 reach this branch: id 3 and id 9 both call
            // BrazeGeofenceManager.x(manager).
            default:
                return BrazeGeofenceManager.x(this.manager);
        }
    }
}
