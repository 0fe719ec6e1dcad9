/*
 * Draws a horizontal progress line inside a Box. showProgress wraps the caller's modifier with a
 * behavior built from the progress and a 0 to 1 range, then padding and focus, and caches a draw
 * lambda in a composer slot keyed on both colors and the progress; drawBorder turns the fraction
 * into a line across the vertical middle.
 */
package app.checkout.shipping;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.LayoutPaddings;
import app.compose.foundation.ClickableModifier;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.compose.ui.draw.DrawScope;
import app.compose.ui.draw.ProgressLambda;
import app.compose.ui.graphics.Color;
import app.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import app.ui3.DrawBorderLambda;
import app.ui3.ParamsContentLambda;
import app.util.FloatRange;

public abstract class ProgressBarKt {
    public static final void showProgress(final float progress, final Modifier modifier, final long color, final long color2, Composer composer, final int changedFlags) {
        final ComposerImpl presenter = (ComposerImpl) composer;
        presenter.beginGroup(813560399);
        // Only progress and the colors are compared; the modifier's bit comes from changedFlags.
        // With changedFlags 16 and nothing changed, the masked flags are 2|16|128|1024 = 1170, so
        // a skipping composer jumps to the group end.
        if (((changedFlags | (presenter.changed(progress) ? 4 : 2) | (presenter.changed(color) ? 256 : 128)
                | (presenter.changed(color2) ? 2048 : 1024)) & 0x16db) == 1170 && presenter.skipping()) {
            presenter.skipToGroupEnd();
        } else {
            presenter.beginDefaults();
            if ((changedFlags & 1) != 0 && !presenter.defaultsInvalid()) {
                presenter.skipToGroupEnd();
            }
            presenter.endDefaults();
            final FloatRange range = new FloatRange(0f, 1f);
            final Modifier fModifier = ClickableKt.focusable(LayoutPaddings.padding(
                    ClickableModifier.applyBehavior(modifier, true, new ProgressLambda(progress, range, 3)), 240, 4), true, null);
            Color colorKey2 = new Color(color2);
            Float progressKey = progress;
            Color colorKey = new Color(color);
            // Using | instead of || runs all three changed calls on each pass, keeping the
            // composer's checks in the same order.
            boolean changed = presenter.changed(colorKey2) | presenter.changed(progressKey) | presenter.changed(colorKey);
            Object slot = presenter.nextSlot();
            // The cached lambda is rebuilt only on the first pass, when the slot is Empty, or when
            // a key changed.
            if (changed || slot == ComposerCompanion.Empty) {
                DrawBorderLambda drawLambda = new DrawBorderLambda(progress, color2, color);
                presenter.updateSlot(drawLambda);
                slot = drawLambda;
            }
            BoxKt.Box(fModifier, (Function1) slot, presenter, 0);
        }
        final ScopeUpdateScope nextOccurrence = presenter.endGroup();
        // A null scope means nothing can restart this group; otherwise the scope is given a lambda
        // holding the same arguments and flags.
        if (nextOccurrence == null) {
            return;
        }
        nextOccurrence.block = new ParamsContentLambda(progress, modifier, color, color2, changedFlags);
    }

    // Draws a line through the vertical middle, covering the progress fraction from the layout's start edge.
    public static final void drawBorder(final DrawScope $this$drawBorder, final float progress, final long color, final float strokeWidth) {
        // packedSize keeps width as float bits in the high 32 bits and height in the low 32; the y
        // used is half the height.
        final float fWidth = Float.intBitsToFloat((int) ($this$drawBorder.packedSize() >> 32));
        final float fHeight = Float.intBitsToFloat((int) ($this$drawBorder.packedSize() & 0xffffffffL)) / 2;
        final boolean autoMirror = $this$drawBorder.getLayoutDirection() == LayoutDirection.Ltr;
        // For width 200 and progress 0.25, Ltr draws x 0 to 50; otherwise offsetX is 150 and
        // topOffset 200, anchoring the line at the right edge.
        float topOffset = (autoMirror ? progress : 1f) * fWidth;
        float offsetX = (autoMirror ? 0f : 1f - progress) * fWidth;
        // Both points pack x into the high 32 bits and the same y into the low 32, so the line is
        // horizontal.
        DrawScope.drawLine$default($this$drawBorder, color,
                ((long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(fHeight) & 4294967295L),
                ((long) Float.floatToRawIntBits(topOffset) << 32 | Float.floatToRawIntBits(fHeight) & 4294967295L), strokeWidth, 1, null, 480);
    }

}
