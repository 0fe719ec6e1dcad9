/*
 * Stores only a selector, and invoke() calls the matching static Braze method with no arguments
 * and returns its result. Cases 0 to 28 each have their own method, and every other value falls to
 * the default.
 */
package app.braze.eldania;

import android.os.Build;

import com.braze.Braze;

import ta.a_2;

public final class BrazeNoArgCall implements a_2 {
    public final int selector;

    public BrazeNoArgCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        // Each branch returns the callee's result directly, so invoke() yields exactly what that
        // static method produces, typed as Object.
        case 0: return Braze.g1();
        case 1: return Braze.h2();
        case 2: return Braze.E0();
        case 3: return Braze.e2();
        case 4: return Braze.I2();
        case 5: return Braze.P0();
        case 6: return Braze.N2();
        case 7: return Braze.o();
        case 8: return Braze.V();
        case 9: return Braze.U();
        case 10: { String model = Build.MODEL; return Braze.v(); }
        case 11: return Braze.Z2();
        case 12: return Braze.n2();
        case 13: return Braze.l0();
        case 14: return Braze.G2();
        case 15: return Braze.w1();
        case 16: return Braze.D1();
        case 17: return Braze.O1();
        case 18: return Braze.B1();
        case 19: return Braze.H2();
        case 20: return Braze.u0();
        case 21: return Braze.o1();
        case 22: return Braze.y2();
        case 23: return Braze.p2();
        case 24: return Braze.J1();
        case 25: return Braze.h1();
        case 26: return Braze.M();
        case 27: return Braze.Z1();
        case 28: return Braze.f2();
        // Selector 29, and any value outside 0 to 28, reaches this call.
        default: return Braze.c2();
        }
    }
}
