/*
 * Makes an EditText that sets its typeface once during construction, using FontLoader index 3.
 */
package de.melrefen.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import de.melrefen.utils.FontLoader

/**
 * EditText that uses the regular app font
 */
class RobotoRegularEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : EditText(context, attrs, defStyle) {

    init {
        setTypeface()
    }

    private fun setTypeface() {
        // The layout editor skips font loading, and any exception is printed so that construction
        // still finishes with the default typeface.
        try {
            if (!isInEditMode)
                typeface = FontLoader.getTypeface(getContext(), 3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
