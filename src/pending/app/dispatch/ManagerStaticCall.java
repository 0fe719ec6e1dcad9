/*
 * Maps an id to one of thirty no-argument static calls across b0_2, h_2, i_2, k, l0_2 and m_2,
 * which run only when invoke() is called. Ids 0 to 5 go to b0_2, 6 to 15 to h_2, 16 and 17 to i_2,
 * 18 to 22 to k, 23 to l0_2, and 24 upward to m_2.
 */
package app.dispatch;

import com.braze.managers.b0_2;
import com.braze.managers.h_2;
import com.braze.managers.i_2;
import com.braze.managers.k;
import com.braze.managers.l0_2;
import com.braze.managers.m_2;
import kotlin.jvm.functions.Function0;

public final class ManagerStaticCall implements Function0 {
    /**
     * The id is the only state, since the instance carries no arguments and none of its calls take
     * any.
     */
    public final int id;

    public ManagerStaticCall(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return b0_2.i();
            case 1:
                return b0_2.d();
            case 2:
                return b0_2.e();
            case 3:
                return b0_2.b();
            case 4:
                return b0_2.j();
            case 5:
                return b0_2.k();
            case 6:
                return h_2.k();
            case 7:
                return h_2.h();
            case 8:
                return h_2.i();
            case 9:
                return h_2.b();
            case 10:
                return h_2.c();
            case 11:
                return h_2.g();
            case 12:
                return h_2.f();
            case 13:
                return h_2.l();
            case 14:
                return h_2.d();
            case 15:
                return h_2.n();
            case 16:
                return i_2.a();
            case 17:
                return i_2.b();
            case 18:
                return k.c();
            case 19:
                return k.a();
            case 20:
                return k.b();
            case 21:
                return k.e();
            case 22:
                return k.f();
            case 23:
                return l0_2.a();
            case 24:
                return m_2.A();
            case 25:
                return m_2.g();
            case 26:
                return m_2.r();
            case 27:
                return m_2.n();
            case 28:
                return m_2.u();
            // Id 29 and every other id outside 0 to 28, negatives included, end up calling
            // m_2.h().
            default:
                return m_2.h();
        }
    }
}
