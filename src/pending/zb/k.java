/*
 * Runtime-retained annotation with a required string array and an optional flag that defaults to
 * false.
 */
package zb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface k {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
