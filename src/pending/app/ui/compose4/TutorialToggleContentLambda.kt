/*
 * Restartable wrapper that calls IndicatorDot again with its captured state, modifier, offsets and
 * colors.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.ui.IndicatorDot

class TutorialToggleContentLambda(
    val enabled: Boolean,
    val modifier: Modifier,
    val startOffset: Float,
    val endOffset: Float,
    val color: Long,
    val borderColor: Long,
    val changed: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, changed: Int?) {
        // The changed argument is ignored; the stored flags go on with the lowest bit set.
        IndicatorDot(
            enabled, modifier, startOffset, endOffset, color, borderColor, (composer as Composer),
            updateChangedFlags(this.changed or 1)
        )
    }
}
