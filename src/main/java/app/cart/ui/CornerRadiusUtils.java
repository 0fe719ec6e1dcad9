/*
 * Compares and prints corner radii packed into a long, with the first float's bits in the high 32
 * bits and the second's in the low 32.
 */
package app.cart.ui;

public abstract class CornerRadiusUtils {

    public static final boolean areEqual(long t1, long locked) {
        return t1 == locked;
    }

    public static String cornerRadiusToString(long radius) {
        String elliptical;
        float r0 = Float.intBitsToFloat(((int)(radius >> 32)));
        float r1 = Float.intBitsToFloat(((int)(radius & 0xFFFFFFFFL)));
        // Equal halves print as circular, e.g. packFloats(2f, 2f) gives
        // "CornerRadius.circular(2.0)"; NaN never equals itself, so NaN halves print as
        // elliptical.
        if(r0 == r1) {
            elliptical = "CornerRadius.circular(" + FloatFormatter.formatFloat(Float.intBitsToFloat(((int)(radius >> 32)))) + ")";
        }
        else {
            elliptical = "CornerRadius.elliptical(" + FloatFormatter.formatFloat(Float.intBitsToFloat(((int)(radius >> 32)))) + ", " + FloatFormatter.formatFloat(Float.intBitsToFloat(((int)(radius & 0xFFFFFFFFL)))) + ")";
        }
        
        return elliptical;
    }
}
