/*
 * An event subscriber that forwards each triggered event to a y_2.a overload, together with the
 * stored y_2 instance. The id chosen at construction decides which event type the payload is cast
 * to, and so which overload runs.
 */
package app.dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;
import com.braze.events.internal.h_2;
import com.braze.events.internal.o_2;
import com.braze.managers.y_2;

public final class ContentEventSubscriber implements IEventSubscriber {
    public final int id;
    public final y_2 manager;

    public ContentEventSubscriber(y_2 manager, int i) {
        this.id = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                // The payload must match the type the id selects: a different type throws
                // ClassCastException, while null passes the cast.
                y_2.a(this.manager, (a0_2) obj);
                return;
            case 1:
                y_2.a(this.manager, (b0_2) obj);
                return;
            case 2:
                y_2.a(this.manager, (o_2) obj);
                return;
            default:
                y_2.a(this.manager, (h_2) obj);
                return;
        }
    }
}
