/*
 * Serves many unrelated call sites with one no-argument callback class. The constructor's id
 * selects one branch of invoke, and target and argument are cast to whatever that branch expects,
 * so a wrong pairing of id and captures fails with ClassCastException. Most branches perform side
 * effects and return Unit; others return a value built from the captures, such as an index
 * wrapper, text, a message state or a labeled action. Branch 0 undoes the network-callback
 * registration made in ConnectivityCallbackCoroutine, and every id not listed is treated as a
 * MotionEvent dispatch.
 */
package app.ui3

import I0.q2_2
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.ConnectivityManager
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import app.model.ProductCategory
import app.offer.OfferContent
import app.offer.OfferListEntry
import app.orders.model.OrderType
import app.scaffold.ScaffoldDestination
import app.scaffold.ScaffoldLambda
import app.scaffold.ScaffoldLink
import app.tracking.CategoryTask
import app.tracking.MenuVideoTask
import app.tracking.OfferSelectionTask
import app.util.openAppPage
import app.util.openUrl
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.main.MenuDropDownViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import net.norrorel.sdk.CmpManager
import org.json.JSONObject

/**
 * Parameterless lambda shared by several call sites; [id] selects the body,
 * [target] and [argument] are the captured values.
 */
class DispatchLambda(val target: Any?, val id: Int, val argument: Any?) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            // Uses the same ConnectivityManager and callback object that were registered, with a
            // log line on each side of the call.
            0 -> {
                O6.c_2.a().b("Before unregisterNetworkCallback")
                (target as ConnectivityManager).unregisterNetworkCallback(argument as O3.f_2?)
                O6.c_2.a().b("After unregisterNetworkCallback")
                Unit
            }

            1 -> {
                (target as (SelectableOption?) -> Any?).invoke(argument as SelectableOption?)
                Unit
            }

            // A null selection falls back to ha.l.A(options); indexOf yields -1 when the value is
            // not in the list, and that -1 is wrapped as-is.
            2 -> {
                val options = target as List<*>
                val selected = argument as SelectableOption?
                L0.f0_2(options.indexOf(selected ?: (ha.l.A(options) as SelectableOption?)))
            }

            3 -> {
                (target as (n9.a_2?) -> Any?).invoke(argument as n9.a_2?)
                Unit
            }

            // The flag is cleared before target runs, so the callback already observes false.
            4 -> {
                (argument as L0.Z_2<Boolean?>).value = false
                (target as () -> Any?)()
                Unit
            }

            5 -> {
                (target as (o9.a_2?) -> Any?).invoke(argument as o9.a_2?)
                Unit
            }

            6 -> {
                (target as (o9.a_2?) -> Any?).invoke(argument as o9.a_2?)
                Unit
            }

            // Passes the target's current value, plus D6.f_2 of the cached value and that current
            // value, to p0.i_2; branch 10 follows the same shape with the r0 types.
            7 -> {
                val currentValue = (target as L0.D_2<*>).value as p0.h_2?
                val s = argument as p0.w_2
                val cachedValue = s.d.f.value as ya.d_2?

                p0.i_2(
                    s,
                    currentValue,
                    D6.f_2(
                        cachedValue,
                        currentValue
                    )
                )
            }

            8 -> q0.i0_2(target as U0.j_2?, emptyList(), argument as U0.g_2?)
            // Walks the tree from root using the root's own stack, cleared first so entries left
            // from an earlier walk are not revisited.
            9 -> {
                val root = (target as Y.c_2).c as q1.h_2
                val stack = root.b

                stack.c()
                stack.a(root)

                while (true) {
                    val size = stack.b
                    if (size == 0) {
                        break
                    }
                    val head = stack.i(size - 1) as q1.h_2

                    var index = 0
                    while (true) {
                        val children = head.a
                        if (index >= children.c) {
                            break
                        }
                        val middleChild = children.a[index] as q1.g_2

                        // Children whose c equals argument are removed and get c() called, while
                        // the rest are pushed for a later visit. E.g. with children [x, y] and x
                        // matching, x is removed, y moves to index 0 and is checked next.
                        if (middleChild.c == argument as X0.q_2?) {
                            // removed children are not counted, so the index stays
                            head.a.l(middleChild)
                            middleChild.c()
                            continue
                        }
                        stack.a(middleChild)
                        index++
                    }
                }
                Unit
            }

            10 -> {
                val s = (target as L0.D_2<*>).value as r0.t_2?
                val u = argument as r0.d_2
                val f = (u.d.f as q0.O_2).value as ya.d_2?

                r0.u_2(
                    u,
                    s,
                    D6.f_2(
                        f,
                        s
                    )
                )
            }

            // An OfferSelectionTask is passed to Da.A_2.x with the tracker's scope and background
            // dispatcher. Then uiState is replaced by a copy of the current state whose content is
            // the chosen offer with false.
            11 -> {
                val offer = (argument as OfferListEntry).offer
                val viewModel = target as FashionOfferViewModel

                val eventRouter = viewModel.tracker
                Da.A_2.x(
                    eventRouter.scope,
                    eventRouter.dispatchers.background,
                    null,
                    OfferSelectionTask(
                        eventRouter,
                        null
                    ),
                    2
                )

                val eligibilityInfo = viewModel.currentState()
                val offerResult = OfferContent(offer, false)

                viewModel.uiState.value =
                    eligibilityInfo.copy(ContentState(offerResult))
                Unit
            }

            // Tracking for the FASHION category is handed to Da.A_2.x before argument runs.
            12 -> {
                val category = ProductCategory.FASHION
                val eventRouter = (target as FashionOfferViewModel).tracker

                Da.A_2.x(
                    eventRouter.scope,
                    eventRouter.dispatchers.background,
                    null,
                    CategoryTask(
                        eventRouter,
                        category,
                        null
                    ),
                    2
                )
                (argument as () -> Any?)()
                Unit
            }

            // The acceptAiirLegal flag is written before argument runs, so anything the callback
            // triggers can already read it as true.
            13 -> {
                (target as FashionSuggestPhotoViewModel).preferences.putBoolean("acceptAiirLegal", true)
                (argument as () -> Any?)()
                Unit
            }

            // If H1.K_2.a reports matching b fields, the state is replaced only when c differs;
            // otherwise it is always replaced. E.g. equal b and equal c leave the state untouched.
            14 -> {
                val newValue = target as M1.y_2
                val state = argument as L0.Z_2<M1.y_2>
                val currentSelection = state.value.b

                if (H1.K_2.a(newValue.b, currentSelection)) {
                    val currentComposition = state.value.c
                    if (newValue.c != currentComposition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                Unit
            }

            // Runs every transform in holder.c on a builder made from holder.b and stores the
            // result back in holder.b, so later calls apply the transforms to already-transformed
            // text. A null holder or null result falls back to argument.
            15 -> {
                val holder = target as v0.z0_2?
                if (holder != null) {
                    val transforms = holder.c
                    val text: H1.g_2?
                    if (transforms.isEmpty()) {
                        text = holder.b
                    } else {
                        val builder = v0.g0_2(holder.b)
                        for (index in 0 until transforms.size) {
                            (transforms[index] as (v0.g0_2) -> Any?).invoke(builder)
                        }
                        text = builder.b
                    }
                    holder.b = text
                    if (text != null) {
                        return text
                    }
                }
                argument as H1.g_2?
            }

            // target runs first, then the app page for de.melrefen opens with argument as the
            // Context.
            16 -> {
                (target as () -> Any?)()
                (argument as Context).openAppPage("de.melrefen")
                Unit
            }

            // Follows the chain through e from nodeChain.e, visiting only nodes whose c has bit 8;
            // the whole walk is skipped when f's d lacks that bit.
            17 -> {
                val nodeChain = (target as w1.G_2).F

                if (((nodeChain.f as X0.q_2).d and 8) != 0) {
                    var next: X0.q_2? = nodeChain.e as w1.u0_2?
                    while (next != null) {
                        if ((next.c and 8) != 0) {
                            var nodes: N0.e_2<X0.q_2?>? = null
                            var node: X0.q_2? = next
                            while (node != null) {
                                // Every w1.t0_2 writes into the shared ObjectRef. When k0() is
                                // true a fresh E1.j_2 with d = true replaces the element first,
                                // and when m0() is true c is set on the current element before O
                                // receives it.
                                if (node is w1.t0_2) {
                                    val createProperties = node.k0()
                                    val properties = argument as Ref.ObjectRef<E1.j_2>

                                    if (createProperties) {
                                        val focusProperties = E1.j_2()

                                        properties.element = focusProperties
                                        focusProperties.d = true
                                    }

                                    if (node.m0()) {
                                        properties.element.c = true
                                    }

                                    node.O(properties.element)
                                } else if ((node.c and 8) != 0 && node is w1.m_2) {
                                    // With exactly one matching child, node becomes that child and
                                    // the loop continues into it without allocating. With more,
                                    // node and each later match go into nodes, created with
                                    // capacity 16 on first need. E.g. matching children a and b: a
                                    // is held in node, then b moves both a and b into nodes and
                                    // node becomes null.
                                    var count = 0

                                    var child: X0.q_2? = node.p
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            if (++count == 1) {
                                                node = child
                                            } else {
                                                if (nodes == null) {
                                                    nodes = N0.e_2(arrayOfNulls<X0.q_2>(16))
                                                }

                                                if (node != null) {
                                                    nodes.c(node)

                                                    node = null
                                                }

                                                nodes.c(child)
                                            }
                                        }

                                        child = child.f
                                    }

                                    if (count == 1) {
                                        continue
                                    }
                                }

                                // The next node comes from w1.f_2.f over the collected nodes,
                                // which may still be null when no child matched.
                                node = w1.f_2.f(nodes)
                            }
                        }

                        next = next.e
                    }
                }
                Unit
            }

            // Nothing runs when target.a.e() returns null; otherwise argument is wrapped in w1.M_2
            // and passed to it.
            18 -> {
                val callback = (target as w1.q0_2).a.e()

                callback?.invoke(
                    w1.M_2(argument as w1.N_2)
                )
                Unit
            }

            // Before argument's E0().d() runs, h is reset to 0, each child's i is copied to h and
            // set to Int.MAX_VALUE, and InLayoutBlock is turned into NotUsed.
            19 -> {
                val delegate = target as w1.S_2
                val layoutState = delegate.f
                layoutState.h = 0
                val iterator = layoutState.a.z()
                val items = iterator.a
                val count = iterator.c

                for (idx in 0 until count) {
                    val mDeallocated = (items[idx] as w1.G_2).G.q!!

                    mDeallocated.h = mDeallocated.i
                    mDeallocated.i = Int.MAX_VALUE

                    if (mDeallocated.j == w1.E_2.InLayoutBlock) {
                        mDeallocated.j = w1.E_2.NotUsed
                    }
                }

                val layoutState2 = delegate.f
                val iterator2 = layoutState2.a.z()
                val items2 = iterator2.a
                val count2 = iterator2.c

                for (idx in 0 until count2) {
                    val mMeasureIteration = (items2[idx] as w1.G_2).G.q!!

                    mMeasureIteration.s.d = false
                }

                val previousPlaceOrder = delegate.n().V
                val layoutNode = layoutState2.a

                // The h of delegate.n().V is copied to each child's T0() result before the call
                // and cleared to false after it; each side is checked for null separately.
                if (previousPlaceOrder != null) {
                    val placeOrder = previousPlaceOrder.h
                    val iterator3 = layoutNode.o()
                    val size3 = iterator3.size

                    for (i2 in 0 until size3) {
                        val p1 = (((iterator3 as N0.b_2<*>)[i2] as w1.G_2).F.d as w1.e0_2).T0()

                        if (p1 != null) {
                            p1.h = placeOrder
                        }
                    }
                }

                (argument as w1.s_2).E0().d()

                if (delegate.n().V != null) {
                    val iterator4 = layoutNode.o()
                    val size4 = iterator4.size

                    for (i3 in 0 until size4) {
                        val p2 = (((iterator4 as N0.b_2<*>)[i3] as w1.G_2).F.d as w1.e0_2).T0()

                        if (p2 != null) {
                            p2.h = false
                        }
                    }
                }

                val iterator5 = layoutNode.z()
                val items5 = iterator5.a
                val count5 = iterator5.c

                // A child whose i is still Int.MAX_VALUE after the call, while h differs, gets
                // r0(true). E.g. h = 3 and i left at Int.MAX_VALUE triggers it; a child whose h
                // was already Int.MAX_VALUE is skipped.
                for (idx2 in 0 until count5) {
                    val pMeasurePassedDirectly = (items5[idx2] as w1.G_2).G.q!!

                    val previous = pMeasurePassedDirectly.h
                    val current = pMeasurePassedDirectly.i
                    if (previous != current && current == Int.MAX_VALUE) {
                        pMeasurePassedDirectly.r0(true)
                    }
                }

                val iterator6 = layoutNode.z()
                val items6 = iterator6.a
                val count6 = iterator6.c

                // Last step copies each child's alignment d into e.
                for (idx3 in 0 until count6) {
                    val secondStageMod = (items6[idx3] as w1.G_2).G.q!!

                    val alignment = secondStageMod.s
                    alignment.e = alignment.d
                }
                Unit
            }

            // The menu_video entry is read as JSON keyed by uppercase language code; a default
            // language of en looks up EN, and a missing key falls back to DE.
            20 -> {
                val viewModel = target as MenuDropDownViewModel

                val menuVideoJsonString =
                    (viewModel.configRepository.config as H7.d_2).e("menu_video").let {
                        // When Ba.f_2.y returns true for the string, it counts as absent and no
                        // link is looked up.
                        if (Ba.f_2.y(it)) {
                            null
                        } else {
                            it
                        }
                    }

                var videoLink: String? = null

                if (!menuVideoJsonString.isNullOrEmpty()) {
                    val currentLang = Locale.getDefault().language.uppercase(Locale.ROOT)
                    try {
                        val json = JSONObject(menuVideoJsonString)
                        videoLink =
                            if (json.has(currentLang))
                                json.optString(currentLang, null)
                            else
                                json.optString("DE", null)
                    } catch (_: Exception) {
                        // Malformed JSON leaves videoLink null, so nothing is tracked or opened.
                        videoLink = null
                    }
                }

                // MenuVideoTask is handed off before the URL opens, and only when a non-empty link
                // was found.
                if (!videoLink.isNullOrEmpty()) {
                    val eventRouter = viewModel.tracker
                    Da.A_2.x(
                        eventRouter.scope,
                        eventRouter.dispatchers.background,
                        null,
                        MenuVideoTask(
                            eventRouter,
                            null
                        ),
                        2
                    )

                    (argument as Context).openUrl(videoLink, FLAG_ACTIVITY_NEW_TASK)
                }
                Unit
            }

            // A non-null orderType goes into the enter_bank_account route as its string form; a
            // null one calls o() instead.
            21 -> {
                val navigationRouter = argument as d3.C_2
                val orderType = target as OrderType?

                if (orderType != null) {
                    d3.C_2.n(navigationRouter, "enter_bank_account?orderType=$orderType", null, 6)
                } else {
                    navigationRouter.o()
                }
                Unit
            }

            // Navigation happens only when both the link and its url are non-null; the url is
            // parsed into a Uri and wrapped in Y.c_2.
            22 -> {
                val scaffoldLink = (target as ScaffoldViewModel).link.value as ScaffoldLink?

                if (scaffoldLink != null) {
                    val link = scaffoldLink.url
                    if (link != null) {
                        val uri = Uri.parse(link)
                        (argument as d3.C_2).k(
                            Y.c_2(
                                uri, null, null, 6
                            ),
                            null
                        )
                    }
                }
                Unit
            }

            23 -> {
                val viewModel = target as ScaffoldViewModel
                val hostState = argument as q2_2?
                ScaffoldMessageState(viewModel.messageState, hostState)
            }

            // Pairs the current string value with a ScaffoldLambda of id 1 that captures the view
            // model.
            24 -> {
                val s = (target as L0.Z_2<String>).value
                val viewModel = argument as ScaffoldViewModel?

                LabeledAction(s, ScaffoldLambda(viewModel, 1))
            }

            // A null CmpManager skips the consent layer without error.
            25 -> {
                (target as CmpManager?
                        )?.openConsentLayer(argument as Context)
                Unit
            }

            // Navigates to destination.route with a callback built by o0.o_2 from the same
            // destination.
            26 -> {
                val destination = argument as ScaffoldDestination
                val s = destination.route
                val callback = o0.o_2(18, destination)

                (target as d3.C_2).m(s, callback)
                Unit
            }

            // invoke returns Unit, which is non-null, so argument.c() runs only when target itself
            // is null.
            27 -> {
                (target as (() -> Unit)?)?.invoke() ?: (argument as d.z_2).c()
                Unit
            }

            // Id 28 hands argument to x1.w_2.d as a KeyEvent; every other unlisted id hands it to
            // x1.w_2.c as a MotionEvent.
            28 -> x1.w_2.d(target as x1.w_2?, argument as KeyEvent?)
            else -> x1.w_2.c(argument as MotionEvent?, target as x1.w_2?)
        }
    }
}
