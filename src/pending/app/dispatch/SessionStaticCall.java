/*
 * Defers one of thirty no-argument static calls behind Kotlin's Function0, with the target picked
 * by an id given to the constructor. invoke does the whole job in one switch and returns the
 * target's result as is. The only state is the final id, so repeated invokes repeat the same call.
 */
package app.dispatch;

import com.braze.managers.m_2;
import com.braze.managers.n0_2;
import com.braze.managers.n_2;
import com.braze.managers.o_2;
import com.braze.managers.p_2;
import com.braze.managers.q_2;
import com.braze.managers.r_2;
import kotlin.jvm.functions.Function0;

/**
 * Selects one of thirty no-argument calls by id; unmatched ids, including out-of-range ones, all
 * run the default.
 */
public final class SessionStaticCall implements Function0 {
    /**
     * Never changes after construction; any int is accepted, and out-of-range values simply reach
     * the default.
     */
    public final int id;

    public SessionStaticCall(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids are contiguous from 0 to 28 and grouped by target class, so a new case belongs at
        // the end to keep existing ids stable.
        switch (this.id) {
            // Ids 0 to 18 all go to m_2, ids 19 and 20 to n_2, and ids 26 onward, default
            // included, to r_2.
            case 0:
                return m_2.B();
            case 1:
                return m_2.s();
            case 2:
                return m_2.t();
            case 3:
                return m_2.v();
            case 4:
                return m_2.D();
            case 5:
                return m_2.e();
            case 6:
                return m_2.b();
            case 7:
                return m_2.y();
            case 8:
                return m_2.c();
            case 9:
                return m_2.x();
            case 10:
                return m_2.i();
            case 11:
                return m_2.j();
            case 12:
                return m_2.E();
            case 13:
                return m_2.a();
            case 14:
                return m_2.p();
            case 15:
                return m_2.q();
            case 16:
                return m_2.k();
            case 17:
                return m_2.l();
            case 18:
                return m_2.m();
            case 19:
                return n_2.c();
            case 20:
                return n_2.d();
            case 21:
                return n0_2.a();
            case 22:
                return n0_2.b();
            case 23:
                return o_2.a();
            case 24:
                return p_2.a();
            case 25:
                return q_2.a();
            case 26:
                return r_2.e();
            case 27:
                return r_2.m();
            case 28:
                return r_2.j();
            // For example, id 29 and id -5 both call r_2.b(), the same class as ids 26 to 28 but a
            // different method.
            default:
                return r_2.b();
        }
    }
}
