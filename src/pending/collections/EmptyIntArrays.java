/*
 * Shared zero-length int array; loading also runs an IntCollection constructor with 0.
 */
package collections;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY_INT_ARRAY;

    static {
        new IntCollection(0);
        EMPTY_INT_ARRAY = new int[0];
    }
}
