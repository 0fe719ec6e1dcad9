/*
 * Wraps composable content in the app theme. It builds one Q_2 from the ThemeColors palette at
 * class load, and ThemeContent passes that Q_2, TypographyDefaults.typography and the caller's
 * lambda to D0.a.
 */
package app.theme;

import I0.D0;
import I0.I_2;
import I0.Q_2;
import I0.T_2;
import I0.o3_2;

import L0.l;
import L0.p_2;
import L0.r0_2;

public abstract class ThemeWrapper {
    public static final Q_2 defaultTextStyle;

    static {
        // The 28 palette colors are positional, so moving one changes which slot of the Q_2 it
        // fills.
        defaultTextStyle = T_2.e(ThemeColors.palettePrimary, ThemeColors.paletteSecondary, ThemeColors.paletteSurface, ThemeColors.paletteBackground, ThemeColors.paletteError, ThemeColors.paletteOnSurface, ThemeColors.paletteOutline, ThemeColors.paletteSuccess, ThemeColors.paletteWarning, ThemeColors.paletteHighlight, ThemeColors.paletteAccent, ThemeColors.paletteAccentDark, ThemeColors.paletteRose, ThemeColors.paletteTeal, ThemeColors.paletteWhiteAlt, ThemeColors.paletteWhiteSoft, ThemeColors.paletteSand, ThemeColors.paletteSlate, ThemeColors.paletteNavy, ThemeColors.paletteMist, ThemeColors.paletteMuted, ThemeColors.paletteCanvas, ThemeColors.paletteCaution, ThemeColors.paletteInfo, ThemeColors.paletteFog, ThemeColors.paletteStone, ThemeColors.paletteCream, ThemeColors.paletteIvory, 1879572496, 14);
    }

    public static final void ThemeContent(T0.c_2 composableLambda, l composer, int changed) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.V(1223223224);
        // The body is skipped only when changed & 11 equals 2 and x() returns true. For example,
        // changed 3 gives 3, so D0.a runs.
        if ((changed & 11) != 2 || !composerImpl.x()) {
            o3_2 typography = TypographyDefaults.typography;
            D0.a(defaultTextStyle, null, typography, composableLambda, composerImpl, 3462);
        } else {
            composerImpl.N();
        }
        r0_2 scope = composerImpl.r();
        // When r() returns a scope, its d field receives an I_2 holding the same lambda and
        // changed value.
        if (scope != null) {
            scope.d = new I_2(composableLambda, changed, 3);
        }
    }
}
