/*
 * Shared zero hash value; loading runs a HashedCollection constructor with 0.
 */
package collections;

public abstract class HashCodeDefaults {
    public static final int ZERO_HASH = 0;

    static {
        new HashedCollection(0);
    }
}
