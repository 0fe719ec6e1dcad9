/*
 * Pairs a Braze instance with an in-app message event so that invoke() can pass both, instance
 * first, to one of two static Braze methods.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import ta.a_2;

public final class BrazeEventCall implements a_2 {
    public final int selector;
    public final Braze braze;

    public final InAppMessageEvent event;

    public BrazeEventCall(Braze braze, InAppMessageEvent event, int selector) {
        this.selector = selector;
        this.braze = braze;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.p1(braze, event);
        // Any selector other than 0 lands here.
        default: return Braze.q(braze, event);
        }
    }
}
