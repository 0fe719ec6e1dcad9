/*
 * Captures a long and an i_2 instance and, when invoked, hands both to i_2.b for id 0 or to i_2.a
 * for any other id.
 */
package app.dispatch;

import com.braze.managers.i_2;
import kotlin.jvm.functions.Function0;

public final class TimedManagerCall implements Function0 {
    public final int id;
    public final i_2 manager;
    public final long timestamp;

    public TimedManagerCall(long j, i_2 manager, int i) {
        this.id = i;
        this.timestamp = j;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // The long comes first in the argument list of both calls, ahead of the manager.
        long j = this.timestamp;
        i_2 manager = this.manager;
        switch (i) {
            case 0:
                return i_2.b(j, manager);
            default:
                return i_2.a(j, manager);
        }
    }
}
