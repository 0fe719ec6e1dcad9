/*
 * Binds an m_2 instance to one of three static m_2 helpers run on invoke(): id 0 calls c, id 1
 * calls a, and any other id calls b.
 */
package app.dispatch;

import com.braze.managers.m_2;
import kotlin.jvm.functions.Function0;

public final class SessionManagerCall implements Function0 {
    public final int id;
    public final m_2 manager;

    public SessionManagerCall(m_2 manager, int i) {
        this.id = i;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return m_2.c(this.manager);
            case 1:
                return m_2.a(this.manager);
            default:
                return m_2.b(this.manager);
        }
    }
}
