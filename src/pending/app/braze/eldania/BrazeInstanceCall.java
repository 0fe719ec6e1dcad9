/*
 * Binds one Braze instance to a selector, and invoke() passes that instance as the only argument
 * to one of thirteen static Braze methods.
 */
package app.braze.eldania;

import com.braze.Braze;

import ta.a_2;

public final class BrazeInstanceCall implements a_2 {
    public final int selector;
    public final Braze braze;

    public BrazeInstanceCall(Braze braze, int selector) {
        this.selector = selector;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        // Each selector from 0 to 11 has its own branch; 12 and any other value fall through to
        // the default.
        case 0: return Braze.l2(braze);
        case 1: return Braze.T0(braze);
        case 2: return Braze.d0(braze);
        case 3: return Braze.p(braze);
        case 4: return Braze.a0(braze);
        case 5: return Braze.i(braze);
        case 6: return Braze.L(braze);
        case 7: return Braze.w0(braze);
        case 8: return Braze.z(braze);
        case 9: return Braze.S0(braze);
        case 10: return Braze.x1(braze);
        case 11: return Braze.R(braze);
        default: return Braze.C2(braze);
        }
    }
}
