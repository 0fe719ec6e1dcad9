/*
 * TextView that sets its typeface from FontLoader index 4 once, while it is being constructed.
 */
package de.melrefen.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import de.melrefen.utils.FontLoader

class RobotoLightTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : TextView(context, attrs, defStyle) {

    init {
        setTypeface()
    }

    private fun setTypeface() {
        // A loading failure is only printed, so the view still works with the default typeface;
        // the layout editor skips loading.
        try {
            if (!isInEditMode)
                typeface = FontLoader.getTypeface(getContext(), 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
