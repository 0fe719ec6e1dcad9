/*
 * Event subscriber that forwards each triggered event to g_2.a together with the stored g_2. Type
 * 0 casts the event to o_2, and any other type casts it to c_2.
 */
package app.dispatch2;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.dispatchmanager.c_2;
import com.braze.events.internal.o_2;
import com.braze.requests.framework.g_2;

public final class EventSubscriber implements IEventSubscriber {
    public final int type;
    public final g_2 dispatcher;

    public EventSubscriber(g_2 dispatcher, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void trigger(Object event) {
        switch (this.type) {
            case 0:
                g_2.a(this.dispatcher, (o_2) event);
                return;
            default:
                g_2.a(this.dispatcher, (c_2) event);
                return;
        }
    }
}
