/*
 * Bundles a Braze instance, a text string and two extra values, and invoke() forwards them to one
 * of two static Braze methods. The constructor used decides both the selector and the kind of the
 * extra values. The order of the leading arguments differs between the targets.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import ta.a_2;

public final class BrazeStringPropertiesCall implements a_2 {
    public final int selector;
    public final Braze braze;

    public final String text;
    // Two strings for selector 0, two BrazeProperties otherwise.
    public final Object first;
    public final Object second;

    public BrazeStringPropertiesCall(Braze braze, String text, BrazeProperties properties1, BrazeProperties properties2) {
        this.selector = 1;
        this.braze = braze;

        this.text = text;
        this.first = properties1;
        this.second = properties2;
    }

    public BrazeStringPropertiesCall(String text, Braze braze, String string, String string1) {
        this.selector = 0;
        this.braze = braze;

        this.text = text;
        this.first = string;
        this.second = string1;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        // Selector 0 passes text before braze.
        case 0: return Braze.U1(text, braze, (String) first, (String) second);
        // Selector 1, set by the first constructor; here braze goes first, unlike the call above.
        default: return Braze.V2(braze, text, (BrazeProperties) first, (BrazeProperties) second);
        }
    }
}
