/*
 * Forwards triggered events into an h_2.a overload together with the stored h_2 instance. Id 0
 * casts to q_2, 1 to c_2, 2 to b_2, 3 to BrazeUserChangeEvent, and any other id to d_2.
 */
package app.dispatch;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.b_2;
import com.braze.events.internal.c_2;
import com.braze.events.internal.d_2;
import com.braze.events.internal.q_2;
import com.braze.managers.h_2;

public final class UserEventSubscriber implements IEventSubscriber {
    public final int id;
    public final h_2 manager;

    public UserEventSubscriber(h_2 manager, int i) {
        this.id = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                h_2.a(this.manager, (q_2) obj);
                return;
            case 1:
                h_2.a(this.manager, (c_2) obj);
                return;
            case 2:
                h_2.a(this.manager, (b_2) obj);
                return;
            case 3:
                // BrazeUserChangeEvent is the only type here that does not come from the internal
                // events package, and a payload of any other type throws ClassCastException.
                h_2.a(this.manager, (BrazeUserChangeEvent) obj);
                return;
            default:
                h_2.a(this.manager, (d_2) obj);
                return;
        }
    }
}
