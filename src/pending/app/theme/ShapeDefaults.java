/*
 * Builds the theme's seven shape constants once, when the class loads: each comes either from
 * e_2.a with one size or from e_2.b with four sizes whose last two are zero.
 */
package app.theme;

import u0.d_2;
import u0.e_2;

public abstract class ShapeDefaults {
    public static final d_2 extraSmallShape;
    public static final d_2 largeShape;
    public static final d_2 largeTopShape;
    public static final d_2 mediumShape;
    public static final d_2 mediumTopShape;
    public static final d_2 smallShape;
    public static final d_2 smallTopShape;

    static {
        largeTopShape = e_2.b(16f, 16f, 0f, 0f);
        largeShape = e_2.a(16f);
        smallShape = e_2.a(4f);
        mediumTopShape = e_2.b(10f, 10f, 0f, 0f);
        mediumShape = e_2.a(10f);
        smallTopShape = e_2.b(5f, 5f, 0f, 0f);
        extraSmallShape = e_2.a(4f);
    }
}
