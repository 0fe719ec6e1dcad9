/*
 * Wraps a single intent with a selector; invoke() sends it to one of four static methods spread
 * across Braze, BrazeBootReceiver and BrazeFlushPushDeliveryReceiver.
 */
package app.braze.eldania;

import android.content.Intent;

import com.braze.Braze;
import com.braze.BrazeBootReceiver;
import com.braze.BrazeFlushPushDeliveryReceiver;

import ta.a_2;

public final class BrazeIntentReceiverCall implements a_2 {
    public final int selector;

    public final Intent intent;

    public BrazeIntentReceiverCall(Intent intent, int selector) {
        this.selector = selector;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.D2(intent);
        case 1: return BrazeBootReceiver.c(intent);
        case 2: return BrazeBootReceiver.b(intent);
        // Selector 3, and every value outside 0 to 2, comes here.
        default: return BrazeFlushPushDeliveryReceiver.a(intent);
        }
    }
}
