/*
 * A variant of i_2 that is also a Function0 and adds a no-argument get().
 */
package za;

import kotlin.jvm.functions.Function0;

public interface g_2 extends i_2, Function0 {
    Object get();
}
