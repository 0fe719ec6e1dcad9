/*
 * Forwards triggered events into the m_2.a overload for s_2, u_2 or v_2, passing the stored m_2
 * instance: id 0 picks s_2, id 1 picks u_2, and any other id picks v_2.
 */
package app.dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.s_2;
import com.braze.events.internal.u_2;
import com.braze.events.internal.v_2;
import com.braze.managers.m_2;

public final class SessionEventSubscriber implements IEventSubscriber {
    public final int id;
    public final m_2 manager;

    public SessionEventSubscriber(m_2 manager, int i) {
        this.id = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                // A payload not of the chosen type throws ClassCastException before m_2 is
                // reached.
                m_2.a(this.manager, (s_2) obj);
                return;
            case 1:
                m_2.a(this.manager, (u_2) obj);
                return;
            default:
                m_2.a(this.manager, (v_2) obj);
                return;
        }
    }
}
