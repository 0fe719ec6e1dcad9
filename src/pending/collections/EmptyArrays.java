/*
 * Shared zero-length Object array and an EmptySet built with 0.
 */
package collections;

public abstract class EmptyArrays {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final EmptySet EMPTY_SET = new EmptySet(0);
}
