/*
 * Builds two font families from bundled font resources and fifteen L_2 text styles, then gathers
 * the styles into the single o3_2 that ThemeWrapper passes to D0.a. Every style takes
 * ThemeColors.paletteIndigo as its first argument. Both families are assigned before any style
 * reads them; reordering the static block would hand those styles a null family.
 */
package app.theme;

import H1.L_2;

import I0.o3_2;

import I5.o7_2;

import J5.X2_2;

import L1.A_2;
import L1.u_2;

import ha.m_2;

public abstract class TypographyDefaults {
    public static final L1.m_2 mediumFontFamily;
    public static final L1.m_2 regularFontFamily;
    public static final o3_2 typography;

    static {
        // Each family lists three fonts: one resource id paired with u_2.h and with u_2.i, and a
        // second id paired with u_2.j.
        A_2[] regularFonts = {o7_2.a(2131296257, u_2.h), o7_2.a(2131296257, u_2.i), o7_2.a(2131296256, u_2.j)};
        regularFontFamily = new L1.m_2(m_2.f(regularFonts));
        mediumFontFamily = new L1.m_2(m_2.f(new A_2[]{o7_2.a(2131296260, u_2.h), o7_2.a(2131296260, u_2.i), o7_2.a(2131296259, u_2.j)}));
        long textColor = ThemeColors.paletteIndigo;
        // Styles that pass 0L as their fifth and seventh arguments end with 16777176, while styles
        // that pass X2_2.b and X2_2.c values there end with 16645976. Every style below keeps this
        // pairing.
        L_2 displayLarge = new L_2(textColor, X2_2.c(19), u_2.f, mediumFontFamily, 0L, 0, 0L, null, 16777176);
        L_2 displayMedium = new L_2(textColor, X2_2.c(16), u_2.f, mediumFontFamily, 0L, 0, 0L, null, 16777176);
        L_2 displaySmall = new L_2(textColor, X2_2.c(14), u_2.f, mediumFontFamily, 0L, 0, 0L, null, 16777176);
        L_2 headlineLarge = new L_2(textColor, X2_2.c(24), u_2.f, mediumFontFamily, X2_2.b(0.09d), 0, X2_2.c(29), null, 16645976);
        L_2 headlineMedium = new L_2(textColor, X2_2.c(19), u_2.f, mediumFontFamily, X2_2.b(0.09d), 0, X2_2.c(24), null, 16645976);
        L_2 headlineSmall = new L_2(textColor, X2_2.c(16), u_2.f, mediumFontFamily, X2_2.b(0.09d), 0, X2_2.c(21), null, 16645976);
        L_2 titleLarge = new L_2(textColor, X2_2.c(19), u_2.d, regularFontFamily, X2_2.b(0.1d), 0, X2_2.c(23), null, 16645976);
        L_2 titleMedium = new L_2(textColor, X2_2.c(16), u_2.f, regularFontFamily, X2_2.b(0.1d), 0, X2_2.c(20), null, 16645976);
        L_2 titleSmall = new L_2(textColor, X2_2.c(14), u_2.f, regularFontFamily, X2_2.b(0.1d), 0, X2_2.c(18), null, 16645976);
        L_2 bodyLarge = new L_2(textColor, X2_2.c(16), u_2.c, regularFontFamily, 0L, 0, 0L, null, 16777176);
        L_2 bodyMedium = new L_2(textColor, X2_2.c(14), u_2.c, regularFontFamily, X2_2.b(0.1d), 0, X2_2.c(19), null, 16645976);
        long bodySmallSize = X2_2.c(12);
        long bodySmallLineHeight = X2_2.c(16);
        // bodySmall is the only style that uses 0.4 in X2_2.b; the others use 0.09 or 0.1.
        L_2 bodySmall = new L_2(textColor, bodySmallSize, u_2.c, regularFontFamily, X2_2.b(0.4d), 0, bodySmallLineHeight, null, 16645976);
        L_2 labelLarge = new L_2(textColor, X2_2.c(14), u_2.f, regularFontFamily, 0L, 0, 0L, null, 16777176);
        L_2 labelMedium = new L_2(textColor, X2_2.c(14), u_2.d, regularFontFamily, 0L, 0, 0L, null, 16777176);
        L_2 labelSmall = new L_2(textColor, X2_2.c(12), u_2.d, regularFontFamily, 0L, 0, 0L, null, 16777176);
        // The fifteen styles are positional, so swapping two arguments swaps their roles in the
        // o3_2.
        typography = new o3_2(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
