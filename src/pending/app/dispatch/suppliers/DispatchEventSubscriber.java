/*
 * Adapts an IEventSubscriber callback into one of two static f_2.a overloads, chosen by kind.
 */
package app.dispatch.suppliers;

import com.braze.dispatch.f_2;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;

public final class DispatchEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final f_2 dispatcher;

    public DispatchEventSubscriber(f_2 dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Kind 0 casts the event to b0_2 and any other kind casts it to a0_2, so an event of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                f_2.a(this.dispatcher, (b0_2) obj);
                break;
            default:
                f_2.a(this.dispatcher, (a0_2) obj);
                break;
        }
    }
}
