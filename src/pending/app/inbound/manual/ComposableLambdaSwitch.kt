/*
 * Holds two captured values and an int, and when invoked with a Composer and flags makes one of
 * thirty composable calls with them, chosen by kind. The constructors differ only in which
 * arguments they keep; each stores into content, secondary and changed. The caller supplies kind,
 * except for the constructor that fixes 6. Most branches cast the two slots to the callee's types
 * and forward changed with bit 0 set through L0.b_2.A. Kinds 5, 18, 19 and 21 read the invoke
 * flags and may skip to the group end instead, and kind 18 uses changed as a selected index.
 */
package app.inbound.manual

import androidx.compose.runtime.Composer
import cart.CardKt
import cart.ListItemKt
import checkout.CheckoutState
import components.PhotoScreensKt
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import java.io.Serializable
import layout.CardContentLambda
import main.ScaffoldScreenKt
import navigation.BrandSearchArgs
import app.navigation2.NavigationAction
import app.offer.viewmodel.OfferData
import orders.OrderFilter
import orders.OrderItemData
import password.ActionRowKt
import app.auth.password.AutoScanScreenKt
import password.LabelKt
import password.OrderItemKt
import password.PriceSummaryKt
import password.ScanHintKt
import app.fashion.suggestphoto.SuggestPhotoActions
import photo.SuggestPhotoState
import routes.AppScreens
import routes.ScreenEvents
import routes.ScreenState
import scanner.ScannerState
import screens.ScanViewModelAction
import search.ClearButtonLambda
import app.checkout.shipping.InputFieldKt
import shipping.OffersSkeleton
import shipping.RetryBannerKt
import shipping.SaveableContentKt
import shipping.ScannerPanelKt
import shipping.ScrollContentKt
import shipping.TabKt
import tabs.TabClickLambda
import tabs.TabEntry
import web.ItemCallbacks
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda holding two captured values and an int; [kind] selects which
 * composable is called with them when the lambda runs.
 */
class ComposableLambdaSwitch : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Any value not 0 to 28 falls to the PhotoPreview branch. Nothing checks that kind matches the
     * stored types, so a mismatch shows up only as a ClassCastException inside invoke.
     */
    val kind: Int
    /**
     * Usually these are flags for the callee, but kind 18 compares the value with each tab index
     * and kind 21 hands it to content's c method as its first argument.
     */
    val changed: Int
    val content: Any?
    val secondary: Any?

    constructor(
        modifier: X0.r_2,
        value: Any?,
        lambda: Lambda<*>,
        changedFlags: Int,
        kind: Int,
    ) : super(2) {
        // modifier is not stored; only value, lambda, the flags and kind are kept.
        this.kind = kind
        this.content = value
        this.secondary = lambda
        this.changed = changedFlags
    }

    constructor(modifier: X0.r_2, onClick: () -> Unit, changedFlags: Int, mask: Int) : super(2) {
        this.kind = 6
        this.content = modifier
        // onClick must be a Lambda instance; any other function object makes this cast throw
        // ClassCastException at construction.
        this.secondary = onClick as Lambda<*>
        this.changed = changedFlags
    }

    constructor(value: Any?, changedFlags: Int, other: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.content = value
        this.changed = changedFlags
        this.secondary = other
    }

    constructor(
        value: Any?,
        viewModel: androidx.lifecycle.X_2,
        serializable: Serializable,
        changedFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.content = value
        // Only serializable reaches secondary; viewModel is not kept.
        this.secondary = serializable
        this.changed = changedFlags
    }

    constructor(value: Any?, other: Any?, changedFlags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.content = value
        this.secondary = other
        this.changed = changedFlags
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // For example, changed 4 becomes 5 before L0.b_2.A sees it. Kinds 5, 6, 10, 18, 19
                // and 21 do not follow this pattern.
                val t = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showBulletItem(content as CheckoutState, secondary as ScanViewModelAction, composer, t)
            }
            1 -> {
                val t = L0.b_2.A(changed or 1)
                ScanHintKt.ScanHintPair(content as BrandSearchArgs, secondary as BrandSearchArgs, composer, t)
            }
            2 -> {
                val t = L0.b_2.A(changed or 1)
                PriceSummaryKt.PriceSummary(content as X0.o_2, secondary as ScreenState, composer, t)
            }
            3 -> {
                val t = L0.b_2.A(changed or 1)
                I0.g3_2.a(content as H1.L_2, secondary as Function2<Composer, Int, Unit>, composer, t)
            }
            4 -> {
                val t = L0.b_2.A(changed or 1)
                OrderItemKt.OrderItem(content as OrderItemData, secondary as ItemCallbacks, composer, t)
            }
            5 -> {
                // Skips only when flags masked with 0xb equal 2 and the composer reports skipping.
                // Flags 2 or 6 can skip, while flags 3 always runs the body.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val role = Y1.o_2(3)
                    val body = T0.d_2.b(composer, 1385352198, CardContentLambda(secondary as A0.Z_2, changed, 1))
                    // The flags argument is ((changed shr 3) and 0xe) or 0x1b0. For example,
                    // changed 0x30 shifts to 6, masks to 6, and ends as 0x1b6.
                    CardKt.ClickableCard(content as () -> Unit, role, body, composer, changed shr 3 and 0xe or 0x1b0, 0)
                }
            }
            6 -> {
                // Uses a fixed 7 instead of changed; changed goes to ActionRow as its own first
                // argument.
                val t = L0.b_2.A(7)
                val action = secondary as Lambda<*>
                ActionRowKt.ActionRow(changed, t, composer, content as X0.r_2, action as () -> Unit)
            }
            7 -> {
                val values = content as Array<L0.q0_2>
                // The callee gets a shallow copy, so it cannot replace elements of the stored
                // array, though the elements themselves are shared.
                val copy = values.copyOf()
                val t = L0.b_2.A(changed or 1)
                L0.b_2.b(copy, secondary as Function2<Composer, Int, Unit>, composer, t)
            }
            8 -> {
                val t = L0.b_2.A(changed or 1)
                L0.b_2.a(content as L0.q0_2, secondary as Function2<Composer, Int, Unit>, composer, t)
            }
            9 -> {
                val t = L0.b_2.A(changed or 1)
                LabelKt.Label(t, composer, secondary as X0.o_2, content as String)
            }
            10 -> {
                // the or-1 is applied after the flag update here
                val t = L0.b_2.A(changed) or 1
                (content as T0.c_2).c(secondary, composer, t)
            }
            11 -> {
                val t = L0.b_2.A(changed or 1)
                ListItemKt.ListItemCard(content as androidx.compose.foundation.lazy.a_2, secondary as X0.r_2, composer, t)
            }
            12 -> {
                val t = L0.b_2.A(changed or 1)
                CardKt.CardContainer(content as X0.r_2, secondary as Function2<Composer, Int, Unit>, composer, t)
            }
            13 -> {
                val t = L0.b_2.A(changed or 1)
                SaveableContentKt.SaveableContent(content as U0.g_2, secondary as T0.c_2, composer, t)
            }
            14 -> {
                val t = L0.b_2.A(changed or 1)
                (content as f0.n0_2).a(secondary, composer, t)
            }
            15 -> {
                val t = L0.b_2.A(changed or 1)
                InputFieldKt.InputField(content as X0.r_2, secondary as ta.c_2, composer, t)
            }
            16 -> {
                val t = L0.b_2.A(changed or 1)
                ScaffoldScreenKt.ScaffoldScreen(t, composer, content as ScaffoldViewModel, secondary as ScreenEvents)
            }
            17 -> {
                val t = L0.b_2.A(changed or 1)
                ScannerPanelKt.ScannerPanel(content as ScannerState, secondary as () -> Unit, composer, t)
            }
            18 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as List<*>).forEachIndexed { index, item ->
                        val tab = item as TabEntry
                        val title = tab.titleRes()
                        // Here changed is the selected tab index. With changed 1 and three tabs,
                        // only the second is selected; a negative value or one past the end
                        // selects none.
                        val selected = changed == index
                        // Each tab gets its own TabClickLambda, built around the shared secondary
                        // value and that tab entry.
                        TabKt.TabItem(title, 64, composer, TabClickLambda(secondary as ta.c_2, 1, tab), selected)
                    }
                }
            }
            19 -> {
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first argument is true only when content's a.b has nonzero length, so an
                    // empty value gives false.
                    androidx.compose.animation.b_2.c(
                        (content as M1.y_2).a.b.length > 0,
                        null,
                        e0.z_2.c(null, 3),
                        e0.z_2.d(null, 3),
                        null,
                        T0.d_2.b(composer, -945252564, ClearButtonLambda(secondary as ta.c_2, changed)),
                        composer,
                        200064,
                        18,
                    )
                }
            }
            20 -> {
                val t = L0.b_2.A(changed or 1)
                ScrollContentKt.ScrollContent(content as X0.r_2, secondary as A0.I_2, composer, t)
            }
            21 -> {
                // Flags 2 or 6 make shouldRun false, and flags 3 makes it true. The branch runs
                // only when the composer's K returns true for flags and 1 and shouldRun. The cast
                // also requires the composer to be an L0.p_2.
                val shouldRun = (flags and 3) != 2
                if ((composer as L0.p_2).K(flags and 1, shouldRun)) {
                    (content as q0.J_2).c(changed, secondary, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val t = L0.b_2.A(changed or 1)
                RetryBannerKt.RetryBanner(content as X0.r_2, secondary as () -> Unit, composer, t)
            }
            23 -> {
                val t = L0.b_2.A(changed or 1)
                OffersSkeleton.OfferCard(content as X0.o_2, secondary as OfferData, composer, t)
            }
            24 -> {
                val t = L0.b_2.A(changed or 1)
                v0.d_2.a(content as H1.g_2, secondary as List<*>, composer, t)
            }
            25 -> {
                val t = L0.b_2.A(changed or 1)
                v0.S_2.f(content as app.sync.M_2, secondary as T0.c_2, composer, t)
            }
            26 -> {
                val t = L0.b_2.A(changed or 1)
                AppScreens.NavigationContent(content as NavigationAction, secondary as OrderFilter, composer, t)
            }
            27 -> {
                val t = L0.b_2.A(changed or 1)
                PhotoScreensKt.PhotoHint(content as X0.o_2, secondary as () -> Unit, composer, t)
            }
            28 -> {
                val t = L0.b_2.A(changed or 1)
                PhotoScreensKt.PhotoActions(content as X0.r_2, secondary as SuggestPhotoActions, composer, t)
            }
            else -> {
                val t = L0.b_2.A(changed or 1)
                PhotoScreensKt.PhotoPreview(content as SuggestPhotoState, secondary as u1.c0_2, composer, t)
            }
        }
    }
}
