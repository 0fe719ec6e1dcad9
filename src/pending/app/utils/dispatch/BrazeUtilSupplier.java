/*
 * Holds one index and, on each invoke, makes a fresh call to the static helper that index selects
 * and returns its result as a plain Object. The instance keeps no other state, so it can be
 * invoked any number of times.
 */
package app.utils.dispatch;

import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.j_2;
import com.braze.support.k;

import kotlin.jvm.functions.Function0;

/**
 * One supplier type stands in for many argument-free calls, chosen by index at construction.
 */
public final class BrazeUtilSupplier implements Function0 {
    public final int index;

    /**
     * The index is not range-checked here; an out-of-range value is only noticed at invoke time,
     * where it runs the default call.
     */
    public BrazeUtilSupplier(int index) {
        this.index = index;
    }

    /**
     * Each call returns the helper's result uncast, so the caller must know which type its index
     * yields. For example, new BrazeUtilSupplier(12).invoke() returns StringUtils.a(), and new
     * BrazeUtilSupplier(40).invoke() returns k.b().
     */
    @Override
    public final Object invoke() {
        // Indices 0 to 28 each map to one call. Anything else, including negatives, goes to the
        // default. Reordering cases changes behaviour for every caller that stores an index.
        switch (this.index) {
            case 0:
                return PermissionUtils.a();
            case 1:
                return PermissionUtils.e();
            case 2:
                return PermissionUtils.k();
            case 3:
                return PermissionUtils.j();
            case 4:
                return PermissionUtils.i();
            case 5:
                return PermissionUtils.g();
            case 6:
                return PermissionUtils.c();
            case 7:
                return ReflectionUtils.d();
            case 8:
                return ReflectionUtils.g();
            case 9:
                return ReflectionUtils.a();
            case 10:
                return ReflectionUtils.f();
            case 11:
                return ReflectionUtils.c();
            case 12:
                return StringUtils.a();
            case 13:
                return ValidationUtils.h();
            case 14:
                return ValidationUtils.l();
            case 15:
                return ValidationUtils.j();
            case 16:
                return ValidationUtils.f();
            case 17:
                return ValidationUtils.g();
            case 18:
                return ValidationUtils.d();
            case 19:
                return WebContentUtils.f();
            case 20:
                return WebContentUtils.k();
            case 21:
                return WebContentUtils.d();
            case 22:
                return com.braze.support.c_2.a();
            // Indices 23 to 26 call the same class, but in the method order b, d, c, a, not
            // alphabetical order.
            case 23:
                return com.braze.support.d_2.b();
            case 24:
                return com.braze.support.d_2.d();
            case 25:
                return com.braze.support.d_2.c();
            case 26:
                return com.braze.support.d_2.a();
            case 27:
                // Indices 28 and the default both reach class k, but they call different methods:
                // c for 28 and b for every other value.
                return j_2.a();
            case 28:
                return k.c();
            // Catch-all; index 29 and any unexpected value end up here.
            default:
                return k.b();
        }
    }
}
