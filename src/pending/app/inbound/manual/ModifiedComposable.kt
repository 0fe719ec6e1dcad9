/*
 * Holds a modifier and text and forwards them to one of two imported composables when invoked. The
 * first constructor sets variant 0, which calls showBulletItem with L0.b_2.A(7); the second sets
 * variant 1, which calls showEmptyState with L0.b_2.A(385).
 */
package app.inbound.manual

import app.auth.password.showBulletItem
import app.checkout.shipping.showEmptyState
import kotlin.jvm.internal.Lambda

class ModifiedComposable : Lambda<Unit>, Function2<L0.l, Int, Unit> {

    val variant: Int

    val modifier: X0.r_2

    val text: String

    constructor(modifier: X0.r_2, text: String, changed: Int) : super(2) {
        this.variant = 0
        this.modifier = modifier
        this.text = text
    }

    /**
     * Only parameter order distinguishes this constructor from the one above, so swapping the
     * arguments at a call site switches which composable is shown.
     */
    constructor(text: String, modifier: X0.r_2, changed: Int) : super(2) {
        this.variant = 1
        this.text = text
        this.modifier = modifier
    }

    // Re-invokes the composable with updated change flags when its scope restarts
    override fun invoke(composer: L0.l, changed: Int) {
        when (variant) {
            0 -> {
                val flags = L0.b_2.A(7)
                showBulletItem(flags, composer, modifier, text)
            }
            else -> showEmptyState(L0.b_2.A(385), composer, modifier, text)
        }
    }
}
