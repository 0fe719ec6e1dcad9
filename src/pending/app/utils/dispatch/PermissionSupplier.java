/*
 * Deferred call that passes the stored int to one of five static helpers chosen by index: 0 and 1
 * go to PermissionUtils, 2 and 3 to ValidationUtils, and any other value to k.a. Nothing runs
 * until invoke, and every invoke calls the helper again.
 */
package app.utils.dispatch;

import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.k;

import kotlin.jvm.functions.Function0;

public final class PermissionSupplier implements Function0 {
    public final int index;
    public final int never;

    public PermissionSupplier(int value, int index) {
        this.index = index;
        this.never = value;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PermissionUtils.d(never);
            case 1:
                return PermissionUtils.b(never);
            case 2:
                return ValidationUtils.b(never);
            case 3:
                return ValidationUtils.c(never);
            default:
                return k.a(never);
        }
    }
}
