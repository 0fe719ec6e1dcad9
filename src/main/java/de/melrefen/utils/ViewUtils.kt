/*
 * Helpers that read a view's visible rectangle, including after layout, and turn substrings of a
 * TextView into clickable links. getFromObserver returns a value immediately and updates the
 * shared rect field only later, when layout runs. Callers see that later value only by reading
 * ViewUtils.rect afterwards.
 */
package de.melrefen.utils

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

object ViewUtils {

    /**
     * Reading it before getFromObserver assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var rect: Rect

    fun getLocationOnScreen(view: View): Rect {
        val rect = Rect()
        // getLocalVisibleRect fills the rectangle in the view's own coordinates.
        view.getLocalVisibleRect(rect)

        return rect
    }

    fun getFromObserver(parentView: View, chiledView: View) :Rect {
        val vto = parentView.viewTreeObserver
        rect = getLocationOnScreen(chiledView)
        // The listener removes itself on the first layout pass, so it runs once and refreshes rect
        // at that point.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    parentView.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                } else {
                    parentView.viewTreeObserver
                            .removeGlobalOnLayoutListener(this)
                }
                rect = ViewUtils.getLocationOnScreen(chiledView)

            }
        })
        // This is the value from before layout; the listener later replaces the field, not this
        // returned object.
        return rect
    }

    fun makeLinks(textView: TextView, links: Array<String>, clickableSpans: Array<ClickableSpan>) {
        val spannableString = SpannableString(textView.text)
        // Links and spans are paired by index, so clickableSpans needs at least as many entries as
        // links.
        for (i in links.indices) {
            val clickableSpan: ClickableSpan = clickableSpans[i]
            val link = links[i]

            // Only the first occurrence of each link text gets the span.
            val startIndexOfLink = textView.text.toString().indexOf(link)
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.highlightColor = Color.TRANSPARENT // prevent TextView change background when highlight
        // LinkMovementMethod is what routes taps to the clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
