/*
 * One method, resolve, produces a value typed as Object from a LoadContinuation.
 */
package dimensions;

import E3.LoadContinuation;

public interface DimensionSource {
    Object resolve(LoadContinuation continuation);
}
