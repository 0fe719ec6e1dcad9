/*
 * Carries an untyped value and passes it to one of six static calls when invoked: id 0 goes to
 * b0_2.a, id 1 to c_2.a, and ids 2 to 4 to d_2.c, d_2.d and d_2.a, while every other id goes to
 * d_2.b.
 */
package app.dispatch;

import com.braze.managers.b0_2;
import com.braze.requests.c_2;
import com.braze.support.d_2;
import kotlin.jvm.functions.Function0;

public final class ObjectCall implements Function0 {
    public final int id;
    public final Object value;

    public ObjectCall(int i, Object obj) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return b0_2.a(this.value);
            case 1:
                return c_2.a(this.value);
            case 2:
                return d_2.c(this.value);
            case 3:
                return d_2.d(this.value);
            case 4:
                return d_2.a(this.value);
            default:
                return d_2.b(this.value);
        }
    }
}
