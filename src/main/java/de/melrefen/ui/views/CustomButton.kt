/*
 * Button that takes a typeface from the first attribute of the CustomTextView styleable, reads it
 * as an integer and loads it through FontLoader. The layout editor preview skips this and keeps
 * the default font.
 */
package de.melrefen.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

import de.melrefen.App
import de.melrefen.R
import de.melrefen.utils.FontLoader
import de.melrefen.utils.ObjectUtil

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Button(context, attrs, defStyleAttr){

    init{
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyleAttr, 0)
        try {
            // The value must parse as an Int. Otherwise toInt throws NumberFormatException, which
            // the catch block below handles, and the button keeps its default typeface.
            val cstmFontPath = typedArray.getString(0)
            if (!ObjectUtil.isEmpty(cstmFontPath) && !isInEditMode) {
                val typeface = FontLoader.getTypeface(App.context, cstmFontPath!!.toInt())
                setTypeface(typeface);
            }
        } catch (e: Exception) {
            e.printStackTrace();
        } finally {
            // Runs on both the success path and the failure path, so the typed array is recycled
            // once in every case.
            typedArray.recycle();
        }
    }

}
