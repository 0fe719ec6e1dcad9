/*
 * Stores an event name, a BrazeProperties object and a selector; invoke() forwards the name and
 * the properties, in that order, to one of three static targets: two on Braze and one in the
 * outgoing event package.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import ta.a_2;

public final class BrazeEventPropertiesCall implements a_2 {
    public final int selector;
    public final String eventName;
    public final BrazeProperties properties;

    public BrazeEventPropertiesCall( String eventName, BrazeProperties properties, int selector) {
        this.selector = selector;
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.m2(eventName, properties);
        case 1: return Braze.c(eventName, properties);
        // Written fully qualified because its simple name would clash with the imported a_2
        // interface; every selector outside 0 and 1 reaches it.
        default: return com.braze.models.outgoing.event.a_2.b(eventName, properties);
        }
    }
}
