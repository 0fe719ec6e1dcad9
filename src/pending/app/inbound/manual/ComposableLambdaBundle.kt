/*
 * Holds the arguments of one of seven composable calls and, when invoked with a Composer and an
 * int, makes that call again with them. Each constructor fixes kind and writes its arguments into
 * the shared slots content, secondary, third, fourth and flag, in an order chosen per kind. invoke
 * reads the same slots back with casts, in the callee's parameter order. The int argument of
 * invoke is never read; the flags passed on come from changed. Kind 5 alone forwards a fixed value
 * through L0.b_2.A and passes changed as an extra trailing argument.
 */
package app.inbound.manual

import androidx.compose.runtime.Composer
import app.ui.layoutlambdas.ChipKt
import chips.ChipModel
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel
import navigation.BrandSearchArgs
import app.navigation2.NavigationAction
import app.orders.model.OrderType
import app.auth.password.AutoScanScreenKt
import app.auth.password.ScanScreenKt
import routes.AppScreens
import scaffold.ScaffoldViewModelAction
import screens.ScanViewModelAction
import app.checkout.shipping.ButtonComposables
import app.checkout.shipping.TitledCardLayout
import app.fashion.size.Gender2
import androidx.compose.foundation.gestures.Orientation
import orderdetails.ui.Url
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls one of seven composables again with the captured arguments.
 * [kind] selects the composable; [changed] holds its changed flags (for kind 5 the default mask).
 */
class ComposableLambdaBundle : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: the first six set 0 to 5 and the last sets 6. invoke sends any
     * value other than 0 to 5 to ReminderContent.
     */
    val kind: Int
    /**
     * Untyped positional slot, like secondary, third and fourth. What it holds depends on kind, so
     * a constructor and its invoke branch must agree, or the cast in invoke throws
     * ClassCastException.
     */
    val content: Any?
    val secondary: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * Flags forwarded to the callee. For kind 5 it holds the constructor's defaults argument, and
     * changedFlags is not stored.
     */
    val changed: Int

    constructor(
        modifier: X0.o_2,
        orientation: Orientation,
        enabled: Boolean,
        action: ScanViewModelAction,
        args: BrandSearchArgs,
        changedFlags: Int,
    ) : super(2) {
        // The slots follow showAutoScanStep's parameter order, with enabled kept apart in flag.
        kind = 0
        this.content = modifier
        this.secondary = orientation
        this.flag = enabled
        this.third = action
        this.fourth = args
        this.changed = changedFlags
    }

    constructor(
        modifier: X0.r_2,
        enabled: Boolean,
        action: ScanViewModelAction,
        args: BrandSearchArgs,
        padding: A0.Z_2,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        this.content = modifier
        this.flag = enabled
        this.secondary = action
        this.third = args
        this.fourth = padding
        this.changed = changedFlags
    }

    constructor(
        modifier: X0.r_2,
        chip: ChipModel,
        text: String,
        style: u1.j_2,
        enabled: Boolean,
        changedFlags: Int,
    ) : super(2) {
        kind = 2
        this.content = modifier
        this.secondary = chip
        this.third = text
        this.fourth = style
        this.flag = enabled
        this.changed = changedFlags
    }

    constructor(
        icon: G1.a_2,
        onClick: () -> Unit,
        modifier: X0.r_2,
        enabled: Boolean,
        colors: I0.L_2,
        changedFlags: Int,
    ) : super(2) {
        kind = 3
        this.content = icon
        this.secondary = onClick
        this.third = modifier
        this.flag = enabled
        this.fourth = colors
        this.changed = changedFlags
    }

    constructor(
        enabled: Boolean,
        action: ScaffoldViewModelAction,
        url: Url,
        text: String,
        modifier: X0.r_2,
        changedFlags: Int,
    ) : super(2) {
        // Here flag carries the first callee argument and the action goes to content, matching
        // LinkButton's order.
        kind = 4
        this.flag = enabled
        this.content = action
        this.secondary = url
        this.third = text
        this.fourth = modifier
        this.changed = changedFlags
    }

    constructor(
        modifier: X0.r_2,
        enabled: Boolean,
        onClick: () -> Unit,
        orderType: OrderType,
        count: Int?,
        changedFlags: Int,
        defaults: Int,
    ) : super(2) {
        kind = 5
        this.content = modifier
        this.flag = enabled
        this.secondary = onClick
        this.third = orderType
        this.fourth = count
        this.changed = defaults
    }

    constructor(
        changedFlags: Int,
        gender: Gender2,
        navigationAction: NavigationAction,
        model: ReminderViewModel,
        count: Int?,
        title: String,
        enabled: Boolean,
    ) : super(2) {
        kind = 6
        // The slots are reordered from the parameter list to ReminderContent's order: action,
        // title, gender, count. model is not kept.
        this.content = navigationAction
        this.secondary = title
        this.third = gender
        this.fourth = count
        this.flag = enabled
        this.changed = changedFlags
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Each branch except kind 5 passes changed with bit 0 set through L0.b_2.A. For
                // example, changed 6 becomes 7, and changed 7 stays 7.
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showAutoScanStep(
                    content as X0.o_2,
                    secondary as Orientation,
                    flag,
                    third as ScanViewModelAction,
                    fourth as BrandSearchArgs,
                    composer,
                    f,
                )
            }
            1 -> {
                val f = L0.b_2.A(changed or 1)
                ScanScreenKt.PermissionRequestContent(
                    content as X0.r_2,
                    flag,
                    secondary as ScanViewModelAction,
                    third as BrandSearchArgs,
                    fourth as A0.Z_2,
                    composer,
                    f,
                )
            }
            2 -> {
                val f = L0.b_2.A(changed or 1)
                ChipKt.Chip(
                    content as X0.r_2,
                    secondary as ChipModel,
                    third as String,
                    fourth as u1.j_2,
                    flag,
                    composer,
                    f,
                )
            }
            3 -> {
                val f = L0.b_2.A(changed or 1)
                I0.P_2.c(
                    content as G1.a_2,
                    secondary as () -> Unit,
                    third as X0.r_2,
                    flag,
                    fourth as I0.L_2,
                    composer,
                    f,
                )
            }
            4 -> {
                val f = L0.b_2.A(changed or 1)
                ButtonComposables.LinkButton(
                    flag,
                    content as ScaffoldViewModelAction,
                    secondary as Url,
                    third as String,
                    fourth as X0.r_2,
                    composer,
                    f,
                )
            }
            5 -> {
                // The flags here come from a fixed constant rather than changed, and changed is
                // passed as TitledCard's last argument.
                val f = L0.b_2.A(0x1001)
                TitledCardLayout.TitledCard(
                    content as X0.r_2,
                    flag,
                    secondary as () -> Unit,
                    third as OrderType,
                    fourth as Int?,
                    composer,
                    f,
                    changed,
                )
            }
            else -> {
                // Reached by kind 6 and by any kind outside 0 to 6. If the slots were filled in
                // another kind's layout, these casts fail.
                val f = L0.b_2.A(changed or 1)
                AppScreens.ReminderContent(
                    content as NavigationAction,
                    secondary as String,
                    third as Gender2,
                    fourth as Int?,
                    flag,
                    composer,
                    f,
                )
            }
        }
    }
}
