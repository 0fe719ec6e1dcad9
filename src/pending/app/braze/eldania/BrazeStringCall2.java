/*
 * Pairs one string with a selector; invoke() passes that string alone to one of thirty static
 * methods, sixteen on Braze and fourteen on BrazeUser.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.BrazeUser;

import ta.a_2;

public final class BrazeStringCall2 implements a_2 {
    public final int selector;

    public final String input;

    public BrazeStringCall2(String input, int selector) {
        this.selector = selector;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        // Selectors 0 through 15 route to Braze, and the input is passed on as stored, with no
        // check made here.
        case 0: return Braze.q1(input);
        case 1: return Braze.F2(input);
        case 2: return Braze.b1(input);
        case 3: return Braze.L1(input);
        case 4: return Braze.M2(input);
        case 5: return Braze.d2(input);
        case 6: return Braze.K2(input);
        case 7: return Braze.y1(input);
        case 8: return Braze.C1(input);
        case 9: return Braze.G0(input);
        case 10: return Braze.I1(input);
        case 11: return Braze.i0(input);
        case 12: return Braze.w(input);
        case 13: return Braze.V0(input);
        case 14: return Braze.i1(input);
        case 15: return Braze.U2(input);
        // From selector 16 upward the target class switches to BrazeUser, with the string still as
        // the sole argument.
        case 16: return BrazeUser.d0(input);
        case 17: return BrazeUser.a0(input);
        case 18: return BrazeUser.f(input);
        case 19: return BrazeUser.E(input);
        case 20: return BrazeUser.V(input);
        case 21: return BrazeUser.b0(input);
        case 22: return BrazeUser.G(input);
        case 23: return BrazeUser.Z(input);
        case 24: return BrazeUser.U(input);
        case 25: return BrazeUser.x(input);
        case 26: return BrazeUser.W(input);
        case 27: return BrazeUser.q(input);
        case 28: return BrazeUser.c(input);
        // Selector 29 and anything outside 0 to 28, for instance 30 or -1, end here.
        default: return BrazeUser.R(input);
        }
    }
}
