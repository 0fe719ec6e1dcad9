/*
 * One two-argument function whose behaviour is picked by id: most branches call a composable
 * screen with the two stored objects and the composer taken from p1, while a few do list-item,
 * layout, scroll, slot or drawing work. Constructors fill id, the_object and the_object2, and
 * invoke casts those objects to the types its branch expects, so the id and the stored objects
 * must match or a ClassCastException follows. Branch 0 loads the URL from a LoadState into a web
 * view through JavaScriptEnabler, and branch 12 passes a string to MainScreens.DetailScreen.
 */
package fashion.categoryinfo.ui

import B9.v_2
import I5.g0_2
import L0.D0
import L0.k
import L0.l
import L0.p_2
import L0.q_2
import M0.i_2
import T4.r_2
import T4.w_2
import Y9.f_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import campaign.CampaignPromo
import d3.C_2
import d3.o_2
import de.melrefen.inbound.ui.campaignpromo.CampaignPromoViewModel
import de.melrefen.inbound.ui.fashion.categoryinfo.FashionCategoryInfoViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import items.ListEntry
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import main.ConsentScreens
import main.MainScreens
import main.ScaffoldUiState
import net.norrorel.sdk.CmpManager
import o0.t_2
import q0.G_2
import q0.H_2
import q0.I_2
import q0.J_2
import q0.K_2
import q0.i0_2
import screens.FashionCategoryInfoScreens
import screens.NavigationScreens
import state.LoadState
import u1.L_2
import u1.h0_2
import u1.z_2
import w1.b0_2
import w1.e0_2
import w1.o0_2
import x1.P0_2
import app.offer.viewmodel.s_2

/** Several composable and layout callbacks bundled into one class; [id] selects the one that runs. */
class FashionCategoryInfoLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke; constructors that take no id fix it at 11, 6 or 12, and any
     * value outside 0 to 17 falls to the else branch.
     */
    @JvmField
    val id: Int

    /**
     * Both objects are held as Any? and only cast in invoke, so one instance can serve any branch.
     */
    @JvmField
    val the_object: Any?

    @JvmField
    val the_object2: Any?

    constructor(navController: C_2, campaign: CampaignPromo, viewModel: CampaignPromoViewModel, flags: Int) : super(2) {
        // The view model and flags are not stored; only the controller and campaign reach branch
        // 11.
        id = 11
        the_object = navController
        the_object2 = campaign
    }

    constructor(navController: C_2, entry: d3.p_2, flags: Int) : super(2) {
        id = 6
        the_object = navController
        the_object2 = entry
    }

    /**
     * Here the caller chooses id, so the argument types must match what that branch casts.
     */
    constructor(second: Any?, id: Int, first: Any?) : super(2) {
        this.id = id
        the_object2 = second
        the_object = first
    }

    /**
     * Same storage as the previous constructor with reordered parameters; flags is not kept.
     */
    constructor(second: Any?, first: Any?, flags: Int, id: Int) : super(2) {
        this.id = id
        the_object2 = second
        the_object = first
    }

    /**
     * Only the text and controller are kept; the text becomes the String argument of DetailScreen
     * in branch 12.
     */
    constructor(text: String, viewModel: FashionCategoryInfoViewModel, navController: C_2, flags: Int) : super(2) {
        id = 12
        the_object2 = text
        the_object = navController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as l
                // With p2 = 3, 3 and 0xb gives 3, not 2, so the web view is built without calling
                // x(); N() runs only when the masked value is 2 and x() returns true.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // A null data value becomes an empty URL string in the next call.
                    val url = (the_object2 as LoadState<*>).data as String?
                    val state: w_2 = r_2.d(url ?: "", composer)
                    val client = f_2(null, o_2(the_object as C_2, 2), null, null, null, null, 61)
                    r_2.a(state, androidx.compose.foundation.layout.d_2.c, false, null, JavaScriptEnabler, null, client, null, composer, 25008, 424)
                }
                return Unit
            }
            1 -> {
                FashionCategoryInfoScreens.FashionCategoryInfoScreen(the_object2 as FashionCategoryInfoViewModel, the_object as C_2, p1 as l, L0.b_2.A(73))
                return Unit
            }
            2 -> {
                val intValue = (p2 as Number).toInt()
                val composer = p1 as p_2
                // K receives the low bit of p2 and whether the low two bits differ from 2; when K
                // returns false, the else branch calls N().
                if (composer.K(intValue and 1, (intValue and 3) != 2)) {
                    val itemProvider = the_object2 as I_2
                    val items = itemProvider.b.invoke() as J_2
                    val holder = the_object as H_2
                    // holder.c caches the last index of key, so a search happens only when that
                    // index no longer matches.
                    var index = holder.c
                    val key = holder.a
                    // The cached index is stale when the item moved; look the key up again.
                    if (index >= items.a() || !items.b(index).equals(key)) {
                        // Example: holder.c = 4 with items.a() = 3 forces e(key); a result of -1
                        // leaves holder.c at 4 and skips the item.
                        index = items.e(key)
                        if (index != -1) {
                            holder.c = index
                        }
                    }
                    if (index != -1) {
                        // Both outcomes open a group with a distinct key and close it with
                        // p(false), so the group structure stays balanced whichever branch runs.
                        composer.T(-660404355)
                        G_2.f(items, itemProvider.a, index, holder.a, composer, 0)
                        composer.p(false)
                    } else {
                        composer.T(-660169871)
                        composer.p(false)
                    }
                    // The effect object is rebuilt only when holder changed or the slot holds k.a,
                    // then stored with e0 so later calls reuse it.
                    val changed = composer.i(holder)
                    var effect = composer.H()
                    if (changed || effect === k.a) {
                        effect = o0.o_2(4, holder)
                        composer.e0(effect)
                    }
                    // The effect is registered under key, not under the index.
                    L0.b_2.d(key, effect as Function1<Any?, Any?>, composer)
                } else {
                    composer.N()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as h0_2
                // Constraints are unwrapped from p2 and re-wrapped in a new U1.a_2, then passed on
                // with a K_2 built from the stored item provider and this scope.
                val constraints = (p2 as U1.a_2).a
                val itemScope = K_2(the_object2 as I_2, scope)
                val boxed = U1.a_2(constraints)
                // The stored function must return an L_2, or the cast throws.
                return (the_object as Function2<Any?, Any?, Any?>).invoke(itemScope, boxed) as L_2
            }
            4 -> {
                val intValue = (p2 as Number).toInt()
                val composer = p1 as p_2
                if (composer.K(intValue and 1, (intValue and 3) != 2)) {
                    (the_object2 as T0.c_2).invoke(the_object as i0_2, composer, 0)
                } else {
                    composer.N()
                }
                return Unit
            }
            5 -> {
                // Only the gap from the running total is passed to a, and what a returns is added
                // back; for example, total 10 and position 15 send 5, and a return of 3 leaves
                // total at 13, so the next call sends the rest of the gap.
                val position = (p1 as Number).toFloat()
                val total = the_object2 as Ref.FloatRef
                val consumed = (the_object as t_2).b.a(position - total.element)
                total.element += consumed
                return Unit
            }
            6 -> {
                NavigationScreens.DestinationScreen(the_object as C_2, the_object2 as d3.p_2, p1 as l, L0.b_2.A(9))
                return Unit
            }
            7 -> {
                NavigationScreens.ListEntryRow(the_object2 as ListEntry, the_object as X0.r_2, p1 as l, L0.b_2.A(57))
                return Unit
            }
            8 -> {
                val intValue = (p2 as Number).toInt()
                val composer = p1 as p_2
                if (composer.K(intValue and 1, (intValue and 3) != 2)) {
                    // The Boolean read from f chooses between running the stored content and the
                    // deactivation path; W records it, and h's result, kept as changed, selects
                    // the deactivation step.
                    val value = (the_object2 as z_2).f.getValue() as Boolean
                    val active: Boolean = value
                    composer.W(value)
                    val changed = composer.h(active)
                    if (active) {
                        (the_object as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // Inactive content is kept in the slot table but deactivated.
                        if (composer.k_2 != 0) {
                            // This guard requires k_2 to be 0 before deactivation starts.
                            q_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composer.O) {
                            // When h reported no change, M() runs; otherwise the range from g to h
                            // of reader F is added to the change list before F.q() is called.
                            if (!changed) {
                                composer.M()
                            } else {
                                val reader: D0 = composer.F
                                val group = reader.g
                                val end = reader.h
                                val changeList = composer.L
                                changeList.e(false)
                                val changes = changeList.b
                                changes.a.e(i_2.c)
                                q_2.a(composer.r, group, end)
                                composer.F.q()
                            }
                        }
                    }
                    // Once F.i reaches the stored y marker, y is reset to -1 and x cleared.
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.p(false)
                } else {
                    composer.N()
                }
                return Unit
            }
            9 -> {
                val canvas = p1 as e1.p_2
                val layer = p2 as h1.b_2
                val coordinator = the_object2 as e0_2
                // When l_2.I() is false nothing is drawn and E is set true; otherwise canvas and
                // layer are kept on the coordinator for the observed run and E is cleared
                // afterwards.
                if (coordinator.l_2.I()) {
                    coordinator.B = canvas
                    coordinator.A = layer
                    val snapshotObserver: o0_2 = (w1.J_2.a(coordinator.l_2) as x1.w_2).getSnapshotObserver()
                    // The run goes through the snapshot observer of the owner found from l_2, with
                    // the stored b0_2 as its block.
                    snapshotObserver.a(coordinator, w1.e_2.d, the_object as b0_2)
                    coordinator.E = false
                } else {
                    coordinator.E = true
                }
                return Unit
            }
            10 -> {
                // From here on, each branch forwards the two stored objects, cast to that callee's
                // types, with p1 as the composer and a constant from L0.b_2.A.
                ConsentScreens.ConsentLayer(the_object2 as CmpManager, the_object as Context, p1 as l, L0.b_2.A(73))
                return Unit
            }
            11 -> {
                MainScreens.CampaignPromoScreen(the_object as C_2, the_object2 as CampaignPromo, p1 as l, L0.b_2.A(57))
                return Unit
            }
            12 -> {
                MainScreens.DetailScreen(L0.b_2.A(513), p1 as l, the_object as C_2, the_object2 as String)
                return Unit
            }
            13 -> {
                MainScreens.MainScaffold(L0.b_2.A(65), p1 as l, the_object as ScaffoldViewModel, the_object2 as ScaffoldUiState)
                return Unit
            }
            14 -> {
                AndroidCompositionLocals_androidKt.a(the_object2 as x1.w_2, the_object as T0.c_2, p1 as l, L0.b_2.A(1))
                return Unit
            }
            15 -> {
                P0_2.a(the_object2 as v_2, the_object as T0.c_2, p1 as l, L0.b_2.A(49))
                return Unit
            }
            16 -> {
                o1.c_2.a(the_object2 as Y9.q_2, the_object as Y9.q_2, p1 as l, L0.b_2.A(577))
                return Unit
            }
            17 -> {
                g0_2.a(the_object2 as X0.r_2, the_object as T0.c_2, p1 as l, L0.b_2.A(49))
                return Unit
            }
            else -> {
                // Any id not listed, negatives included, runs this branch, casting the_object2 to
                // X0.r_2 and the_object to s_2.
                I5.i0_2.g(the_object2 as X0.r_2, the_object as s_2, p1 as l, L0.b_2.A(71))
                return Unit
            }
        }
    }
}
