/*
 * Deferred call that runs one of nine argument-free static helpers, chosen by what, and returns
 * its result. Values 0 to 7 each pick a fixed helper among n_2, s_2, the trigger action classes
 * and b_2. Any other value, negatives included, falls to com.braze.triggers.config.c_2.b. Nothing
 * runs until invoke, and each invoke calls the helper again.
 */
package app.utils.dispatch;

import com.braze.support.n_2;
import com.braze.support.s_2;
import com.braze.triggers.config.b_2;

import kotlin.jvm.functions.Function0;

public final class TriggerUtilSupplier implements Function0 {
    public final int what;

    public TriggerUtilSupplier(int what) {
        this.what = what;
    }

    @Override
    public final Object invoke() {
        switch (this.what) {
            case 0:
                return n_2.b();
            case 1:
                return n_2.a();
            case 2:
                return s_2.a();
            case 3:
                return com.braze.triggers.actions.c_2.b();
            case 4:
                return com.braze.triggers.actions.c_2.c();
            case 5:
                return com.braze.triggers.actions.c_2.d();
            case 6:
                return com.braze.triggers.actions.f_2.b();
            case 7:
                return b_2.b();
            default:
                return com.braze.triggers.config.c_2.b();
        }
    }
}
