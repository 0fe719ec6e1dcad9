/*
 * Defines the app palette as color longs built once at class load, plus a composable helper that
 * turns the current color scheme and this palette into an a2_2 of four colors. The helper reads
 * the scheme from the composer and builds a default a2_2 on first use, caching it on the scheme.
 * It then picks each of the four colors from a given value, using the cached default only when
 * that value equals 16. ThemeWrapper and TypographyDefaults read these constants from their own
 * static blocks, which forces this class to initialize first.
 */
package app.theme;

import I0.Q_2;
import I0.T_2;
import I0.a2_2;

import L0.l;
import L0.p_2;

import e1.H_2;
import e1.r_2;

public abstract class ThemeColors {
    public static final long paletteAccent;
    public static final long paletteAccentDark;
    public static final long paletteAmber;
    public static final long paletteAqua;
    public static final long paletteAsh;
    public static final long paletteBackground;
    public static final long paletteBlush;
    public static final long paletteBronze;
    public static final long paletteButter;
    public static final long paletteCanvas;
    public static final long paletteCaution;
    public static final long paletteCharcoal;
    public static final long paletteClay;
    public static final long paletteCream;
    public static final long paletteError;
    public static final long paletteFog;
    public static final long paletteForest;
    public static final long paletteGold;
    public static final long paletteGraphite;
    public static final long paletteHighlight;
    public static final long paletteHoney;
    public static final long paletteIndigo;
    public static final long paletteInfo;
    public static final long paletteIvory;
    public static final long paletteLavender;
    public static final long paletteLilac;
    public static final long paletteLinen;
    public static final long paletteMint;
    public static final long paletteMist;
    public static final long paletteMoss;
    public static final long paletteMuted;
    public static final long paletteNavy;
    public static final long paletteOcean;
    public static final long paletteOlive;
    public static final long paletteOnPrimary;
    public static final long paletteOnSurface;
    public static final long paletteOutline;
    public static final long palettePeach;
    public static final long palettePrimary;
    public static final long paletteRose;
    public static final long paletteRust;
    public static final long paletteSage;
    public static final long paletteSand;
    public static final long paletteSecondary;
    public static final long paletteShadow;
    public static final long paletteSilver;
    public static final long paletteSky;
    public static final long paletteSlate;
    public static final long paletteStone;
    public static final long paletteSuccess;
    public static final long paletteSurface;
    public static final long paletteSurfaceTint;
    public static final long paletteTaupe;
    public static final long paletteTeal;
    public static final long paletteTransparent;
    public static final long paletteWarning;
    public static final long paletteWhiteAlt;
    public static final long paletteWhiteSoft;

    static {
        // Seven entries pass this same argument: palettePrimary, paletteSurface, paletteOnSurface,
        // paletteHighlight, paletteCanvas, paletteWhiteAlt and paletteWhiteSoft. They are equal
        // but independent fields, so editing one leaves the others unchanged.
        palettePrimary = H_2.d(4294967295L);
        paletteSecondary = H_2.d(4279834905L);
        paletteSurface = H_2.d(4294967295L);
        paletteBackground = H_2.d(4285032552L);
        // paletteError and paletteOnPrimary share an argument, as do Outline and Accent, Success
        // and AccentDark, Background and Rust, Indigo and Clay, Mint and Ash, Honey and Amber, and
        // Stone and SurfaceTint.
        paletteError = H_2.d(4282018303L);
        paletteOnPrimary = H_2.d(4282018303L);
        paletteOnSurface = H_2.d(4294967295L);
        paletteOutline = H_2.d(4294958264L);
        paletteSuccess = H_2.d(4281079552L);
        paletteWarning = H_2.d(4287189248L);
        paletteHighlight = H_2.d(4294967295L);
        paletteAccent = H_2.d(4294958264L);
        paletteAccentDark = H_2.d(4281079552L);
        paletteMuted = H_2.d(4290386715L);
        paletteCaution = H_2.d(4294957780L);
        paletteCanvas = H_2.d(4294967295L);
        paletteInfo = H_2.d(4282449921L);
        paletteRose = H_2.d(4294835455L);
        paletteTeal = H_2.d(4279966491L);
        paletteWhiteAlt = H_2.d(4294967295L);
        paletteWhiteSoft = H_2.d(4294967295L);
        paletteSand = H_2.d(4292862699L);
        paletteSlate = H_2.d(4282599246L);
        paletteFog = H_2.d(4293585642L);
        paletteStone = H_2.d(4292138196L);
        paletteMist = H_2.d(4293848814L);
        paletteNavy = H_2.d(4281282611L);
        paletteIvory = H_2.d(4294047231L);
        paletteCream = H_2.d(4294572537L);
        paletteIndigo = H_2.d(4281545523L);
        paletteLavender = H_2.d(4288256409L);
        paletteMint = H_2.d(4289374890L);
        paletteGold = H_2.d(4291611852L);
        paletteSilver = H_2.d(4293653497L);
        // paletteTransparent is the only entry built with H_2.c from an int rather than with H_2.d
        // from a long.
        paletteTransparent = H_2.c(0);
        paletteShadow = H_2.d(3204448256L);
        paletteSky = H_2.d(4284135012L);
        paletteBlush = H_2.d(4294958561L);
        paletteSage = H_2.d(4293198108L);
        paletteClay = H_2.d(4281545523L);
        paletteHoney = H_2.d(4291182908L);
        paletteOlive = H_2.d(4284900966L);
        paletteButter = H_2.d(4294962154L);
        paletteAmber = H_2.d(4291182908L);
        paletteOcean = H_2.d(4280255759L);
        paletteLinen = H_2.d(4293918193L);
        paletteForest = H_2.d(4279533637L);
        paletteMoss = H_2.d(4293914607L);
        // paletteSurfaceTint is the unselected color that rememberTextSelectionColors uses unless
        // it equals 16.
        paletteSurfaceTint = H_2.d(4292138196L);
        paletteAsh = H_2.d(4289374890L);
        paletteRust = H_2.d(4285032552L);
        paletteBronze = H_2.d(4292809797L);
        paletteCharcoal = H_2.d(4288217124L);
        paletteLilac = H_2.d(4294965732L);
        palettePeach = H_2.d(4289551361L);
        paletteAqua = H_2.d(4286004745L);
        paletteGraphite = H_2.d(4288322202L);
        paletteTaupe = H_2.d(4281413937L);
    }

    public static final a2_2 rememberTextSelectionColors(l composer) {
        long disabledUnselected;
        p_2 composerImpl = (p_2) composer;
        // This call is paired with p(false) just before the return, so any new return path must
        // also pass through that call.
        composerImpl.U(-805100640);
        // The scheme's f value becomes the selected color unless it equals 16.
        long schemeColor = ((Q_2) composerImpl.k(T_2.a)).f;
        // The single r_2.i value feeds both disabled slots below.
        long unspecified = r_2.i;
        Q_2 colorScheme = (Q_2) composerImpl.k(T_2.a);
        a2_2 defaults = colorScheme.U;
        // 16 marks an unspecified color; such entries fall back to the scheme defaults
        long unspecifiedBits = 16;
        // The defaults are built only when colorScheme.U is null and are then stored back into it,
        // so later calls on the same scheme reuse them. Both disabled defaults come from 0.38f and
        // scheme entry 18, so they are equal.
        if (defaults == null) {
            float tokenValue = K0.p_2.a;
            defaults = colorScheme.U = new a2_2(T_2.c(colorScheme, 26), T_2.c(colorScheme, 19), r_2.b(0.38f, T_2.c(colorScheme, 18)), r_2.b(0.38f, T_2.c(colorScheme, 18)));
        }
        // The literal 16 here is the same value as unspecifiedBits. For example, a schemeColor of
        // 16 yields defaults.a, and any other value is used unchanged.
        long selected = schemeColor == 16 ? defaults.a : schemeColor;
        long unselected = paletteSurfaceTint;
        if (unselected == unspecifiedBits) {
            unselected = defaults.b;
        }
        // Both disabled slots test the same r_2.i, so either both keep it or both fall back, to
        // defaults.c and defaults.d respectively.
        long disabledSelected = unspecified != unspecifiedBits ? unspecified : defaults.c;
        if (unspecified == unspecifiedBits) {
            disabledUnselected = defaults.d;
        } else {
            disabledUnselected = unspecified;
        }
        // Each call returns a new a2_2, filled in the same order as the defaults' a, b, c and d
        // fields.
        a2_2 colors = new a2_2(selected, unselected, disabledSelected, disabledUnselected);
        composerImpl.p(false);
        return colors;
    }
}
