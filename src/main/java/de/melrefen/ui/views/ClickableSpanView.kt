/*
 * Text view that shows a plain text, then a separator, then a bold, non-underlined clickable span
 * at the very end. The XML attributes supply the first text and the separator, and
 * setSpannableText rebuilds the content at any later time. Clicks on the span go to the listener
 * set through setSpanTextClickListener, which also installs the movement method that lets the span
 * receive touches.
 */
package de.melrefen.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import de.melrefen.R

class ClickableSpanView @JvmOverloads constructor(
     context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr){
    /**
     * Read when a click happens, not when the span is created, so a listener set after the text is
     * still called.
     */
    private var spanTextClickListener: ((View) -> Unit)? = null
    lateinit var spanSeparator: String

    enum class SpanAlignment{
        START,
        END
    }

    init{
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ClickableSpanView, defStyleAttr, 0
        )
        val plainText = typedArray.getString(R.styleable.ClickableSpanView_plainText) ?: ""
        val spanText = typedArray.getString(R.styleable.ClickableSpanView_spanText)
        // Falls back to a single space when the attribute is missing.
        spanSeparator = typedArray.getString(R.styleable.ClickableSpanView_spanSeparator) ?: " "
        typedArray.recycle()

        setSpannableText(plainText, spanText)
    }

    fun setSpanTextClickListener(listener: (View) -> Unit) {
        spanTextClickListener = listener
        // Without LinkMovementMethod, a ClickableSpan in a TextView does not receive clicks.
        movementMethod = LinkMovementMethod()
    }

    fun setSpannableText(plainText: String, spanText: String?){
        // A null or empty span text shows only the plain text, with no separator and no span.
        if (spanText.isNullOrEmpty()) {
            text = plainText
            return
        }

        val ss = SpannableString("$plainText$spanSeparator$spanText")
        // The span covers the last characters of the string. For example, "Agree" + " " + "Terms"
        // is 11 characters long, so the span runs from 6 to 11.
        val spanStart = ss.length - spanText!!.length
        val spanEnd = ss.length
        val clickableSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                spanTextClickListener?.invoke(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
        }

        ss.setSpan(
            clickableSpan,
            spanStart,
            spanEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = ss
    }
}
