/*
 * Shared zero-length long array; loading also runs a LongCollection constructor with 0.
 */
package collections;

public abstract class EmptyLongArrays {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new LongCollection(0);
        EMPTY_LONG_ARRAY = new long[0];
    }
}
