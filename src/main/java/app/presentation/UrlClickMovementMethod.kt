/*
 * Lets a text view hand a tapped link's URL to a callback before the standard link handling. On
 * finger lift, the touch point becomes a text offset and the first URLSpan there is reported. A
 * true answer consumes the event; otherwise LinkMovementMethod handles it.
 */
package app.presentation

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Passes the URL of a tapped link to [onLinkClicked]; the default handling runs unless it returns true.
 */
class UrlClickMovementMethod(private val onLinkClicked: ((String) -> Boolean)?) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }

        var x = event.x.toInt()
        var y = event.y.toInt()

        // Touch coordinates are relative to the view, so padding is subtracted and scroll added to
        // reach layout coordinates.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = buffer.getSpans(off, off, URLSpan::class.java)
        if (link.isNotEmpty()) {
            val clickedUrl = link[0].url
            val shouldStop = onLinkClicked?.invoke(clickedUrl) ?: false
            if (shouldStop) {
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
