/*
 * Deferred task holding an h_2, a session id, a delay and an untyped payload. invoke routes them
 * to b_2.a with the payload cast to d_2 when type is 0, and otherwise to g_2.a with the payload
 * cast to g_2.
 */
package app.dispatch2;

import com.braze.requests.framework.b_2;
import com.braze.requests.framework.g_2;
import com.braze.requests.framework.h_2;
import com.braze.requests.util.d_2;

import kotlin.jvm.functions.Function0;

public final class RequestPayloadTask implements Function0 {
    public final int type;
    public final h_2 dispatcher;
    public final long sessionId;
    public final long delay;
    public final Object payload;

    public RequestPayloadTask(h_2 dispatcher, long sessionId, long delay, Object payload, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.sessionId = sessionId;
        this.delay = delay;
        this.payload = payload;
    }

    /**
     * Both branches pass the same dispatcher, sessionId and delay; only the target and the payload
     * cast differ, so a mismatched payload fails only when invoke runs.
     */
    public final Object invoke() {
        int type = this.type;
        long delay = this.delay;
        switch (type) {
            case 0:
                d_2 request = (d_2) this.payload;
                return b_2.a(this.dispatcher, this.sessionId, delay, request);
            default:
                Object payload = this.payload;
                return g_2.a(this.dispatcher, this.sessionId, delay, (g_2) payload);
        }
    }
}
