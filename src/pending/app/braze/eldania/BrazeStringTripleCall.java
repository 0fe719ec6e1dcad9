/*
 * Holds a Braze instance and two strings, and on invoke() passes them, always as braze and then
 * the two strings, to one of four static Braze methods. The first and third constructors fix the
 * selector at 0 and at 2 and differ only in parameter order. The second takes any selector, so
 * selectors 1 and 3, and the default, are reachable only through it.
 */
package app.braze.eldania;

import com.braze.Braze;

import ta.a_2;

public final class BrazeStringTripleCall implements a_2 {
    public final int selector;
    public final Braze braze;

    public final String string;
    public final String string1;

    public BrazeStringTripleCall(Braze braze, String string, String string1) {
        this.selector = 0;
        this.braze = braze;

        this.string = string;
        this.string1 = string1;
    }

    public BrazeStringTripleCall(String string, Braze braze, String string1, int selector) {
        this.selector = selector;
        this.string = string;
        this.braze = braze;
        this.string1 = string1;
    }

    public BrazeStringTripleCall(String string, String string1, Braze braze) {
        this.selector = 2;
        this.string = string;
        this.string1 = string1;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.u2(braze, string, string1);
        case 1: return Braze.B0(braze, string, string1);
        case 2: return Braze.F1(braze, string, string1);
        default: return Braze.G1(braze, string, string1);
        }
    }
}
