package app.cart.ui;

public abstract class FloatBitUtils {

    /**
     * The same float bits fill both halves, which gives the same layout that packFloats(value,
     * value) produces.
     */
    public static long floatToRawBits(float value) {
        long value2 = Float.floatToRawIntBits(value);
        long value3 = value2 & 4294967295L;
        long value4 = ((long)Float.floatToRawIntBits(value)) << 32;
        return value4 | value3;
    }
}
