/*
 * Image view that shows one of two drawables, chosen by an expanded flag. Both drawables are
 * required XML attributes, and a missing one throws NullPointerException while the view is
 * created. Every assignment to isExpanded swaps the image at once through the setter.
 */
package de.melrefen.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.melrefen.R

class ExpansionStatusIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr){
    /**
     * The initializer stores false directly without calling the setter; only later assignments
     * refresh the image.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            updateStatusIndicator()
        }
    val expandingIndicator: Drawable
    val collapsingIndicator: Drawable

    init{
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ExpansionStatusIndicatorView, defStyleAttr, 0
        )
        expandingIndicator = typedArray.getDrawable(
            R.styleable.ExpansionStatusIndicatorView_expandingIndicator
        ) ?: throw NullPointerException("Must set expanding indicator.")
        collapsingIndicator = typedArray.getDrawable(
            R.styleable.ExpansionStatusIndicatorView_collapsingIndicator
        ) ?: throw NullPointerException("Must set collapsing indicator.")

        // Must come after both drawables are assigned, because the setter calls
        // updateStatusIndicator, which reads them.
        isExpanded = typedArray.getBoolean(R.styleable.ExpansionStatusIndicatorView_isExpanded, false)

        typedArray.recycle()
    }

    private fun updateStatusIndicator() {
        // An expanded view shows collapsingIndicator and a collapsed view shows
        // expandingIndicator, so the icon matches what the next toggle would do.
        setImageDrawable(if (isExpanded) collapsingIndicator else expandingIndicator)
    }
}
