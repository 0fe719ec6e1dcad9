/*
 * Draws a Braze card's action button title as a three-argument composable lambda; the scope is
 * ignored and every variant draws the same title.
 */
package app.wrapper

import I0.g3_2
import L0.l
import L0.p_2
import app.cart.ui.CardExtensionsKt
import com.braze.models.cards.Card
import e1.r_2
import kotlin.jvm.internal.Lambda
import m0.c0_2

class ContentCardButtonLambda(@JvmField val card: Card, @JvmField val variant: Int) :
    Lambda<Unit>(3), Function3<c0_2, l, Int, Unit> {

    override fun invoke(scope: c0_2, composer: l, changed: Int) {
        when (variant) {
            0 -> {
                renderTitle(composer, changed)
            }
            1 -> {
                renderTitle(composer, changed)
            }
            else -> {
                renderTitle(composer, changed)
            }
        }
    }

    // Skips when nothing changed; otherwise draws the action button's title.
    private fun renderTitle(composer: l, changed: Int) {
        // Skips drawing via N only when changed masked with 0x51 equals 16 and x() on the composer
        // returns true.
        if ((changed and 0x51) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            // A card without a button title draws an empty string.
            val title = CardExtensionsKt.getActionButtonTitle(card)
            g3_2.b(
                title ?: "", null, r_2.e, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 384, 0, 131066
            )
        }
    }
}
