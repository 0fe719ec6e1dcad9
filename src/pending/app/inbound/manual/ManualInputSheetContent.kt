/*
 * Two-argument composable lambda that, unless the skip check passes, emits d2_2.e with a
 * ClearInputAction for the same view model as its first argument. Variant 0 passes
 * ClearIconContent.instance as content; any other variant passes
 * ManualInputComposables.iconButtonContent with a variant 1 action.
 */
package app.inbound.manual

import I0.d2_2
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import kotlin.jvm.internal.Lambda
import ui.manualinput.ManualInputComposables

class ManualInputSheetContent(val viewModel: ManualInputViewModel, val variant: Int) : Lambda<Unit>(2), Function2<L0.l, Int, Unit> {

    override fun invoke(composer: L0.l, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // A new ClearInputAction is created on each non-skipped call; both action
                    // variants apply the same text field update, so only the content lambda
                    // differs.
                    d2_2.e(ClearInputAction(viewModel, 0), null, false, null, ClearIconContent.instance, composer, 196608, 30)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    d2_2.e(ClearInputAction(viewModel, 1), null, false, null, ManualInputComposables.iconButtonContent, composer, 196608, 30)
                }
            }
        }
    }
}
