/*
 * Holds an activity, a Braze instance and a selector, and on invoke() passes the pair, activity
 * first, to one of two static Braze methods.
 */
package app.braze.eldania;

import android.app.Activity;

import com.braze.Braze;

import ta.a_2;

public final class BrazeActivityCall implements a_2 {
    public final int selector;
    public final Activity activity;
    public final Braze braze;

    public BrazeActivityCall(Activity activity, Braze braze, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.y(activity, braze);
        // Every selector except 0, negative values included, takes this branch.
        default: return Braze.Z0(activity, braze);
        }
    }
}
