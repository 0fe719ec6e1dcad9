/*
 * Holds a selector and, on invoke(), calls one of thirty no-argument static methods: the first
 * twenty-five on Braze itself and the remaining five on Braze.Companion.
 */
package app.braze.eldania;

import com.braze.Braze;

import ta.a_2;

public final class BrazeStaticCall implements a_2 {
    public final int selector;

    public BrazeStaticCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.A1();
        case 1: return Braze.T2();
        case 2: return Braze.P();
        case 3: return Braze.Y();
        case 4: return Braze.k2();
        case 5: return Braze.A();
        case 6: return Braze.E1();
        case 7: return Braze.Q0();
        case 8: return Braze.a2();
        case 9: return Braze.X();
        case 10: return Braze.A2();
        case 11: return Braze.w2();
        case 12: return Braze.l1();
        case 13: return Braze.f1();
        case 14: return Braze.n();
        case 15: return Braze.g2();
        case 16: return Braze.N();
        case 17: return Braze.t0();
        case 18: return Braze.P2();
        case 19: return Braze.j1();
        case 20: return Braze.R1();
        case 21: return Braze.J2();
        case 22: return Braze.f();
        case 23: return Braze.M1();
        case 24: return Braze.m();

        // From selector 25 on, the targets move from the Braze class to methods reached through
        // Braze.Companion.
        case 25: return Braze.Companion.E();
        case 26: return Braze.Companion.o();
        case 27: return Braze.Companion.r();
        case 28: return Braze.Companion.g();
        // Selector 29 and every value below 0 or above 28 end here, so a stray 40 also calls this
        // Companion method.
        default: return Braze.Companion.j();
        }
    }
}
