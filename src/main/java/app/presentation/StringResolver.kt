/*
 * Resolves string and plural resources through a Context. Plural forms are chosen by quantity,
 * then filled with the given format arguments.
 */
package app.presentation

import android.content.Context

class StringResolver(private val context: Context) {
    fun getStringResource(stringResId: Int): String {
        return context.getString(stringResId)
    }

    fun formatQuantityString(pluralResId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(pluralResId, quantity, *formatArgs)
    }
}
