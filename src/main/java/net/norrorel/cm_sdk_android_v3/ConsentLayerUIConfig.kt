/*
 * Describes how the consent layer is presented: where it sits, what fills the window behind it,
 * its corner rounding, safe-area handling, whether it can be cancelled, orientation and dark mode.
 * Every option has a default, and @JvmOverloads lets Java callers pass leading subsets of them.
 * Both nested types are built through companion members that Java can reach statically.
 */
package net.norrorel.cm_sdk_android_v3

import android.graphics.Color
import androidx.annotation.Keep

@Keep
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.dimmed(Color.BLACK, 0.5f),
    val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false
) {
    @Keep
    sealed class BackgroundStyle {
        @Keep
        data object None : BackgroundStyle()

        @Keep
        class Solid(val color: Int) : BackgroundStyle()

        @Keep
        class Dimmed(val color: Int = Color.BLACK, val alpha: Float = 0.5f) : BackgroundStyle()

        companion object {
            @JvmStatic
            fun none(): BackgroundStyle = None
            @JvmStatic
            fun solid(color: Int): BackgroundStyle = Solid(color)
            @JvmStatic
            fun dimmed(color: Int = Color.BLACK, alpha: Float = 0.5f): BackgroundStyle = Dimmed(color, alpha)
        }
    }

    /**
     * With a private constructor, only the three constants and custom can create instances. value
     * is 0, 1, 2 or 3, and only custom sets width and height. With no equals override, comparisons
     * are by reference, so a custom position never matches a constant.
     */
    @Keep
    class Position private constructor(
        val value: Int,
        val width: Int = 0,
        val height: Int = 0
    ) {
        companion object {
            @JvmField
            val FULL_SCREEN = Position(0)
            @JvmField
            val HALF_SCREEN_TOP = Position(1)
            @JvmField
            val HALF_SCREEN_BOTTOM = Position(2)

            @JvmStatic
            fun custom(width: Int, height: Int) = Position(3, width, height)
        }
    }
}
