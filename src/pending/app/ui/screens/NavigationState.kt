/*
 * Packs many small one-argument callbacks into one function class: caseId, fixed at construction,
 * picks which branch of invoke runs, and the two captured values are cast to whatever that branch
 * needs. Callers build an instance with a case number and two captures, then pass it wherever a
 * one-argument function is expected. Each call casts its argument and captures to the types its
 * case expects, so a mismatch between case and captures fails with a ClassCastException only when
 * the function is invoked. Case 23 delegates to resolveTypeface, case 17 builds a case 16
 * instance, and any case number outside 0 to 28 falls through to the event handling at the end of
 * invoke.
 */
package app.ui.screens

import I0.O1_2
import I0.P1_2
import I0.b2_2
import I0.b3_2
import I0.k1_2
import I0.q2_2
import I0.r2_2
import I0.u1_2
import I5.p7
import L0.W0_2
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.H0_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x1.Z0_2

/**
 * Both constructors pass 1 to super, the arity that matches Function1.
 */
class NavigationState : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Selects the invoke branch; values 0 to 28 have their own branch, and every other value
     * reaches the event handler at the end of invoke.
     */
    val caseId: Int
    /**
     * Its meaning depends on caseId, for example a ScanViewModel in case 1, a View in case 3 and a
     * String in case 6; like the other captures it is fixed at construction.
     */
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(firstCapture: Any?, caseId: Int, secondCapture: Any?) : super(1) {
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    // Only the two captures are kept; the flag and texts are not stored.
    constructor(
        flag: Boolean,
        title: String,
        subtitle: String,
        label: String,
        firstCapture: I0.q0_2,
        secondCapture: Z0_2
    ) : super(1) {
        // Always case 4, whose branch reads only these two captures to build its semantics action.
        this.caseId = 4
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    // Picks the font of the family closest to the requested weight, loads it through the cache
    // and falls back to the platform typeface when the family has no loadable fonts.
    @Suppress("UNCHECKED_CAST")
    private fun resolveTypeface(o: Any?): Any? {
        val onAsyncResult = o as (Any?) -> Any?
        val resolver = this.firstCapture as L1.k
        val asyncLoader = resolver.d
        val request = this.secondCapture as L1.E_2
        val platformLoader = resolver.a
        val onFailure = resolver.f
        val fontFamily = request.a
        var result: Any? = null
        // Only this family kind goes through weight matching; every other family leaves result
        // null and is handled by the platform path at the end.
        if (fontFamily is L1.m_2) {
            val fonts: List<*> = fontFamily.c
            val weight = request.b
            val style = request.c
            // Sized to the font count, the most that any pass can collect.
            var matches = ArrayList<Any?>(fonts.size)
            for (font in fonts) {
                // The exact pass keeps fonts of the requested weight and style; when none match,
                // the nearest-weight search below runs.
                if ((font as L1.A_2).b == weight && font.c == style) {
                    matches.add(font)
                }
            }
            if (matches.isEmpty()) {
                val styleMatches = ArrayList<Any?>(fonts.size)
                for (font in fonts) {
                    if ((font as L1.A_2).c == style) {
                        styleMatches.add(font)
                    }
                }
                // The nearest-weight search runs over fonts of the requested style, or over all
                // fonts when none has that style.
                val candidates: List<*> = if (!styleMatches.isEmpty()) styleMatches else fonts
                // The requested weight picks one of three strategies: below L1.u_2.c it prefers
                // lighter fonts, above L1.u_2.d heavier ones, and in between it first considers
                // only weights up to L1.u_2.d.
                val weightComparison = weight.a(L1.u_2.c)
                val targetWeight = weight.a
                if (weightComparison < 0) {
                    var lighter: L1.u_2? = null
                    var heavier: L1.u_2? = null
                    // Tracks the heaviest weight below the target and the lightest weight above
                    // it; an exact match sets both and stops the scan.
                    for (candidate in candidates) {
                        val candidateWeight = (candidate as L1.A_2).b
                        val value = candidateWeight.a
                        if (value < targetWeight) {
                            if (lighter == null || value > lighter.a) {
                                lighter = candidateWeight
                            }
                        } else {
                            if (value <= targetWeight) {
                                lighter = candidateWeight
                                heavier = lighter
                                break
                            }
                            if (heavier == null || value < heavier.a) {
                                heavier = candidateWeight
                            }
                        }
                    }
                    // Prefers the lighter neighbour. A target of 300 with candidates 100 and 500
                    // picks 100, while candidates 500 and 700 have no lighter weight and pick 500.
                    if (lighter == null) {
                        lighter = heavier
                    }
                    // Collects every candidate with the chosen weight, though only the first is
                    // used. With no candidates the chosen weight is null and the list stays empty.
                    matches = ArrayList(candidates.size)
                    for (candidate in candidates) {
                        if ((candidate as L1.A_2).b == lighter) {
                            matches.add(candidate)
                        }
                    }
                } else {
                    val thresholdWeight = L1.u_2.d
                    if (weight.a(thresholdWeight) > 0) {
                        var lighter: L1.u_2? = null
                        var heavier: L1.u_2? = null
                        for (candidate in candidates) {
                            val candidateWeight = (candidate as L1.A_2).b
                            val value = candidateWeight.a
                            if (value < targetWeight) {
                                if (lighter == null || value > lighter.a) {
                                    lighter = candidateWeight
                                }
                            } else {
                                if (value <= targetWeight) {
                                    lighter = candidateWeight
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || value < heavier.a) {
                                    heavier = candidateWeight
                                }
                            }
                        }
                        // Prefers the heavier neighbour here. A target of 600 with candidates 400
                        // and 800 picks 800, and with only 400 present it picks 400.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matches = ArrayList(candidates.size)
                        for (candidate in candidates) {
                            if ((candidate as L1.A_2).b == lighter) {
                                matches.add(candidate)
                            }
                        }
                    } else {
                        var lighter: L1.u_2? = null
                        var heavier: L1.u_2? = null
                        for (candidate in candidates) {
                            val candidateWeight = (candidate as L1.A_2).b
                            // Only weights up to the threshold take part in this pass.
                            if (candidateWeight.a <= thresholdWeight.a) {
                                val value = candidateWeight.a
                                if (value < targetWeight) {
                                    if (lighter == null || value > lighter.a) {
                                        lighter = candidateWeight
                                    }
                                } else {
                                    if (value <= targetWeight) {
                                        lighter = candidateWeight
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.a) {
                                        heavier = candidateWeight
                                    }
                                }
                            }
                        }
                        // Prefers the heavier neighbour among weights not above the threshold, and
                        // falls back to the lighter one when none is heavier.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matches = ArrayList(candidates.size)
                        for (candidate in candidates) {
                            if ((candidate as L1.A_2).b == lighter) {
                                matches.add(candidate)
                            }
                        }
                        // When every candidate is heavier than the threshold, this second pass
                        // looks at weights at or above it. Because the target is not above the
                        // threshold, it picks the lightest such weight, or the exact weight if
                        // present.
                        if (matches.isEmpty()) {
                            val minimumWeight = L1.u_2.d
                            var lighterAbove: L1.u_2? = null
                            var heavierAbove: L1.u_2? = null
                            for (candidate in candidates) {
                                val candidateWeight = (candidate as L1.A_2).b
                                if (minimumWeight == null || candidateWeight.a >= minimumWeight.a) {
                                    val value = candidateWeight.a
                                    if (value < targetWeight) {
                                        if (lighterAbove == null || value > lighterAbove.a) {
                                            lighterAbove = candidateWeight
                                        }
                                    } else {
                                        if (value <= targetWeight) {
                                            lighterAbove = candidateWeight
                                            heavierAbove = lighterAbove
                                            break
                                        }
                                        if (heavierAbove == null || value < heavierAbove.a) {
                                            heavierAbove = candidateWeight
                                        }
                                    }
                                }
                            }
                            if (heavierAbove != null) {
                                lighterAbove = heavierAbove
                            }
                            matches = ArrayList(candidates.size)
                            for (candidate in candidates) {
                                if ((candidate as L1.A_2).b == lighterAbove) {
                                    matches.add(candidate)
                                }
                            }
                        }
                    }
                }
            }
            val cache = asyncLoader.a
            val fontAndTypeface: Pair<List<*>?, Any?>
            // Uses the first matching font. The cache is searched under a key built from that
            // font, first in one store and then in the other.
            if (matches.size > 0) {
                val font = matches[0] as L1.A_2
                val lock = cache.d as S7.a_2
                val cachedEntry = synchronized(lock) {
                    val key = L1.f_2(font)
                    (cache.b as H0_2).h(key) as L1.e_2? ?: (cache.c as collections.G_2).g(key) as L1.e_2?
                }
                val loaded: Any?
                if (cachedEntry != null) {
                    loaded = cachedEntry.a
                } else {
                    // A loader exception is replaced by the failure callback's result, which is
                    // then stored like any loaded value.
                    loaded = try {
                        platformLoader.c(font)
                    } catch (e: Exception) {
                        onFailure.invoke(request)
                    }
                    val key = L1.f_2(font)
                    synchronized(cache.d as S7.a_2) {
                        // A null result is recorded in the second store and a non-null one in the
                        // first, so the next lookup for this font finds an entry either way.
                        if (loaded == null) {
                            (cache.c as collections.G_2).l(key, L1.e_2(null))
                        } else {
                            (cache.b as H0_2).l(key, L1.e_2(loaded))
                        }
                    }
                }
                // A null value, whether just loaded or read from a stored entry, falls back to the
                // failure callback before styling with the request's other fields.
                val typeface = loaded ?: onFailure.invoke(request)
                val styledTypeface = p7.a(request.d, typeface, font, request.b, request.c)
                fontAndTypeface = Pair(null, styledTypeface)
            } else {
                // No font matched, for example because the font list is empty, so the failure
                // callback supplies the typeface.
                val typeface = onFailure.invoke(request)
                fontAndTypeface = Pair(null, typeface)
            }
            val asyncFonts = fontAndTypeface.first
            val initialTypeface = fontAndTypeface.second
            result = if (asyncFonts == null) {
                L1.G_2(initialTypeface, true)
            } else {
                val asyncState = L1.d_2(asyncFonts, initialTypeface, request, asyncLoader.a, onAsyncResult, platformLoader)
                Da.A_2.x(asyncLoader.b, null, Da.y_2.UNDISPATCHED, L1.n_2(asyncState, null), 1)
                L1.F_2(asyncState)
            }
        }
        // Reached only for families that are not L1.m_2, since that branch always assigns a
        // result.
        if (result == null) {
            val platformResolver: G7.c_2 = (this.firstCapture as L1.k).e
            val fallbackRequest = this.secondCapture as L1.E_2
            val family = fallbackRequest.a
            // A null family counts as the default family, just like L1.g_2.
            val isDefaultFamily = family == null || family is L1.g_2
            val typefaceFactory = platformResolver.a as L1.z_2
            val style = fallbackRequest.c
            val weight = fallbackRequest.b
            result = when {
                isDefaultFamily -> L1.G_2(typefaceFactory.a(style, weight), true)
                // The factory's second method takes weight before style, unlike the first.
                family is L1.w_2 -> L1.G_2(typefaceFactory.b(family, weight, style), true)
                else -> null
            }
            // Any other family kind gets no platform typeface here and fails with
            // IllegalStateException.
            if (result == null) {
                throw IllegalStateException("Could not load font")
            }
        }
        return result
    }


    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each branch returns its own value; branches that only cause side effects return Unit.
        when (caseId) {
            0 -> {
                val animation = o as f0.d_2
                val value = (animation.d() as Number).toFloat()
                val previousValue = this.secondCapture as Ref.FloatRef
                // Passes only the change since the last call. With a previous value of 10 and a
                // current value of 25 it passes 15, then stores 25 for the next call.
                val delta = value - previousValue.element
                (this.firstCapture as A0.m_2).a(delta)
                previousValue.element = (animation.d() as Number).toFloat()
                return Unit
            }

            1 -> {
                // Scanning is switched off on the view model before the barcode callback runs.
                val barcode = o as String
                (this.firstCapture as ScanViewModel).setScanning(false)
                (this.secondCapture as d3.o_2).invoke(barcode)
                return Unit
            }

            // Cancels the second capture through removeCallbacks on the first capture's b.
            2 -> {
                (this.firstCapture as Ea.d_2).b.removeCallbacks(this.secondCapture as M.g_2)
                return Unit
            }

            3 -> {
                val view = this.firstCapture as View
                val onDispose = this.secondCapture as () -> Unit
                // The disposable links the view to the dispose callback and is returned wrapped
                // with selector 0; case 26 uses the same wrapper with selector 2.
                val disposable = I0.t0_2(view, onDispose)
                return I0.s0_2(0, disposable)
            }

            4 -> {
                val semantics = o as E1.j_2
                E1.s_2.e(semantics, 6)
                val owner = this.firstCapture as I0.q0_2
                val state = this.secondCapture as Z0_2
                // The action is built with selector 14 from both captures and registered under
                // E1.i_2.b, the same key case 6 uses for its click action.
                val action = A0.l0_2(owner, 14, state)
                semantics.i(E1.i_2.b, E1.a_2(null, action))
                return Unit
            }

            5 -> {
                val layer = o as e1.I_2
                val offset: Float = (this.firstCapture as q2_2).a.j.h()
                val layerHeight = d1.d_2.b(layer.q)
                // Skips the update when the offset or height is NaN, and when the height is zero,
                // which would divide by zero below.
                if (!offset.isNaN() && !layerHeight.isNaN() && layerHeight != 0.0f) {
                    val fraction = ((this.secondCapture as f0.d_2).d() as Number).toFloat()
                    layer.l(u1_2.d(layer, fraction))
                    layer.m(u1_2.e(layer, fraction))
                    // With an offset of 50 and a height of 200 the second argument is 1.25; a
                    // negative offset brings it below 1.
                    layer.u(e1.H_2.h(0.5f, (offset + layerHeight) / layerHeight))
                }
                return Unit
            }

            6 -> {
                val semantics = o as E1.j_2
                E1.q_2.r.a(semantics, 1.0f)
                // Sets 1.0f through E1.q_2.r and the first capture as the text, then registers the
                // click callback under E1.i_2.b.
                E1.s_2.d(semantics, this.firstCapture as String)
                val onClick = this.secondCapture as () -> Unit
                val action = k1_2(onClick, 1)
                semantics.i(E1.i_2.b, E1.a_2(null, action))
                return Unit
            }

            7 -> {
                val drawScope = o as w1.I_2
                val indicatorSize = ((this.firstCapture as J0.P_2).get() as d1.d_2).a
                val indicatorWidth = d1.d_2.d(indicatorSize)
                // A non-positive indicator width draws the content as it is, without the
                // rectangle.
                if (indicatorWidth > 0.0f) {
                    val inset = drawScope.t(P1_2.a)
                    val endPadding = drawScope.t((this.secondCapture as m0.V_2).d(drawScope.layoutDirection)) - inset
                    // With an inset of 4, a width of 20 and an end padding of 6, the default
                    // branch spans 6 to 34.
                    var right = inset * 2f + (indicatorWidth + endPadding)
                    val switchMap = O1_2.`$SwitchMap$U1$m_2`
                    val canvasScope = drawScope.a
                    // When the switch map yields 1, the rectangle is mirrored against the canvas
                    // width, so the same numbers on a 300-wide canvas span 266 to 294. A negative
                    // end padding is clamped to 0 only for the anchored edge.
                    val left: Float = when (switchMap[drawScope.layoutDirection.ordinal]) {
                        1 -> d1.d_2.d(canvasScope.c()) - right
                        else -> if (endPadding < 0.0f) 0.0f else endPadding
                    }
                    when (switchMap[drawScope.layoutDirection.ordinal]) {
                        1 -> right = d1.d_2.d(canvasScope.c()) - (if (endPadding < 0.0f) 0.0f else endPadding)
                        else -> {
                        }
                    }
                    val indicatorHeight = d1.d_2.b(indicatorSize)
                    // The rectangle is vertically centred on zero, so a height of 16 spans -8 to
                    // 8.
                    val top = -indicatorHeight / 2f
                    val bottom = indicatorHeight / 2f
                    val drawContext = canvasScope.b
                    // The size read here is passed back in finally, so it is restored even if
                    // drawing the content throws.
                    val previousSize = drawContext.I()
                    drawContext.y().o()
                    try {
                        ((drawContext.b as Q6.c_2).b as Y.c_2).y().h(left, top, right, bottom, 0)
                        drawScope.a()
                    } finally {
                        R5_2.u(drawContext, previousSize)
                    }
                } else {
                    drawScope.a()
                }
                return Unit
            }

            8 -> {
                val drawScope = o as g1.d_2
                val strokeWidth = drawScope.t(b2_2.c)
                val colorState = this.firstCapture as W0_2
                val color = (colorState.value as e1.r_2).a
                // The radius is shrunk by half the stroke so the stroke's outer edge lands on the
                // outer radius. A radius of 12 with a stroke of 2 draws at 11, covering 10 to 12.
                val outerRadius = drawScope.t(K0.p_2.a / 2f)
                val halfStroke = strokeWidth / 2f
                g1.d_2.P(drawScope, color, outerRadius - halfStroke, 0L, g1.h_2(strokeWidth, 0.0f, 0, 0, 30), 108)
                val radiusState = this.secondCapture as W0_2
                // The filled circle is drawn only for a positive radius, in the same colour as the
                // ring.
                if ((radiusState.value as U1.f_2).a.compareTo(0f) > 0) {
                    g1.d_2.P(
                        drawScope,
                        (colorState.value as e1.r_2).a,
                        drawScope.t((radiusState.value as U1.f_2).a) - halfStroke,
                        0L,
                        g1.g_2.a,
                        108
                    )
                }
                return Unit
            }

            9 -> {
                val current = o as m0.j0_2
                val previous = this.secondCapture as m0.j0_2
                // The captured value is fixed, so every call combines the new value with the same
                // previous one before storing the result.
                val combined = m0.C_2(previous, current)
                (this.firstCapture as J0.L_2).a.value = combined
                return Unit
            }

            10 -> {
                val sheetState = o as r2_2
                val density = this.firstCapture as U1.c_2
                // Returns a new object on each call, built from the captured density and callback
                // and the given sheet state.
                val onChange = this.secondCapture as (Any?) -> Any?
                return q2_2(density, sheetState, onChange)
            }

            11 -> {
                // The captured callback sees the cause first; then actor.c is closed with the
                // cause and drained.
                val cause = o as Throwable?
                (this.firstCapture as B9.Z_2).invoke(cause)
                val actor = this.secondCapture as com.google.firebase.messaging.v_2
                (actor.c as Fa.e_2).l(cause, false)
                while (true) {
                    // Drains until Fa.l.a yields null; messages that are not I2.l are dropped
                    // without a reply.
                    val element = Fa.l.a((actor.c as Fa.e_2).h()) ?: break
                    val message = element as I2.m_2
                    if (message is I2.l) {
                        // A null cause is replaced by a CancellationException, so every waiting
                        // I2.l message still completes exceptionally.
                        val error = cause
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        message.b.S(Da.o_2(error, false))
                    }
                }
                return Unit
            }

            12 -> {
                val scope = o as o0.r_2
                val items = this.firstCapture as List<*>
                val size = items.size
                // Passes the item count with no key, plus a content type and item content both
                // built with selector 1. Case 14 differs by also passing a key and by using
                // selectors 2 and 3.
                val contentType = B9.D_2(1, items)
                val selection = this.secondCapture as L0.Z_2
                val itemContent = I9.f_2(items, 1, selection)
                val content = T0.c_2(true, -1091073711, itemContent)
                (scope as o0.f_2).q(size, null, contentType, content)
                return Unit
            }

            13 -> {
                val scope = o as o0.r_2
                val viewModel = this.secondCapture as OrderDetailsViewModel
                val details = this.firstCapture as C9.h_2
                // Adds a single item whose content is built from the details and the view model.
                val itemContent = I9.E_2(details, 0, viewModel)
                o0.r_2.b(scope, T0.c_2(true, -1125780840, itemContent))
                return Unit
            }

            14 -> {
                val scope = o as o0.r_2
                val items = this.firstCapture as List<*>
                val size = items.size
                val key = B9.D_2(2, items)
                val contentType = B9.D_2(3, items)
                val handler = this.secondCapture as I9.H_2
                val itemContent = I9.f_2(items, 2, handler)
                val content = T0.c_2(true, -1091073711, itemContent)
                (scope as o0.f_2).q(size, key, contentType, content)
                return Unit
            }

            15 -> {
                // Only ON_RESUME registers listeners; every other lifecycle event leaves them
                // untouched.
                if (o as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val listener = this.firstCapture as J0.F_2
                    val accessibilityManager = this.secondCapture as AccessibilityManager
                    // Each state value is refreshed before its listener is added, so a change made
                    // while the listener was not registered is still picked up.
                    listener.a.value = accessibilityManager.isEnabled
                    accessibilityManager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.b
                    if (touchListener != null) {
                        touchListener.a.value = accessibilityManager.isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is registered only from SDK 33 onward, and only when
                    // the holder has one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.c
                        if (servicesListener != null) {
                            servicesListener.a.value = J0.F_2.c(accessibilityManager)
                            J0.C_2.a(accessibilityManager, C2.d_2.l(servicesListener))
                        }
                    }
                }
                return Unit
            }

            16 -> {
                val drawScope = o as g1.d_2
                val color = (this.secondCapture as b3_2).a()
                e1.H_2.l(
                    drawScope,
                    this.firstCapture as e1.H_2,
                    color
                )
                return Unit
            }

            17 -> {
                val cacheScope = o as b1.c_2
                val size = cacheScope.a.c()
                val layoutDirection = cacheScope.a.layoutDirection
                // The outline is computed once here from the current size and layout direction.
                // The colour is read from b3_2 inside case 16 on every draw.
                val outline = (this.firstCapture as e1.L_2).n(size, layoutDirection, cacheScope)
                val drawOutline = NavigationState(
                    outline,
                    16,
                    this.secondCapture as b3_2
                )
                return cacheScope.a(a2.f_2(1, drawOutline))
            }

            18 -> {
                // The orders are handed to the view model before the captured flag is cleared.
                val orders = o as List<*>
                (this.firstCapture as OrderListViewModel).setOrders(orders)
                (this.secondCapture as L0.Z_2).value = false
                return Unit
            }

            19 -> {
                val registry = this.firstCapture as L0.e_2
                val lock = registry.b
                val awaiter = this.secondCapture as L0.d_2
                // Removal and the empty check run under the registry's lock, so no other holder of
                // the lock can add an awaiter between them; f is reset to 0 only when the last
                // awaiter leaves.
                synchronized(lock) {
                    registry.d.remove(awaiter)
                    if (registry.d.isEmpty()) {
                        registry.f.set(0)
                    }
                }
                return Unit
            }

            20 -> {
                val owner = this.firstCapture as H3.b_2
                val lock = owner.c
                val continuation = this.secondCapture as Da.g_2
                // Removes the continuation under the owner's lock; removing one that is already
                // gone changes nothing.
                synchronized(lock) {
                    (owner.d as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }

            21 -> {
                val cause = o as Throwable?
                val recomposer = this.firstCapture as L0.y0_2
                val lock = recomposer.b
                val closeCause = this.secondCapture as Throwable?
                synchronized(lock) {
                    // The cause is attached to the close cause only when both exist and the cause
                    // is not a cancellation; a CancellationException is dropped.
                    if (closeCause != null) {
                        var error = cause
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                K5.k0_2.a(closeCause, error)
                            }
                        }
                    }
                    // The close cause is stored and the state set to ShutDown even when the close
                    // cause is null.
                    recomposer.d = closeCause
                    recomposer.t.n(null, L0.s0_2.ShutDown)
                }
                return Unit
            }

            22 -> {
                (this.firstCapture as L0.v_2).y(o)
                // The observer is optional; when it is null, only the first capture receives the
                // value.
                val observer = this.secondCapture as collections.H_2?
                observer?.a(o)
                return Unit
            }

            23 -> {
                return resolveTypeface(o)
            }

            24 -> {
                val typefaceResult = o as L1.H_2
                val cache = this.firstCapture as x0.o_2
                val lock = cache.b as S7.a_2
                val request = this.secondCapture as L1.E_2
                synchronized(lock) {
                    // Successful results are cached under the request, and any other result
                    // removes the entry for that request.
                    if (typefaceResult.a()) {
                        (cache.c as H0_2).l(request, typefaceResult)
                    } else {
                        (cache.c as H0_2).m(request)
                    }
                }
                return Unit
            }

            25 -> {
                val command = o as M1.g_2
                // The marker is matched by identity, so only the exact captured command gets the "
                // > " prefix. Every other command gets three spaces, which keeps the columns
                // aligned.
                val line = StringBuilder(if ((this.firstCapture as M1.g_2) === command) " > " else "   ")
                // Text commands report only the text length. When command.a.b has length 3 and b
                // is 1, a commit reads CommitTextCommand(text.length=3, newCursorPosition=1).
                // Unrecognised commands show their class name, or a placeholder when the class is
                // anonymous.
                val description = when (command) {
                    is M1.a_2 ->
                        "CommitTextCommand(text.length=" + command.a.b.length + ", newCursorPosition=" + command.b + ')'
                    is M1.w_2 ->
                        "SetComposingTextCommand(text.length=" + command.a.b.length + ", newCursorPosition=" + command.b + ')'
                    is M1.v_2 ->
                        command.toString()
                    is M1.e_2 ->
                        command.toString()
                    is M1.f_2 ->
                        command.toString()
                    is M1.x_2 ->
                        command.toString()
                    is M1.i_2 ->
                        "FinishComposingTextCommand()"
                    is M1.d_2 ->
                        "DeleteAllCommand()"
                    else ->
                        command::class.simpleName.let {
                            "Unknown EditCommand: " + (it ?: "{anonymous EditCommand}")
                        }
                }
                return line.append(description).toString()
            }

            26 -> {
                val permissionsState = this.firstCapture as R4.c_2
                // Stores the second capture on the permissions state, then returns that state in
                // the wrapper with selector 2, the same wrapper case 3 uses with selector 0.
                permissionsState.e = this.secondCapture as e.g_2
                return I0.s0_2(2, permissionsState)
            }

            27 -> {
                val results = o as Map<String, Boolean?>
                val permissionsState = this.firstCapture as R4.c_2
                for (permission in results.keys) {
                    // Each returned permission is matched by name; names missing from the state
                    // list and entries with null values are skipped. For results {A: true, B:
                    // null}, only A's state is refreshed, and the whole map is then forwarded to
                    // the callback.
                    val permissionState = (permissionsState.a as Iterable<*>).firstOrNull {
                        (it as R4.f_2).a == permission
                    } as R4.f_2?
                    if (permissionState != null && results[permission] != null) {
                        permissionState.c()
                    }
                }
                (this.secondCapture as (Any?) -> Any?).invoke(results)
                return Unit
            }

            28 -> {
                // The permission state is refreshed before the callback sees the result.
                val granted = o as Boolean
                (this.firstCapture as R4.f_2).c()
                (this.secondCapture as (Any?) -> Any?).invoke(granted)
                return Unit
            }
        }

        // Reached for any caseId outside 0 to 28; the argument must be an R9.a_2.
        val event: R9.c_2 = o as R9.a_2
        // Ordinal 5 runs the first capture and ordinal 6 runs the second; any other ordinal does
        // nothing.
        when (event.c.ordinal) {
            5 -> (this.firstCapture as app.ui3.B_2).invoke()
            6 -> (this.secondCapture as G3.A_2).invoke()
        }
        return Unit
    }
}
