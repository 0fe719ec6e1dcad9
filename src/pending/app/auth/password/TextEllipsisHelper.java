/*
 * Computes horizontal offsets for ellipsized lines of an Android Layout that spill past its edges.
 * Each method measures the kept text up to the ellipsis start and adds the width of an ellipsis
 * character drawn with the given paint. It returns the overflow corrected by the free space, which
 * is halved when the alignment switch map yields 1 and taken whole otherwise. Lines that are not
 * ellipsized, run in the other direction or do not overflow get 0.
 */
package app.auth.password;

import android.graphics.Paint;
import android.text.Layout;

public abstract class TextEllipsisHelper {
    // Offset that brings an ellipsized left-to-right line with a negative left edge back into view.
    public static final float ellipsisOffsetLeft(Layout $this$ellipsisOffsetLeft, int line, Paint paint) {
        float left = $this$ellipsisOffsetLeft.getLineLeft(line);
        I1.j_2 component1 = I1.l.a;
        if ($this$ellipsisOffsetLeft.getEllipsisCount(line) > 0 && $this$ellipsisOffsetLeft.getParagraphDirection(line) == 1 && left < 0.0f) {
            int lineStart = $this$ellipsisOffsetLeft.getLineStart(line);
            // The kept width runs from the line's left edge to the x position of the first
            // ellipsized character.
            float visibleWidth = $this$ellipsisOffsetLeft.getPrimaryHorizontal($this$ellipsisOffsetLeft.getEllipsisStart(line) + lineStart) - left;
            float ellipsizedWidth = paint.measureText("\u2026") + visibleWidth;
            Layout.Alignment paragraphAlignment = $this$ellipsisOffsetLeft.getParagraphAlignment(line);
            float abs;
            float padding;
            if ((paragraphAlignment == null ? -1
                    : K1.d_2.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(left);
                padding = ($this$ellipsisOffsetLeft.getWidth() - ellipsizedWidth) / 2.0f;
            } else {
                abs = Math.abs(left);
                padding = $this$ellipsisOffsetLeft.getWidth() - ellipsizedWidth;
            }
            // Example: width 100, left -20, ellipsis start at x 50 and ellipsis width 10 give 70 +
            // 10 = 80; full padding 20 yields 40, and halved padding 10 yields 30.
            return padding + abs;
        }
        return 0.0f;
    }

    // Offset that brings an ellipsized right-to-left line that overflows the layout width back into view.
    public static final float ellipsisOffsetRight(Layout $this$ellipsisOffsetRight, int line, Paint paint) {
        I1.j_2 component1 = I1.l.a;
        if ($this$ellipsisOffsetRight.getEllipsisCount(line) > 0 && $this$ellipsisOffsetRight.getParagraphDirection(line) == -1 && $this$ellipsisOffsetRight.getWidth() < $this$ellipsisOffsetRight.getLineRight(line)) {
            int lineStart = $this$ellipsisOffsetRight.getLineStart(line);
            float primaryHorizontal = $this$ellipsisOffsetRight.getPrimaryHorizontal($this$ellipsisOffsetRight.getEllipsisStart(line) + lineStart);
            // The kept width here runs from the ellipsis start's x position to the line's right
            // edge.
            float visibleWidth = $this$ellipsisOffsetRight.getLineRight(line) - primaryHorizontal;
            float ellipsizedWidth = paint.measureText("\u2026") + visibleWidth;
            Layout.Alignment paragraphAlignment = $this$ellipsisOffsetRight.getParagraphAlignment(line);
            float overflow;
            float padding;
            if ((paragraphAlignment != null
                    ? K1.d_2.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()] : -1) == 1) {
                overflow = $this$ellipsisOffsetRight.getWidth() - $this$ellipsisOffsetRight.getLineRight(line);
                padding = ($this$ellipsisOffsetRight.getWidth() - ellipsizedWidth) / 2.0f;
            } else {
                overflow = $this$ellipsisOffsetRight.getWidth() - $this$ellipsisOffsetRight.getLineRight(line);
                padding = $this$ellipsisOffsetRight.getWidth() - ellipsizedWidth;
            }
            // Example: width 100, line right 130, ellipsis start at x 60 and ellipsis width 10
            // give 80; overflow -30 minus padding 20 yields -50, or minus 10 yields -40.
            return overflow - padding;
        }
        return 0.0f;
    }
}
