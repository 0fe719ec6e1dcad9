/*
 * Defers a call that takes the stored o_2 event: id 0 calls y_2.a, and any other id calls g_2.a
 * from the requests framework package.
 */
package app.dispatch;

import com.braze.managers.y_2;
import com.braze.requests.framework.g_2;
import kotlin.jvm.functions.Function0;

public final class EventResultCall implements Function0 {
    public final int id;
    public final com.braze.events.internal.o_2 event;

    public EventResultCall(com.braze.events.internal.o_2 event, int i) {
        this.id = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return y_2.a(this.event);
            // Ids such as 1 and 7 both reach this branch.
            default:
                return g_2.a(this.event);
        }
    }
}
