/*
 * Copies one float's raw bit pattern into both 32-bit halves of a long; the mask drops the sign
 * extension from widening.
 */
package app.cart.ui;

public abstract class FloatBitUtils {

    public static long floatToRawBits(float value) {
        long bits = Float.floatToRawIntBits(value);
        long lowHalf = bits & 4294967295L;
        long highHalf = ((long)Float.floatToRawIntBits(value)) << 32;
        return highHalf | lowHalf;
    }
}
