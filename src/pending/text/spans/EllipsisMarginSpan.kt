/*
 * Zero-width leading margin span that, on an ellipsized last line, shifts the canvas horizontally
 * by W6.a plus W6.b for that line.
 */
package text.spans

import I1.l
import I5.W6
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        // Measuring needs both the layout and the paint, so if either is null the shift is
        // skipped.
        if (layout == null || p == null) return
        val line = layout.getLineForOffset(start)
        if (line == layout.lineCount - 1) {
            l.a
            if (layout.getEllipsisCount(line) > 0) {
                val offset = W6.a(layout, line, p) + W6.b(layout, line, p)
                // A zero offset needs no translation.
                if (offset != 0f) c!!.translate(offset, 0f) else return
            }
        }
    }

}
