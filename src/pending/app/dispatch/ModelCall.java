/*
 * Defers one of five static r_2 calls on a stored l value, chosen by id: 0 goes to e, 1 to c, 2 to
 * d, 3 to b, and any other id to a.
 */
package app.dispatch;

import com.braze.managers.r_2;
import com.braze.models.l;
import kotlin.jvm.functions.Function0;

public final class ModelCall implements Function0 {
    public final int id;
    public final l model;

    public ModelCall(l model, int i) {
        this.id = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return r_2.e(this.model);
            case 1:
                return r_2.c(this.model);
            case 2:
                return r_2.d(this.model);
            case 3:
                return r_2.b(this.model);
            default:
                return r_2.a(this.model);
        }
    }
}
