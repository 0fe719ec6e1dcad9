/*
 * A Dimension with no value, shared through the UNDEFINED instance; it prints as
 * Dimension.Undefined.
 */
package dimensions;

import J5.Dimension;

public final class UndefinedDimension extends Dimension {

    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
