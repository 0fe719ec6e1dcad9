/*
 * Restartable wrapper that calls PageIndicator again with the icon, modifier, flags, colors and
 * size it captured, so the indicator can be recomposed on its own.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.ui.PageIndicator

class TutorialContentLambda(
        val iconRes: Int,
        val modifier: Modifier,
        val flags: Int,
        val background: Long,
        val contentColor: Long,
        val width: Float,
        val height: Float,
        val changed: Int,
        val extraChanged: Int
    ) : Function2<Composer?, Int?, Unit> {
        override fun invoke(composer: Composer?, changed: Int?) {
            // The changed argument is ignored; the stored flags go on with the lowest bit set, and
            // extraChanged unchanged.
            PageIndicator(
                iconRes, modifier, flags, background, contentColor, width, height, (composer as Composer),
                updateChangedFlags(this.changed or 1),
                extraChanged
            )
        }
    }
