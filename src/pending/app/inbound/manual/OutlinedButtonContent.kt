/*
 * Three-argument composable content that shows the cancel-button string resource as text in color
 * e1.r_2.e. Emission is skipped when the masked flags equal 16 and x() returns true.
 */
package app.inbound.manual

import I0.g3_2
import I5.L0_2
import de.melrefen.inbound.R
import kotlin.jvm.internal.Lambda

class OutlinedButtonContent(arity: Int) : Lambda<Unit>(arity), Function3<m0.c0_2, L0.l, Int, Unit> {

    override fun invoke(scope: m0.c0_2, composer: L0.l, changed: Int) {
        // For example, changed = 16 gives 16 and 0x51 = 16 and can skip, while changed = 17 gives
        // 17 and always draws.
        if ((changed and 0x51) == 16 && (composer as L0.p_2).x()) {
            (composer as L0.p_2).N()
        } else {
            g3_2.b(L0_2.b(composer, R.string.inbound_manual_button_cancel), null, e1.r_2.e, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    384, 0, 131066)
        }
    }

    companion object {
        @JvmField
        val instance = OutlinedButtonContent(3)
    }
}
