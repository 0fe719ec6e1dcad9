/*
 * Runtime-retained annotation without members, so only whether it is present can be read.
 */
package zb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface l {
}
