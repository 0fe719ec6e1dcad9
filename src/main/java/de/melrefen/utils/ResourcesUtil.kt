/*
 * Each getter resolves a resource id through App.context when called, so results follow that
 * context's current configuration; getCurrentLocal only forwards to LanguageUtil.
 */
package de.melrefen.utils

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import de.melrefen.App
import java.util.Locale

/**
 * Reads strings, drawables and colours from the application context, so callers need no
 * Context of their own.
 */
object ResourcesUtil {

    const val LOLLIPOP = Build.VERSION_CODES.LOLLIPOP

    fun getString(id: Int): String = App.context.getString(id)

    /**
     * Nullable because ContextCompat.getDrawable can return null.
     */
    fun getDrawableById(id: Int): Drawable? = ContextCompat.getDrawable(App.context, id)

    fun getColor(id: Int): Int = ContextCompat.getColor(App.context, id)

    fun getCurrentLocal(): Locale = LanguageUtil.getCurrentLocal()
}
