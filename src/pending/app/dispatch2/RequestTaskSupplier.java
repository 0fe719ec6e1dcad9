/*
 * Deferred supplier that pairs an h_2 with a timestamp and, on invoke, hands them to one of five
 * static calls chosen by type: 0 goes to b_2.a, 1 to e_2.a, 2 to g_2.b with the arguments in
 * reversed order, 3 to h_2.a, and any other value to i_2.b.
 */
package app.dispatch2;

import com.braze.requests.framework.b_2;
import com.braze.requests.framework.e_2;
import com.braze.requests.framework.g_2;
import com.braze.requests.framework.h_2;
import com.braze.requests.framework.queue.i_2;

import kotlin.jvm.functions.Function0;

public final class RequestTaskSupplier implements Function0 {
    public final int type;
    public final long timestamp;
    public final h_2 dispatcher;

    /**
     * This constructor fixes type at 2, so invoke always reaches g_2.b.
     */
    public RequestTaskSupplier(long timestamp, h_2 dispatcher) {
        this.type = 2;
        this.timestamp = timestamp;
        this.dispatcher = dispatcher;
    }

    public final Object invoke() {
        switch (this.type) {
            case 0:
                return b_2.a(this.dispatcher, this.timestamp);
            case 1:
                return e_2.a(this.dispatcher, this.timestamp);
            case 2:
                return g_2.b(this.timestamp, this.dispatcher);
            case 3:
                return h_2.a(this.dispatcher, this.timestamp);
            default:
                return i_2.b(this.dispatcher, this.timestamp);
        }
    }

    public RequestTaskSupplier(h_2 dispatcher, long timestamp, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.timestamp = timestamp;
    }
}
