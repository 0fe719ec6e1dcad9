/*
 * Forwards a keypad key's text to the view model's onKeyInput when invoked; kind 0 and every other
 * kind make the same call.
 */
package app.inbound.manual

import de.melrefen.inbound.ui.media.manual.ManualInputViewModel

/** Click actions of the keypad buttons. */
class ManualInputActionLambda(
    @JvmField val viewModel: ManualInputViewModel,
    @JvmField val itemText: String,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.onKeyInput(itemText)
            else -> viewModel.onKeyInput(itemText)
        }
    }
}
