/*
 * No-argument supplier that returns the result of one static call chosen by an int type. The calls
 * are spread over the g_2, b_2, e0_2, g0_2, h0_2, p_2, q_2 and r_2 classes.
 */
package app.dispatch2;

import com.braze.requests.framework.g_2;
import com.braze.storage.b_2;
import com.braze.storage.e0_2;
import com.braze.storage.g0_2;
import com.braze.storage.h0_2;
import com.braze.storage.p_2;
import com.braze.storage.q_2;
import com.braze.storage.r_2;

import kotlin.jvm.functions.Function0;

public final class StorageInitializer implements Function0 {
    public final int type;

    /**
     * The type is not range-checked. Values 0 to 28 map to their own cases, and every other value,
     * negative ones included, falls through to r_2.h.
     */
    public StorageInitializer(int type) {
        this.type = type;
    }

    public final Object invoke() {
        // For example, type 14 returns h0_2.m(), while type 29 and type -1 both return r_2.h().
        // Cases 2 through 10 all draw from e0_2 and cases 23 through 26 from q_2. Renumbering a
        // case changes which value every existing caller using that type receives.
        switch (this.type) {
            case 0:
                return g_2.d();
            case 1:
                return b_2.b();
            case 2:
                return e0_2.O();
            case 3:
                return e0_2.h();
            case 4:
                return e0_2.P();
            case 5:
                return e0_2.x();
            case 6:
                return e0_2.b();
            case 7:
                return e0_2.c();
            case 8:
                return e0_2.Q();
            case 9:
                return e0_2.R();
            case 10:
                return e0_2.N();
            case 11:
                return g0_2.a();
            case 12:
                return g0_2.b();
            case 13:
                return g0_2.d();
            case 14:
                return h0_2.m();
            case 15:
                return h0_2.k();
            case 16:
                return h0_2.d();
            case 17:
                return h0_2.e();
            case 18:
                return h0_2.f();
            case 19:
                return h0_2.i();
            case 20:
                return p_2.d();
            case 21:
                return p_2.b();
            case 22:
                return p_2.c();
            case 23:
                return q_2.a();
            case 24:
                return q_2.b();
            case 25:
                return q_2.c();
            case 26:
                return q_2.d();
            case 27:
                return r_2.f();
            case 28:
                return r_2.d();
            default:
                return r_2.h();
        }
    }
}
