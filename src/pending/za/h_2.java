/*
 * A variant of i_2 that can also be called as a two-argument Function2.
 */
package za;

import kotlin.jvm.functions.Function2;

public interface h_2 extends i_2, Function2 {
}
