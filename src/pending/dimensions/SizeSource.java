/*
 * A subtype of DimensionSource that adds no methods of its own.
 */
package dimensions;

public interface SizeSource extends DimensionSource {
}
