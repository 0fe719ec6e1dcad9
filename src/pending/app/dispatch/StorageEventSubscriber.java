/*
 * Forwards a triggered event to s0_2.a with the stored s0_2 instance, casting it to q_2 for id 0
 * and to t_2 for any other id.
 */
package app.dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.q_2;
import com.braze.events.internal.t_2;
import com.braze.managers.s0_2;

public final class StorageEventSubscriber implements IEventSubscriber {
    public final int id;
    public final s0_2 storage;

    public StorageEventSubscriber(s0_2 storage, int i) {
        this.id = i;
        this.storage = storage;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                // The cast throws ClassCastException when the payload type differs from the one
                // the id selects.
                s0_2.a(this.storage, (q_2) obj);
                return;
            default:
                s0_2.a(this.storage, (t_2) obj);
                return;
        }
    }
}
