/*
 * Composes a switch with padding and a color set built from the current color scheme. It may be
 * skipped when the checked state and the callback are unchanged; otherwise scheme colors are read
 * from the composition local, several are faded and composited over the surface color, and all
 * sixteen colors go into SwitchColors before Switch is called. On the way out the group registers
 * a lambda holding its arguments for a rerun.
 */
package app.checkout.shipping;

import androidx.compose.foundation.layout.LayoutPaddings;
import androidx.compose.material3.SwitchKt;
import app.cart.CartFooterLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.graphics.Color;
import app.compose.ui.graphics.ColorPalette;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.ColorScheme;
import app.navigation.ColorSchemeLocal;
import app.checkout.shipping.SwitchColors;
import app.theme.Dimens;
import app.theme.tokens.SwitchDefaults;

public abstract class SwitchColorsKt {
    public static final void ColoredSwitch(int changedFlags, Composer composer, Modifier modifier, Function1 onCheckedChange, boolean checked) {
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.beginGroup(-291179772);
        // 0x180 always sets bits 7 and 8, whatever changedFlags holds. With changedFlags 0 and
        // nothing changed, flags is 2|16|384 = 402 and 402 & 0x2db = 146, so a skipping composer
        // skips the body.
        int flags = (composerImpl2.changed(checked) ? 4 : 2) | changedFlags | (composerImpl2.changedInstance(onCheckedChange) ? 32 : 16) | 0x180;
        Modifier usedModifier;
        if ((flags & 0x2db) == 146 && composerImpl2.skipping()) {
            composerImpl2.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The padding starts from ModifierCompanion.INSTANCE, and the same companion is later
            // handed to the restart lambda.
            Modifier padding = LayoutPaddings.padding(companion, Dimens.horizontalPadding, Dimens.verticalPadding);
            CompositionLocalKey compositionLocalKey = ColorSchemeLocal.KEY;
            // Each consume call reads the color scheme from ColorSchemeLocal.KEY; primary and
            // onSurface are each read twice.
            long primary = ((ColorScheme) composerImpl2.consume(compositionLocalKey)).primary;
            long secondary = ((ColorScheme) composerImpl2.consume(compositionLocalKey)).secondary;
            long onSurface = ((ColorScheme) composerImpl2.consume(compositionLocalKey)).onSurface;
            long primary2 = ((ColorScheme) composerImpl2.consume(compositionLocalKey)).primary;
            long onSurface2 = ((ColorScheme) composerImpl2.consume(compositionLocalKey)).onSurface;
            long j = Color.UNSPECIFIED;
            float trackAlpha = SwitchDefaults.alpha;
            long color11 = ColorSchemeLocal.colorAt(composerImpl2, 11);
            long color39 = ColorSchemeLocal.colorAt(composerImpl2, 39);
            // Each of these applies an alpha of 1.0, 0.12 or 0.38 to a scheme color picked by
            // index and composites it over the scheme's surface color.
            long solid35 = ColorPalette.compositeOver(Color.withAlpha(1.0f, ColorSchemeLocal.colorAt(composerImpl2, 35)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            long faint18 = ColorPalette.compositeOver(Color.withAlpha(0.12f, ColorSchemeLocal.colorAt(composerImpl2, 18)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            long dim18 = ColorPalette.compositeOver(Color.withAlpha(0.38f, ColorSchemeLocal.colorAt(composerImpl2, 18)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            long dim18b = ColorPalette.compositeOver(Color.withAlpha(0.38f, ColorSchemeLocal.colorAt(composerImpl2, 18)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            long faint39 = ColorPalette.compositeOver(Color.withAlpha(0.12f, ColorSchemeLocal.colorAt(composerImpl2, 39)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            long faint18b = ColorPalette.compositeOver(Color.withAlpha(0.12f, ColorSchemeLocal.colorAt(composerImpl2, 18)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            long dim39 = ColorPalette.compositeOver(Color.withAlpha(0.38f, ColorSchemeLocal.colorAt(composerImpl2, 39)), ((ColorScheme) composerImpl2.consume(compositionLocalKey)).surface);
            // Color.UNSPECIFIED goes in as the third and eleventh colors; flags & 0x7e keeps bits
            // 1 to 6, so 402 passes on 18.
            SwitchKt.Switch(checked, onCheckedChange, padding, false,
                    new SwitchColors(primary, secondary, j, color11, onSurface, primary2, onSurface2, color39, solid35, faint18, j, dim18, dim18b, faint39, faint18b, dim39), composerImpl2, flags & 0x7e);
            usedModifier = companion;
        }
        ScopeUpdateScope endGroup = composerImpl2.endGroup();
        // A null scope means no restart; otherwise CartFooterLambda keeps checked, the callback,
        // the modifier used and changedFlags.
        if (endGroup == null) {
            return;
        }
        endGroup.block = new CartFooterLambda(checked, onCheckedChange, usedModifier, changedFlags);
    }
}
