/*
 * Packs two floats' raw bits into one long, f1 high and f2 low.
 */
package app.cart.ui;

public abstract class FloatPackUtils {

    public static final long packFloats(float f1, float f2) {
        long l1 = ((long)Float.floatToRawIntBits(f1)) << 32;
        return l1 | (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
    }
}
