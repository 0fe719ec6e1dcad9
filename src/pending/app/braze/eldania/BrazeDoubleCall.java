/*
 * Keeps two doubles and a selector; invoke() passes both, in stored order, to one of three static
 * methods on Braze or BrazeUser.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.BrazeUser;

import ta.a_2;

public final class BrazeDoubleCall implements a_2 {
    public final int selector;

    public final double double1;
    public final double double2;

    public BrazeDoubleCall(double double1, double double2, int selector) {
        this.selector = selector;
        this.double1 = double1;
        this.double2 = double2;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.u1(double1, double2);
        case 1: return Braze.s0(double1, double2);
        // Every selector other than 0 and 1 ends up here, so 2, 5 and -1 all call this method.
        default:return BrazeUser.j(double1, double2);
        }
    }
}
