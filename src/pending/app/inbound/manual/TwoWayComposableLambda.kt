/*
 * Stores a checkout state, a flag, a ScanViewModelAction, BrandSearchArgs and changed. On invoke
 * it passes them unchanged to one of two composables, together with the composer and changed or 1
 * run through L0.b_2.A. Despite their names, scope holds the CheckoutState and callback holds the
 * BrandSearchArgs.
 */
package app.inbound.manual

import androidx.compose.runtime.Composer
import checkout.CheckoutState
import navigation.BrandSearchArgs
import app.auth.password.AutoScanScreenKt
import screens.ScanViewModelAction
import kotlin.jvm.internal.Lambda

/** Restart lambda for the two checkout state composables of [AutoScanScreenKt]. */
class TwoWayComposableLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val scope: CheckoutState
    val enabled: Boolean
    val state: ScanViewModelAction
    val callback: BrandSearchArgs
    val changed: Int

    /**
     * The modifier argument is not stored. This constructor fixes kind 1, which sends invoke to
     * showStateSection.
     */
    constructor(
        modifier: X0.r_2,
        checkoutState: CheckoutState,
        isEnabled: Boolean,
        action: ScanViewModelAction,
        args: BrandSearchArgs,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        this.scope = checkoutState
        this.enabled = isEnabled
        this.state = action
        this.callback = args
        this.changed = changedFlags
    }

    constructor(
        checkoutState: CheckoutState,
        isEnabled: Boolean,
        action: ScanViewModelAction,
        args: BrandSearchArgs,
        changedFlags: Int,
    ) : super(2) {
        // Kind 0 routes invoke to showStateContent.
        kind = 0
        this.scope = checkoutState
        this.enabled = isEnabled
        this.state = action
        this.callback = args
        this.changed = changedFlags
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showStateContent(scope, enabled, state, callback, composer, f)
            }
            else -> {
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showStateSection(scope, enabled, state, callback, composer, f)
            }
        }
    }
}
