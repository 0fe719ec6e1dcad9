/*
 * Forwards each triggered event into the matching a0_2.a overload, together with the stored a0_2
 * instance, after casting it to the type the id chooses. Five event types are covered: ids 0 to 3
 * each name one, and every other id takes the d_2 branch.
 */
package app.dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.d_2;
import com.braze.events.internal.j_2;
import com.braze.events.internal.k;
import com.braze.events.internal.q_2;
import com.braze.events.internal.r_2;
import com.braze.managers.a0_2;

public final class ManagerEventSubscriber implements IEventSubscriber {
    public final int id;
    public final a0_2 manager;

    public ManagerEventSubscriber(a0_2 manager, int i) {
        this.id = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                // Only the static type of the cast picks the overload, and a payload of any other
                // type throws ClassCastException here.
                a0_2.a(this.manager, (r_2) obj);
                return;
            case 1:
                a0_2.a(this.manager, (q_2) obj);
                return;
            case 2:
                a0_2.a(this.manager, (k) obj);
                return;
            case 3:
                a0_2.a(this.manager, (j_2) obj);
                return;
            default:
                a0_2.a(this.manager, (d_2) obj);
                return;
        }
    }
}
