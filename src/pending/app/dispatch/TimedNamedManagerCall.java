/*
 * Captures a long, an i_2 instance and a String, and passes all three in that order to i_2.a for
 * id 0 or to i_2.b for any other id when invoked.
 */
package app.dispatch;

import com.braze.managers.i_2;
import kotlin.jvm.functions.Function0;

public final class TimedNamedManagerCall implements Function0 {
    public final int id;
    public final i_2 manager;
    public final String name;
    public final long timestamp;

    /**
     * The constructor takes the long, the manager and the string first, with the branch-selecting
     * id as the final parameter.
     */
    public TimedNamedManagerCall(long j, i_2 manager, String str, int i) {
        this.id = i;
        this.timestamp = j;
        this.manager = manager;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        long j = this.timestamp;
        i_2 manager = this.manager;
        String str = this.name;
        switch (i) {
            case 0:
                return i_2.a(j, manager, str);
            default:
                return i_2.b(j, manager, str);
        }
    }
}
