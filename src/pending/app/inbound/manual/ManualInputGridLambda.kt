/*
 * Feeds the keypad grid one item per entry of state.keys, passing the count, a key lambda and a
 * T0.c_2-wrapped ManualInputItemLambda to scope.p. Kind 0 asks for item kind 0, and any other kind
 * asks for item kind 1.
 */
package app.inbound.manual

import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import ui.manualinput.ManualInputKeypadState

/** Grid content of the keypad: one item per key. */
class ManualInputGridLambda(
    @JvmField val state: ManualInputKeypadState,
    @JvmField val viewModel: ManualInputViewModel,
    @JvmField val kind: Int,
) : (p0.h_2) -> Unit {

    override fun invoke(scope: p0.h_2) {
        if (kind == 0) {
            val keys = state.keys
            val size = keys.size
            // Key kinds 0 and 10 both reach the null branch of ManualInputItemKeyLambda, so no
            // item gets a key.
            val itemKey = ManualInputItemKeyLambda(0, keys)
            val itemContent = ManualInputItemLambda(keys, viewModel, 0)
            scope.p(size, itemKey, T0.c_2(true, 699646206, itemContent))
        } else {
            val keys = state.keys
            val size = keys.size
            val itemKey = ManualInputItemKeyLambda(10, keys)
            val itemContent = ManualInputItemLambda(keys, viewModel, 1)
            scope.p(size, itemKey, T0.c_2(true, 699646206, itemContent))
        }
    }
}
