/*
 * Replacement span that draws nothing and measures zero wide. It copies the paint's font metrics
 * into the line metrics and stretches ascent to cover its height. getSize must run before
 * getFontMetrics or getHeight, since it fills the lateinit metrics and sets laidOut.
 */
package text.spans

import N1.SpanChecks
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    private lateinit var fontMetrics: Paint.FontMetricsInt
    private var laidOut = false
    private var width = 0
    private var height = 0
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.getFontMetricsInt()
        // Ascent is negative above the baseline, so descent must exceed it for the line height to
        // be positive.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            SpanChecks.fail("Invalid fontMetrics: line height can not be negative.")
        }
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        if (fm != null) {
            fm.ascent = getFontMetrics().ascent
            fm.descent = getFontMetrics().descent
            fm.leading = getFontMetrics().leading
            // Lifts ascent to -height when the line is shorter. With height 0 and ascent -12, the
            // test -12 > 0 fails and ascent stays.
            if (fm.ascent > -getHeight()) {
                fm.ascent = -getHeight()
            }
            fm.top = min(getFontMetrics().top, fm.ascent)
            fm.bottom = max(getFontMetrics().bottom, fm.descent)
        }
        if (!laidOut) {
            SpanChecks.check("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    fun getFontMetrics(): Paint.FontMetricsInt {
        return fontMetrics
    }

    fun getHeight(): Int {
        if (!laidOut) {
            SpanChecks.check("PlaceholderSpan is not laid out yet.")
        }
        return height
    }
}
