/*
 * Draws one keypad grid item. It reads the key string at index and passes it to d2_2.a, along with
 * a ManualInputActionLambda for clicks and a ManualInputButtonLambda for the content. Kind 0 pairs
 * action kind 0 with button kind 0; any other kind pairs action kind 1 with button kind 5.
 */
package app.inbound.manual

import I0.d2_2
import app.theme.Dimens
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel

/** Keypad grid item: one button per key. */
class ManualInputItemLambda(
    @JvmField val items: List<*>,
    @JvmField val viewModel: ManualInputViewModel,
    @JvmField val kind: Int,
) : (p0.j_2, Int, L0.l, Int) -> Unit {

    override fun invoke(scope: p0.j_2, index: Int, composer: L0.l, changed: Int) {
        val composerImpl = composer as L0.p_2
        // Worked case: changed 0 with g(scope) and e(index) both false gives dirty 2 or 16 = 18.
        // Since 18 and 0x93 is 18, not 146, shouldCompose is true.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(index)) 32 else 16)
        }
        val shouldCompose = (dirty and 0x93) != 146
        if (composerImpl.K(dirty and 1, shouldCompose)) {
            // Every entry must be a String, or this cast throws ClassCastException.
            val item = items[index] as String
            if (kind == 0) {
                d2_2.a(
                    ManualInputActionLambda(viewModel, item, 0),
                    androidx.compose.foundation.layout.d_2.d(X0.o_2.a, 50), false,
                    u0.e_2.a(Dimens.cornerRadius), null, null, null, null,
                    T0.d_2.b(composerImpl, 1399510512, ManualInputButtonLambda(item, dirty and 0xe, 0)),
                    composerImpl, 805306416, 500,
                )
            } else {
                d2_2.a(
                    ManualInputActionLambda(viewModel, item, 1),
                    androidx.compose.foundation.layout.d_2.d(X0.o_2.a, 50), false,
                    u0.e_2.a(Dimens.cornerRadius), null, null, null, null,
                    T0.d_2.b(composerImpl, 667254100, ManualInputButtonLambda(item, dirty and 0xe, 5)),
                    composerImpl, 805306416, 500,
                )
            }
        } else {
            composerImpl.N()
        }
    }
}
