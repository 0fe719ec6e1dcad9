/*
 * Holds an intent and a Braze instance and, on invoke(), forwards them, intent first, to one of
 * two static Braze methods chosen by the selector.
 */
package app.braze.eldania;

import android.content.Intent;

import com.braze.Braze;

import ta.a_2;

public final class BrazeIntentCall implements a_2 {
    public final int selector;

    public final Intent intent;
    public final Braze braze;

    public BrazeIntentCall(Intent intent, Braze braze, int selector) {
        this.selector = selector;
        this.intent = intent;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.g0(intent, braze);
        // Taken for every selector except 0.
        default: return Braze.m1(intent, braze);
        }
    }
}
