/*
 * Composable lambda of two arguments that draws the given text as one of four titles picked by
 * index: profile title for 0, order title for 1, screen title for 2 and screen subtitle for any
 * other value.
 */
package app.ui.compose

import app.auth.password.ProfileScreens
import app.cart.ui.OrderScreens
import app.navigation2.AppScreens
import kotlin.jvm.internal.Lambda

class RouteContent(
    val text: String,
    changedFlags: Int,
    val index: Int
) : Lambda<Unit>(2), Function2<L0.l, Int, Unit> {

    override fun invoke(
        composer: L0.l,
        changed: Int
    ) {
        when (index) {
            0 -> {
                val flags = L0.b_2.A(1)
                ProfileScreens.ProfileTitle(text, composer, flags)
            }
            1 -> {
                // The order title alone passes 7 to L0.b_2.A, while the other three pass 1.
                val flags = L0.b_2.A(7)
                OrderScreens.OrderTitle(text, composer, flags)
            }
            2 -> {
                val flags = L0.b_2.A(1)
                AppScreens.ScreenTitle(text, composer, flags)
            }
            else -> {
                val flags = L0.b_2.A(1)
                AppScreens.ScreenSubtitle(text, composer, flags)
            }
        }
    }
}
