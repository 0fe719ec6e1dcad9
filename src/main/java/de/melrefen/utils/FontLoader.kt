/*
 * Loads custom typefaces from assets on first request and caches them in an array. Each constant
 * is an index into both fonts and fontPath, so the constants must follow the path order.
 */
package de.melrefen.utils

import android.content.Context
import android.graphics.Typeface

object FontLoader {

    private val NUM_OF_CUSTOM_FONTS = 6

    private val fonts = arrayOfNulls<Typeface>(NUM_OF_CUSTOM_FONTS)

    private val fontPath = arrayOf(
        "fonts/calibril.ttf", "fonts/calibrib.ttf",
        "fonts/robotob.ttf", "fonts/roboto.ttf",
        "fonts/robotol.ttf", "fonts/roboto_medium.ttf"
    )

    const val CALIBRI_LIGHT = 0
    const val CALIBRI_BOLD = 1

    const val ROBOTO_BOLD = 2
    const val ROBOTO_REGULAR = 3
    const val ROBOTO_LIGHT = 4
    const val ROBOTO_MEDIUM = 5

    fun getTypeface(context: Context, fontIdentifier: Int): Typeface? {
        // A failed load returns null and leaves the slot empty, so the next call tries again. An
        // identifier outside 0..5 throws.
        if (fonts[fontIdentifier] == null) {
            try {
                fonts[fontIdentifier] =
                    Typeface.createFromAsset(context.assets, fontPath[fontIdentifier])
            } catch (e: Exception) {
                return null
            }

        }
        return fonts[fontIdentifier]
    }

    fun getFontPath(position: Int): String {
        return fontPath[position]
    }
}
