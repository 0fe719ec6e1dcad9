/*
 * Shared zero int; loading runs a PrimitiveCollection constructor with 0.
 */
package collections;

public abstract class PrimitiveDefaults {
    public static final int ZERO_INT = 0;

    static {
        new PrimitiveCollection(0);
    }
}
