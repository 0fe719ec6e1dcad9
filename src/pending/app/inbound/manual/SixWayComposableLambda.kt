/*
 * Holds a modifier value and an int and, when invoked, calls one of seven composables with them,
 * chosen by kind. Only the first constructor fixes kind, to 1; the others take it from the caller.
 * Their flagsMask and marker parameters are never read, and neither is the int passed to invoke.
 */
package app.inbound.manual

import androidx.compose.runtime.Composer
import app.cart.ui.OrderScreens
import app.auth.password.AutoScanScreenKt
import password.ScanHintKt
import search.SearchDecorKt
import shipping.OffersSkeleton
import app.auth.password.OrderListFilterKt
import shipping.RetryBannerKt
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls one of seven modifier-only composables again, selected by [kind]. */
class SixWayComposableLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val content: X0.r_2
    val changed: Int

    constructor(flagsMask: Int, changedFlags: Int, modifier: X0.r_2) : super(2) {
        kind = 1
        this.content = modifier
        this.changed = changedFlags
    }

    constructor(modifier: X0.r_2, changedFlags: Int, kind: Int, marker: Byte) : super(2) {
        this.kind = kind
        this.content = modifier
        this.changed = changedFlags
    }

    constructor(modifier: X0.r_2, changedFlags: Int, flagsMask: Int, kind: Int) : super(2) {
        this.kind = kind
        this.content = modifier
        this.changed = changedFlags
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showDivider(content, composer, f)
            }
            1 -> {
                // Kinds 1, 4 and 6 and above pass a fixed value through L0.b_2.A and give changed
                // to the callee as a separate argument. The rest pass changed with bit 0 set, for
                // example 2 becomes 3.
                ScanHintKt.ScanHintRow(L0.b_2.A(1), changed, composer, content)
            }
            2 -> {
                val f = L0.b_2.A(changed or 1)
                OrderScreens.OrdersPlaceholder(content, composer, f)
            }
            3 -> {
                val f = L0.b_2.A(changed or 1)
                SearchDecorKt.SearchDivider(content, composer, f)
            }
            4 -> {
                val f = L0.b_2.A(55)
                RetryBannerKt.RetryBannerIcon(changed, f, composer, content)
            }
            5 -> {
                val f = L0.b_2.A(changed or 1)
                OrderListFilterKt.OrderListFilter(content, composer, f)
            }
            else -> {
                val f = L0.b_2.A(1)
                OffersSkeleton.SkeletonBlock(changed, f, composer, content)
            }
        }
    }
}
