/*
 * TextView that applies the app font returned by FontLoader for index 5 when it is created.
 */
package de.melrefen.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import de.melrefen.utils.FontLoader

class RobotoBoldTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : TextView(context, attrs, defStyle) {

    init {
        try {
            // Skipped in the layout editor; any failure while loading is printed and the default
            // typeface stays.
            if (!isInEditMode)
                typeface = FontLoader.getTypeface(getContext(), 5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
