/*
 * A variant of i_2 that can also be called as a one-argument Function1.
 */
package za;

import kotlin.jvm.functions.Function1;

public interface f_2 extends i_2, Function1 {
}
