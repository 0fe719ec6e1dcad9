/*
 * Maps a dimension to an int: a FixedSize gives its own value, otherwise the scale's ordinal picks
 * MIN_VALUE for 0, MAX_VALUE for 1, and any higher ordinal throws.
 */
package app.cart.ui;

import graphics.cache.InvalidStateException;

import sizing.FixedSize;
import sizing.ScaleMode;

public abstract class CaptureModeResolver {

    public static final int toIntValue(CartSection dimension, ScaleMode scale) {
        int result;
        
        if((dimension instanceof FixedSize)) {
            return ((FixedSize)dimension).value;
        }

        int ordinal = scale.ordinal();

        if(ordinal >= 2) {
            throw new InvalidStateException(0);
        }

        if(ordinal == 1) {
            result = Integer.MAX_VALUE;

        } else {            
            result = Integer.MIN_VALUE;
        }

        return result;
    }
}
