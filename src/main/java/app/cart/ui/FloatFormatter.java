/*
 * Formats a float rounded to one decimal place, with fixed strings for NaN and the two infinities.
 */
package app.cart.ui;

public abstract class FloatFormatter {

    public static final String formatFloat(float number) {
        if(Float.isNaN(number)) {
            return "NaN";
        }

        if(Float.isInfinite(number)) {
            return (number < 0) ? "-Infinity" : "Infinity";
        }

        int decimals = Math.max(1, 0);
        float fpower = (float)Math.pow(10.0F, decimals);
        float scaled = number * fpower;
        int roundedInt = (int)scaled;
        // Example: 1.25f scales to 12.5, truncates to 12, and the 0.5 remainder rounds up to 13,
        // giving "1.3".
        float rounded = (scaled - roundedInt >= 0.5F ? roundedInt + 1 : roundedInt) / fpower;

        if(decimals > 0) {
            return String.valueOf(rounded);
        }

        return String.valueOf((int)rounded);
    }
}
