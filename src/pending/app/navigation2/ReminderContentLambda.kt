/*
 * Composable content callback whose constructor fixes a private mode: the three-argument
 * constructor sets id 0 and renders AppScreens.MediaScanScreen, the four-argument one sets id 1
 * and renders AppScreens.ReminderDetailScreen. Both pass the captured size and cart type, and
 * derive the change value from the captured flags rather than the invoked changed argument.
 */
package app.navigation2

import app.cart.CartType
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel

class ReminderContentLambda private constructor(
    val id: Int,
    val size: d3.C_2,
    val navController: CartType,
    val changedFlags: Int,
) : Function2<L0.l, Int, Unit> {
    constructor(
        changedFlags: Int,
        navController: CartType,
        size: d3.C_2,
    ) : this(0, size, navController, changedFlags)

    constructor(
        size: d3.C_2,
        navController: CartType,
        model: ReminderViewModel,
        changedFlags: Int,
    ) : this(1, size, navController, changedFlags)

    override fun invoke(
        composer: L0.l,
        changed: Int,
    ) {
        var changed = changed
        when (id) {
            0 -> {
                // The incoming changed value is overwritten; bit 0 of changedFlags is forced on
                // before L0.b_2.A, e.g. flags 6 become 7.
                changed =
                    L0.b_2.A(
                        changedFlags or 1,
                    )
                AppScreens.MediaScanScreen(size, navController, composer, changed)
            }
            else -> {
                changed =
                    L0.b_2.A(
                        changedFlags or 1,
                    )
                AppScreens.ReminderDetailScreen(size, navController, composer, changed)
            }
        }
    }
}
