/*
 * Restartable wrapper that calls StepHeader again with its captured modifier, index and selected
 * index, passing the stored flags with the lowest bit set and flags as given.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.ui.StepHeader

class TutorialIndicatorLambda(
    val modifier: Modifier,
    val index: Int,
    val selectedIndex: Int,
    val changed: Int,
    val flags: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, changed: Int?) {
        StepHeader(modifier, index, selectedIndex, (composer as Composer), updateChangedFlags(this.changed or 1), flags)
    }
}
