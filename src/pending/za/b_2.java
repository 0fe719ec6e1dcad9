/*
 * Declares calling a member with positional arguments or a map of arguments, and reading its
 * parameters, return type, type parameters, visibility and modality flags.
 */
package za;

import java.util.List;
import java.util.Map;

public interface b_2 extends KAnnotatedElement {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
