/*
 * One-argument function keyed by type. Type 0 hands the timestamp and an h_2 argument to b_2.b,
 * and any other type hands the timestamp and a b_2 argument to g_2.b.
 */
package app.dispatch2;

import com.braze.requests.framework.b_2;
import com.braze.requests.framework.g_2;
import com.braze.requests.framework.h_2;

import kotlin.jvm.functions.Function1;

public final class RequestFunction implements Function1 {
    public final int type;
    public final long timestamp;

    public RequestFunction(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * The argument must match the class its type expects, or the cast throws.
     */
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return b_2.b(this.timestamp, (h_2) obj);
            default:
                return g_2.b(this.timestamp, (b_2) obj);
        }
    }
}
