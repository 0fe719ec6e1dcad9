/*
 * Implements one four-argument function object whose `kind` field selects one of nine fixed
 * bodies, each reading its data from `primary` and `secondary`. Kinds 1, 2, 3 and 6 render one
 * lazy-list row from `primary` at the given index, kinds 0 and 7 pick content by tab or pager
 * page, kind 5 shows a matching back-stack entry, and kind 4 sends bounds to the Android
 * `AutofillManager`. Any other kind reads an `orderType` argument, chooses a checkout route and
 * calls `CheckoutScreen`. The composing bodies share one pattern: open a group with `U` or `X`,
 * emit content, then close it with `p`.
 */
package orderdetails.ui

import android.content.Context
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.cart.ui.CardLambda
import app.cart.ui.ContentCardActions
import app.cart.ui.ContentCardRenderer
import app.cart.ui.LocalContentCardStyling
import app.checkout.CheckoutScreen
import app.checkout.shipping.toSourceType
import app.inbound.manual.CartSummaryMapper
import app.inbound.manual.DispatchingLambda
import app.navigation.NavOutlines
import app.orders.model.OrderItem
import app.orders.model.OrderType
import app.orders.ui.OrderItemLambda
import app.orders.ui.OrderItemRow
import app.theme.Dimens
import app.ui3.DispatchLambda
import components.NewsClickLambda
import components.TabTitle
import news.NewsItem
import pager.PagerLayerLambda

/**
 * Stores two untyped payloads and a `kind` selector, and subclasses `Lambda` with arity 4. Each
 * branch of `invoke` casts `primary` and `secondary` to the type that branch expects, so a payload
 * of the wrong type fails with a `ClassCastException` only when the object is invoked.
 */
class SwitchComposableLambda(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Moves `list` into `primary` and `serializable` into `secondary`; `flags` is accepted but
     * never stored or read.
     */
    constructor(list: List<*>, serializable: Serializable, flags: Int, kind: Int) : this(list, kind, serializable)

    /**
     * Fixes `kind` to 7, the pager-page branch, with the page label list in `primary` and the
     * pager state in `secondary`.
     */
    constructor(pagerState: r0.d_2, list: List<*>) : this(list, 7, pagerState)

    /**
     * Casts its four untyped arguments according to `kind`. The list-row kinds take the item
     * scope, index, composer and a changed-flags int, while kind 4 takes four ints. Branches that
     * compose something return `Unit`, and the final branch throws when its input is unusable.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        // Kinds 0 to 7 have their own branch, and every other value, negative ones included, falls
        // through to the checkout branch at the end.
        when (kind) {
            // Kind 0 ignores `o1` and `o4` and uses only the tab and the composer.
            0 -> {
                val tab = o2 as TabTitle
                val composer = o3 as L0.p_2
                // Each tab opens its group with a distinct `U` key and closes it with `p(false)`,
                // so the three outcomes never share a group key. A tab that matches neither known
                // tab leaves an empty group.
                if (tab == Tabs.listTab) {
                    composer.U(-1582063398)
                    // `primary` must be a `List` here and `secondary` must be a `String` in the
                    // next branch; the `as` casts fail otherwise.
                    CartSummaryMapper(primary as List<*>, composer, 8)
                    composer.p(false)
                } else if (tab == Tabs.textTab) {
                    composer.U(-1582063306)
                    DispatchingLambda(secondary as String, composer, 0)
                    composer.p(false)
                } else {
                    composer.U(-1582063262)
                    composer.p(false)
                }
            }
            1 -> {
                val item = o1 as androidx.compose.foundation.lazy.a_2
                // The index arrives boxed and is converted through `Number`, so any numeric boxing
                // works.
                val index = (o2 as Number).toInt()
                val composer = o3 as L0.p_2
                val changed = (o4 as Number).toInt()
                // Skips the item when neither its scope nor its index changed.
                var dirty = changed
                // Bits 6 of `changed` are the item's change state; when both are zero the item is
                // checked with `g` and gets 4 if that returns true, else 2. Bits 0x30 are handled
                // the same way for the index with 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(item)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                // `0x93` is 147, the bits 128, 16, 2 and 1, so the second argument is false only
                // when bits 128, 16 and 2 are set and bit 1 is clear. Example: `changed` 128 with
                // both checks false gives dirty 146, which makes it false; `changed` 0 gives dirty
                // 18, which makes it true.
                if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                    // `primary` holds the strings, indexed directly, so an index past the list end
                    // throws.
                    val code = (primary as List<*>)[index] as String
                    // The one-based number feeds both the content description and the formatted
                    // label below, so row 0 shows as 1.
                    val number = index + 1
                    val modifier = X0.o_2.a
                    // The column gets padding only on its end side, using `Dimens.endPadding`.
                    val columnModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, Dimens.endPadding, 0.0f, 11)
                    val columnPolicy = m0.v_2.a(m0.l.c, X0.c_2.n, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = X0.a_2.c(composer, columnModifier)
                    val constructor = w1.i_2.b
                    // The column node follows a fixed sequence: `X`, then `l(constructor)` when
                    // `O` is true or `h0` otherwise, then measure policy, locals, hash and
                    // modifier. The box below repeats it.
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = w1.i_2.e
                    L0.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = w1.i_2.d
                    L0.b_2.x(composer, columnLocals, setLocals)
                    val setHash = w1.i_2.f
                    // The hash is written only when `O` is true or the stored value returned by
                    // `H` differs from `columnHash`.
                    if (composer.O || composer.H() != columnHash) {
                        R5_2.r(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = w1.i_2.c
                    L0.b_2.x(composer, columnMaterialized, setModifier)
                    // The box uses the same base modifier with a size of 104f and becomes the
                    // child that holds the code image and its overlay.
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 104f)
                    val state = secondary as L0.Z_2
                    // `or` evaluates both `g` calls, unlike `||`, so the index is checked even
                    // when the state has already changed.
                    val stateChanged = composer.g(state)
                    val invalid = composer.g(index) or stateChanged
                    var onClick = composer.H()
                    // A new click lambda is built and stored with `e0` when the index or state
                    // changed, or when the stored slot holds the `L0.k.a` marker. Otherwise the
                    // lambda from `H` is reused.
                    if (invalid || onClick === L0.k.a) {
                        onClick = IndexClickLambda(index, state, 0)
                        composer.e0(onClick)
                    }
                    // The stored value is untyped, so it is cast back to a function before it is
                    // passed as the click handler.
                    @Suppress("UNCHECKED_CAST")
                    val clickModifier = androidx.compose.foundation.a_2.e(boxModifier, null, onClick as () -> Unit, 7)
                    val boxPolicy = m0.q_2.d(X0.c_2.e, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = X0.a_2.c(composer, clickModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.x(composer, boxPolicy, setMeasurePolicy)
                    L0.b_2.x(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxHash) {
                        R5_2.r(boxHash, composer, boxHash, setHash)
                    }
                    L0.b_2.x(composer, boxMaterialized, setModifier)
                    // For index 2 this gives "QR code 3".
                    val description = "QR code $number"
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    // Draws `code` at full size under `description`, and the image after it is
                    // drawn over the same full area.
                    DispatchLambda(code, description, fillMaxSize, null, composer, 384, 8)
                    K5.i0_2.a(I5.I0_2.a(2131231273, 0, composer), null, fillMaxSize, null, null, 0.0f, null, composer, 440, 120)
                    // The first `p(true)` closes the box, so the next element and the text are
                    // children of the column, which the second `p(true)` closes.
                    composer.p(true)
                    m0.d_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, Dimens.spacing))
                    // Formats a string resource with `number` as its only argument and styles it
                    // with a field read from `composer.k`.
                    I0.g3_2.b(I5.L0_2.a(2131886980, arrayOf<Any?>(number), composer), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.k(I0.p3_2.a) as I0.o3_2).k, composer, 0, 0, 65534)
                    composer.p(true)
                } else {
                    // `N` runs only when the second `K` argument was false, as computed from the
                    // dirty bits above.
                    composer.N()
                }
            }
            2 -> {
                val item = o1 as androidx.compose.foundation.lazy.a_2
                val index = (o2 as Number).toInt()
                val composer = o3 as L0.p_2
                val changed = (o4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    // Writes the check in negated form, but the result is the same as in the other
                    // kinds: 4 when `g` is true, else 2.
                    dirty = changed or (if (!composer.g(item)) 2 else 4)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                    // `primary` holds `OrderItem` values, and the row modifier comes from the item
                    // scope.
                    val orderItem = (primary as List<*>)[index] as OrderItem
                    val rowModifier = androidx.compose.foundation.lazy.a_2.c(item)
                    // Alternating row background.
                    val color: Long
                    // Even indices read the theme field `c` and odd indices read `p`, so index 0
                    // and 1 differ. Each branch has its own `U` key.
                    if (index % 2 == 0) {
                        composer.U(148980053)
                        color = (composer.k(I0.T_2.a) as I0.Q_2).c
                        composer.p(false)
                    } else {
                        composer.U(148980149)
                        color = (composer.k(I0.T_2.a) as I0.Q_2).p
                        composer.p(false)
                    }
                    // The row's click lambda carries the `OrderDetailsCallbacks` from `secondary`
                    // and the current item, with the fixed selector 14.
                    OrderItemRow(androidx.compose.foundation.a_2.b(rowModifier, color, e1.H_2.a), orderItem.name,
                        OrderItemLambda(secondary as OrderDetailsCallbacks, 14, orderItem), orderItem, null, composer, 4096, 16)
                } else {
                    composer.N()
                }
            }
            3 -> {
                val item = o1 as androidx.compose.foundation.lazy.a_2
                val index = (o2 as Number).toInt()
                val composer = o3 as L0.p_2
                val changed = (o4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(item)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                    // `primary` holds `Card` values, and `secondary` must be `ContentCardActions`
                    // for the renderer at the end.
                    val card = (primary as List<*>)[index] as Card
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.a, 8f, 4f)
                    val rowPolicy = m0.a0_2.a(m0.l.g, X0.c_2.k, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = X0.a_2.c(composer, rowModifier)
                    val constructor = w1.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.x(composer, rowPolicy, w1.i_2.e)
                    L0.b_2.x(composer, rowLocals, w1.i_2.d)
                    val setHash = w1.i_2.f
                    if (composer.O || composer.H() != rowHash) {
                        R5_2.r(rowHash, composer, rowHash, setHash)
                    }
                    L0.b_2.x(composer, rowMaterialized, w1.i_2.c)
                    // The indicator state is created only when the slot holds the `L0.k.a` marker,
                    // and its start value is the negation of `isIndicatorHighlighted`. Later
                    // changes to that flag on the card do not reset a state that already exists.
                    var remembered = composer.H()
                    if (remembered === L0.k.a) {
                        remembered = L0.b_2.t(!card.isIndicatorHighlighted)
                        composer.e0(remembered)
                    }
                    val indicatorState: L0.W0_2 = remembered as L0.Z_2
                    composer.U(-1233606603)
                    // When the state value is false, an extra element with a 40f modifier is
                    // emitted inside the row, inside a group keyed by `U`.
                    if (!(indicatorState.getValue() as Boolean)) {
                        m0.d_2.b(composer, androidx.compose.foundation.layout.d_2.m(X0.o_2.a, 40f))
                    }
                    composer.p(false)
                    // The Android `Context` is read only for the "yesterday" string resource
                    // below.
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    // Creation time: only the time for today, a label for yesterday, else date and time.
                    val date = Date(card.created * 1000)
                    // `created` is multiplied by 1000 on the line above, so it is treated as
                    // seconds. A value of 90 becomes `Date(90000)` in milliseconds.
                    val now = Calendar.getInstance()
                    val created = Calendar.getInstance()
                    created.time = date
                    var timeText = ""
                    // "Today" means the same year and day-of-year in the default time zone, so a
                    // time on the same day of a different year does not count.
                    if (now.get(Calendar.YEAR) == created.get(Calendar.YEAR) &&
                        now.get(Calendar.DAY_OF_YEAR) == created.get(Calendar.DAY_OF_YEAR)) {
                        try {
                            timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                        } catch (e: Exception) {
                            // A failed format leaves the text empty.
                        }
                    } else {
                        // `Calendar.add` on day-of-year rolls back across the year boundary, so on
                        // the first day of a year the check compares against the last day of the
                        // previous year.
                        val yesterday = Calendar.getInstance()
                        val createdDay = Calendar.getInstance()
                        createdDay.time = date
                        yesterday.add(Calendar.DAY_OF_YEAR, -1)
                        if (yesterday.get(Calendar.YEAR) == createdDay.get(Calendar.YEAR) &&
                            yesterday.get(Calendar.DAY_OF_YEAR) == createdDay.get(Calendar.DAY_OF_YEAR)) {
                            // A card created yesterday shows only this fixed resource string, with
                            // no time.
                            timeText = context.getString(2131886817)
                        } else {
                            try {
                                // Covers every other case, future timestamps included, with the
                                // full day, month, year and 24-hour time.
                                timeText = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date)
                            } catch (e: Exception) {
                                // A failed format leaves the text empty.
                            }
                        }
                    }
                    // The text style depends on the card's type. It goes to the time text together
                    // with a colour resource.
                    val textStyle = (composer.k(LocalContentCardStyling) as ContentCardStyling)
                        .descriptionTextStyle(card.cardType, composer, ContentCardStyling.`$stable` shl 3)
                    I0.g3_2.b(timeText, null, I5.H0_2.a(composer, 2131099750), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65530)
                    composer.p(true)
                    // `p(true)` closes the row before the card itself is rendered below it, and
                    // `CardLambda` gets the fixed selector 25 with the actions.
                    ContentCardRenderer(card, CardLambda(25, secondary as ContentCardActions), composer, 8)
                } else {
                    composer.N()
                }
            }
            4 -> {
                // Kind 4 is not composable: its four arguments are integer bounds.
                val left = (o1 as Number).toInt()
                val top = (o2 as Number).toInt()
                val right = (o3 as Number).toInt()
                val bottom = (o4 as Number).toInt()
                val autofill = primary as Y0.c_2
                // Fills the rectangle held in field `f` in place, so each call overwrites the
                // previous bounds.
                autofill.f.set(left, top, right, bottom)
                // The virtual id is field `b` of `secondary`, and the platform `requestAutofill`
                // overload used takes a view, a virtual id and absolute bounds.
                val semanticsId = (secondary as w1.G_2).b
                (autofill.a.b as AutofillManager).requestAutofill(autofill.c, semanticsId, autofill.f)
            }
            5 -> {
                val scope = o1 as e0.g_2
                val backStackEntry = o2 as d3.l
                val composer = o3 as L0.l
                // `secondary` holds a state whose value is the list of entries, read again on each
                // call.
                val entries = (secondary as L0.W0_2).getValue() as List<*>
                // Newest entry in the list that equals the target entry.
                var current: d3.l? = null
                // The search walks backward from the end and stops at the first entry for which
                // `equals` is true. With duplicates, the one nearest the end wins.
                val iterator = entries.listIterator(entries.size)
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (backStackEntry == candidate as d3.l) {
                        current = candidate
                        break
                    }
                }
                // When no entry matches, nothing is composed for this destination.
                if (current != null) {
                    // Wraps a content lambda under a fixed key, then passes it with the found
                    // entry and `primary` to `K5.X_2.a`.
                    val content = T0.d_2.b(composer, -1425390790, U9.c_2(current, 10, scope))
                    K5.X_2.a(current, primary as U0.g_2, content, composer, 456)
                }
            }
            6 -> {
                val item = o1 as androidx.compose.foundation.lazy.a_2
                val index = (o2 as Number).toInt()
                val composer = o3 as L0.p_2
                val changed = (o4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(item)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                    // `primary` holds `NewsItem` values, and `secondary` is the click handler.
                    val newsItem = (primary as List<*>)[index] as NewsItem
                    val handler = secondary as a2.f_2
                    // The click lambda is rebuilt when the handler or the news item changed, so
                    // reused rows never keep an old item's click.
                    val invalid = composer.g(handler) or composer.g(newsItem)
                    var onClick = composer.H()
                    if (invalid || onClick === L0.k.a) {
                        onClick = NewsClickLambda(handler, 3, newsItem)
                        composer.e0(onClick)
                    }
                    // The clickable modifier is chained with a fill-width modifier from `d_2.a`
                    // before the row is laid out.
                    @Suppress("UNCHECKED_CAST")
                    val rowModifier = androidx.compose.foundation.a_2.e(X0.o_2.a, null, onClick as () -> Unit, 7)
                        .c(androidx.compose.foundation.layout.d_2.a)
                    val rowPolicy = m0.a0_2.a(m0.l.a, X0.c_2.k, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = X0.a_2.c(composer, rowModifier)
                    val constructor = w1.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.x(composer, rowPolicy, w1.i_2.e)
                    L0.b_2.x(composer, rowLocals, w1.i_2.d)
                    val setHash = w1.i_2.f
                    if (composer.O || composer.H() != rowHash) {
                        R5_2.r(rowHash, composer, rowHash, setHash)
                    }
                    L0.b_2.x(composer, rowMaterialized, w1.i_2.c)
                    // Search icon, built once and cached.
                    var searchIcon: k1.f_2? = I5.D0.a
                    if (searchIcon == null) {
                        val builder = k1.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = k1.G_2.a
                        val fill = e1.N_2(e1.r_2.b)
                        val path = L4.m_2(1)
                        path.j(15.5f, 14.0f)
                        path.g(-0.79f)
                        path.i(-0.28f, -0.27f)
                        path.d(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        path.d(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        path.k(3.0f, 5.91f, 3.0f, 9.5f)
                        path.k(5.91f, 16.0f, 9.5f, 16.0f)
                        path.e(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        path.i(0.27f, 0.28f)
                        path.m(0.79f)
                        path.i(5.0f, 4.99f)
                        path.h(20.49f, 19.0f)
                        path.i(-4.99f, -5.0f)
                        path.c()
                        path.j(9.5f, 14.0f)
                        path.d(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        path.k(7.01f, 5.0f, 9.5f, 5.0f)
                        path.k(14.0f, 7.01f, 14.0f, 9.5f)
                        path.k(11.99f, 14.0f, 9.5f, 14.0f)
                        path.c()
                        // The path, closed twice with `c()`, is added to the builder with the
                        // fill. `b()` then builds the image that gets cached.
                        k1.e_2.a(builder, path.b, fill)
                        searchIcon = builder.b()
                        I5.D0.a = searchIcon
                    }
                    // Draws the icon with no content description and `Dimens.spacing` padding,
                    // followed by the title in a theme text style.
                    I0.B0.b(searchIcon, null, androidx.compose.foundation.layout.a_2.m(X0.o_2.a, Dimens.spacing), 0L, composer, 432, 8)
                    I0.g3_2.b(newsItem.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(I0.p3_2.a) as I0.o3_2).j, composer, 0, 0, 65534)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            7 -> {
                // Kind 7 ignores `o1` and `o4`: the page index comes from `o2` and the composer
                // from `o3`.
                val index = (o2 as Number).toInt()
                val composer = o3 as L0.p_2
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val pagerState = secondary as r0.d_2
                val stateChanged = composer.g(pagerState)
                // Both `g` calls run because `or` does not short-circuit, so a change of page
                // index or pager state rebuilds the layer block.
                val invalid = composer.g(index) or stateChanged
                var layerBlock = composer.H()
                if (invalid || layerBlock === L0.k.a) {
                    layerBlock = PagerLayerLambda(pagerState, index, 5)
                    composer.e0(layerBlock)
                }
                // The layer block is applied to a full-size modifier, and its result becomes the
                // modifier of the page box.
                @Suppress("UNCHECKED_CAST")
                val pageModifier = androidx.compose.ui.graphics.a_2.a(fillMaxSize, layerBlock as (Any?) -> Unit)
                val boxPolicy = m0.q_2.d(X0.c_2.e, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = X0.a_2.c(composer, pageModifier)
                val constructor = w1.i_2.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                L0.b_2.x(composer, boxPolicy, w1.i_2.e)
                L0.b_2.x(composer, boxLocals, w1.i_2.d)
                val setHash = w1.i_2.f
                if (composer.O || composer.H() != boxHash) {
                    R5_2.r(boxHash, composer, boxHash, setHash)
                }
                L0.b_2.x(composer, boxMaterialized, w1.i_2.c)
                // Page labels come from `primary` by page index and are shown as they are, except
                // for two that are swapped for resources.
                var label = (primary as List<*>)[index] as String
                // Only the exact strings "O_S" and "OTHER" are replaced, each by its own resource
                // in its own `U` group. Any other label, an empty one included, is displayed
                // unchanged.
                if (label == "O_S") {
                    composer.U(-1032521012)
                    label = I5.L0_2.b(composer, 2131887305)
                    composer.p(false)
                } else if (label == "OTHER") {
                    composer.U(-1032520872)
                    label = I5.L0_2.b(composer, 2131887306)
                    composer.p(false)
                } else {
                    composer.U(-1032520739)
                    composer.p(false)
                }
                // The theme's base style is copied with the colour `e1.r_2.b` and a font size of
                // 18.
                val baseStyle = (composer.k(I0.p3_2.a) as I0.o3_2).n
                val fontSize = J5.X2_2.c(18)
                I0.g3_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    H1.L_2.a(baseStyle, e1.r_2.b, fontSize, null, null, 0L, 0L, null, null, 16777212), composer, 0, 0, 65534)
                composer.p(true)
            }
            else -> {
                // The checkout branch takes an animation scope, a back-stack entry and a composer,
                // and casts `o4` to `Number` for the argument lookup.
                val scope = o1 as e0.q_2
                val backStackEntry = o2 as d3.l
                val composer = o3 as L0.l
                // The string names passed with the scope and entry are only labels; when the
                // arguments come back null, the branch ends at the throw.
                val arguments = NavOutlines.arguments(o4 as Number, scope, "\$this\$composableHorizontalAnim", backStackEntry, "backStackEntry")
                if (arguments != null) {
                    // A missing `orderType` throws below, and a value that is not an `OrderType`
                    // fails the cast with `ClassCastException`.
                    val serializable = arguments.getSerializable("orderType")
                    if (serializable != null) {
                        val orderType = serializable as OrderType
                        // `secondary` is a state whose Boolean value selects the combined
                        // checkout, and it applies only to `Media`.
                        val combined = (secondary as L0.Z_2).getValue() as Boolean
                        // Route choice: `Media` with combined true gives the query route with
                        // `toSourceType`, `Media` alone gives "checkout_shipping_media", `Fashion`
                        // gives "checkout_shipping_fashion". Any other type keeps null.
                        var route: String? = null
                        if (combined && orderType == OrderType.Media) {
                            route = "checkoutCombined?cartType=" + toSourceType(orderType)
                        } else if (orderType == OrderType.Media) {
                            route = "checkout_shipping_media"
                        } else if (orderType == OrderType.Fashion) {
                            route = "checkout_shipping_fashion"
                        }
                        // Passes `primary` and the chosen route, which may be null, and returns so
                        // that only a missing argument or type reaches the throw.
                        CheckoutScreen(primary as d3.C_2, null, orderType, null, true, route, composer, 221632)
                        return
                    }
                }
                // Reached when the argument bundle is null or has no `orderType`.
                throw IllegalStateException("Invalid orderType")
            }
        }
    }
}
