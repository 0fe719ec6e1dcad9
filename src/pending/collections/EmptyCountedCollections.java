/*
 * Shared zero count; loading the class runs a CountedCollection constructor with 0.
 */
package collections;

public abstract class EmptyCountedCollections {
    public static final int ZERO_COUNT = 0;

    static {
        new CountedCollection(0);
    }
}
