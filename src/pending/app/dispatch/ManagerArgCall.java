/*
 * Binds a d_2 instance to six static helpers spread over f_2, g_2 and h_2, one of which is picked
 * by id when invoke() runs.
 */
package app.dispatch;

import com.braze.managers.d_2;
import com.braze.managers.f_2;
import com.braze.managers.g_2;
import com.braze.managers.h_2;
import kotlin.jvm.functions.Function0;

public final class ManagerArgCall implements Function0 {
    public final int id;
    public final d_2 manager;

    public ManagerArgCall(d_2 manager, int i) {
        this.id = i;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return f_2.a(this.manager);
            case 1:
                return f_2.b(this.manager);
            // Ids 2 and 3 call g_2.c and then g_2.b, so the id order does not follow the letter
            // order of the method names.
            case 2:
                return g_2.c(this.manager);
            case 3:
                return g_2.b(this.manager);
            case 4:
                return h_2.a(this.manager);
            default:
                return h_2.b(this.manager);
        }
    }
}
