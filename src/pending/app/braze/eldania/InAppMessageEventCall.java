/*
 * Keeps an in-app message event and a selector; invoke() hands the event to one of two static
 * Braze methods, the first for selector 0 and the second for any other value.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import ta.a_2;

public final class InAppMessageEventCall implements a_2 {
    public final int selector;
    public final InAppMessageEvent event;

    public InAppMessageEventCall(InAppMessageEvent event, int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.t1(event);
        default: return Braze.c0(event);
        }
    }
}
