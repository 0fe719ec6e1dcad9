/*
 * Keys by theme and id; equality uses both, and toString prints them.
 */
package graphics.cache

import android.content.res.Resources

internal data class ThemedKey(
    val theme: Resources.Theme,
    val id: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
