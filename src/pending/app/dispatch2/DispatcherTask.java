/*
 * Holds a dispatcher and timestamp so that one static b_2 call can run later; the type set at
 * construction picks which of four methods invoke calls, and invoke returns that call's result.
 */
package app.dispatch2;

import com.braze.requests.framework.b_2;

import kotlin.jvm.functions.Function0;

public final class DispatcherTask implements Function0 {
    public final int type;
    public final b_2 dispatcher;
    public final long timestamp;

    public DispatcherTask(b_2 dispatcher, long timestamp, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.timestamp = timestamp;
    }

    public final Object invoke() {
        // Negative types and types above 2 all reach b_2.a. Every case receives the same
        // dispatcher and timestamp.
        switch (this.type) {
            // The method letters do not follow the type order: type 0 calls b_2.b, and b_2.a is
            // reached only by the default.
            case 0:
                return b_2.b(this.dispatcher, this.timestamp);
            case 1:
                return b_2.d(this.dispatcher, this.timestamp);
            case 2:
                return b_2.c(this.dispatcher, this.timestamp);
            default:
                return b_2.a(this.dispatcher, this.timestamp);
        }
    }
}
