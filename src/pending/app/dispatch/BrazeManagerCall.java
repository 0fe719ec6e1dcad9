/*
 * Maps an integer id to one of thirty no-argument static calls, which run only when invoke() is
 * called. Ids 0 to 13 call BrazeGeofenceManager statics and 14 to 18 call its Companion. Ids 19 to
 * 28 go to a_2, a0_2, b_2 and b0_2, and every other id goes to b0_2.h(). The object holds nothing
 * but the id.
 */
package app.dispatch;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.a0_2;
import com.braze.managers.a_2;
import com.braze.managers.b0_2;
import com.braze.managers.b_2;
import kotlin.jvm.functions.Function0;

public final class BrazeManagerCall implements Function0 {
    /**
     * The id is set at construction and picks the branch in invoke(), and every value outside 0 to
     * 28 reaches the default.
     */
    public final int id;

    public BrazeManagerCall(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrazeGeofenceManager.r();
            case 1:
                return BrazeGeofenceManager.F();
            case 2:
                return BrazeGeofenceManager.m();
            case 3:
                return BrazeGeofenceManager.v();
            case 4:
                return BrazeGeofenceManager.n();
            case 5:
                return BrazeGeofenceManager.D();
            case 6:
                return BrazeGeofenceManager.C();
            case 7:
                return BrazeGeofenceManager.t();
            case 8:
                return BrazeGeofenceManager.f();
            case 9:
                return BrazeGeofenceManager.q();
            case 10:
                return BrazeGeofenceManager.w();
            case 11:
                return BrazeGeofenceManager.k();
            case 12:
                return BrazeGeofenceManager.E();
            case 13:
                return BrazeGeofenceManager.B();
            case 14:
                // From 14 on, calls go through the Companion object rather than the class statics.
                return BrazeGeofenceManager.Companion.h();
            case 15:
                return BrazeGeofenceManager.Companion.a();
            case 16:
                return BrazeGeofenceManager.Companion.b();
            case 17:
                return BrazeGeofenceManager.Companion.c();
            case 18:
                return BrazeGeofenceManager.Companion.f();
            case 19:
                return a_2.b();
            case 20:
                return a0_2.i();
            case 21:
                return a0_2.e();
            case 22:
                return a0_2.d();
            case 23:
                return a0_2.j();
            case 24:
                return a0_2.b();
            case 25:
                return b_2.b();
            case 26:
                return b0_2.c();
            case 27:
                return b0_2.f();
            case 28:
                return b0_2.g();
            // Ids 29, 100 and -5 all return b0_2.h(); an out-of-range id raises no error.
            default:
                return b0_2.h();
        }
    }
}
