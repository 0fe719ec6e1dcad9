/*
 * Wraps one of thirty static calls in a Kotlin Function0, with the target chosen by an integer id
 * fixed at construction, so the call can be passed where a no-argument lambda is expected and run
 * later. The constructor only stores the id, and invoke switches on it and hands back the chosen
 * target's result unchanged. Nothing but the id is kept, so invoke can run any number of times and
 * re-runs the same target each time.
 */
package app.dispatch;

import com.braze.managers.r_2;
import com.braze.managers.s0_2;
import com.braze.managers.s_2;
import com.braze.managers.t0_2;
import com.braze.managers.t_2;
import com.braze.managers.v_2;
import com.braze.managers.y_2;
import com.braze.managers.z_2;
import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.braze.models.a_2;
import com.braze.models.cards.Card;
import com.braze.models.n_2;
import kotlin.jvm.functions.Function0;

/**
 * Picks one of thirty no-argument calls across several classes; ids 0 to 28 are explicit and all
 * others run the default.
 */
public final class ModelStaticCall implements Function0 {
    /**
     * Final and assigned once, so a given instance always reaches the same target; the constructor
     * does no range check on it.
     */
    public final int id;

    public ModelStaticCall(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Renumbering or reordering cases changes which call an existing id reaches, because ids
        // are matched by value, not by name.
        switch (this.id) {
            // Traced example: id 9 returns t_2.a(), and id 24 returns Banner.b().
            case 0:
                return r_2.c();
            case 1:
                return s_2.a();
            case 2:
                return s0_2.h();
            case 3:
                return s0_2.b();
            case 4:
                return s0_2.d();
            case 5:
                return s0_2.e();
            case 6:
                return s0_2.f();
            case 7:
                return s0_2.j();
            case 8:
                return t_2.g();
            case 9:
                return t_2.a();
            case 10:
                return t_2.i();
            case 11:
                return t0_2.a();
            case 12:
                return t0_2.b();
            case 13:
                return t0_2.c();
            case 14:
                return t0_2.d();
            case 15:
                return t0_2.e();
            case 16:
                return t0_2.f();
            case 17:
                return v_2.a();
            case 18:
                return y_2.b();
            case 19:
                return y_2.e();
            case 20:
                return y_2.c();
            case 21:
                return y_2.d();
            case 22:
                return z_2.a();
            case 23:
                return z_2.b();
            case 24:
                return Banner.b();
            case 25:
                return FeatureFlag.b();
            case 26:
                return a_2.a();
            case 27:
                return a_2.b();
            case 28:
                return n_2.b();
            // Ids 29, -1 and Integer.MAX_VALUE all land here and return Card.j(), so a bad id
            // raises no error and cannot be told apart from a deliberate default.
            default:
                return Card.j();
        }
    }
}
