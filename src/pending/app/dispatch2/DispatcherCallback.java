/*
 * Deferred call over a stored g_2 and timestamp. invoke passes both to g_2.a when type is 0, and
 * to g_2.b for every other type.
 */
package app.dispatch2;

import com.braze.requests.framework.g_2;

import kotlin.jvm.functions.Function0;

public final class DispatcherCallback implements Function0 {
    public final int type;
    public final g_2 dispatcher;
    public final long timestamp;

    public DispatcherCallback(g_2 dispatcher, long timestamp, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.timestamp = timestamp;
    }

    public final Object invoke() {
        switch (this.type) {
            case 0:
                return g_2.a(this.dispatcher, this.timestamp);
            default:
                return g_2.b(this.dispatcher, this.timestamp);
        }
    }
}
