/*
 * Packs many small UI callbacks into one zero-argument function. Each instance holds three untyped
 * slots and an integer kind, and invoke casts the slots to the types that kind expects and runs
 * that branch. The secondary constructors fix the kind and may reorder their arguments into the
 * slots, so which slot holds which value depends on the constructor. Branches build UI state
 * objects, launch view-model work in viewModelScope, send analytics events on the tracker's
 * background dispatcher, and reset mutable state flags that close dialogs. A slot of the wrong
 * type only shows up at invoke time, as a ClassCastException.
 */
package app.ui.screens

import I0.g1_2
import I0.h1_2
import I0.l1_2
import I0.q2_2
import I0.r2_2
import K5.S4_2
import L0.D0
import L0.W0_2
import analytics.CategoryFilter
import analytics.ClickSellOtherCategoryEvent
import analytics.ScanMethod
import analytics.SuggestBrandEvent
import analytics.TrackClickProceed
import androidx.lifecycle.viewModelScope
import app.bankaccount.PaymentMethod
import app.bankaccount.ViewModelLambda
import app.cart.Cart
import app.cart.CartLoadCoroutine
import app.cart.CartType
import app.checkout.shipping.Dispatch
import checkout.shipping.ShippingOptionsFetcher
import checkout.shipping.ShippingRefreshAction
import app.checkout.shipping.ShippingState
import app.fashion.offer2.FashionOfferUiState
import app.fashion.offer2.OfferBinding
import app.fashion.offer2.OfferState
import app.fashion.offer2.OfferWrapper
import app.fashion.size.SizeKind
import app.fashion.size.SizeSelectionLambda
import ui.manualinput.ManualInputUiState
import app.models.CustomerAddress
import app.models.CustomerPaymentDecision
import app.models.LogisticProvider
import app.models.PickupDate
import app.navigation2.NavigationActionLambda
import app.navigation2.NavigationCallback
import app.newsletter.NewsletterOptOutCoroutine
import app.newsletter.NewsletterSubscriptionCoroutine
import app.options.OptionItem
import app.ui.preferences.PaymentDecisionRequestLoader
import app.ui3.ResultStatus
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import de.melrefen.inbound.ui.fashion.brands.BrandSearchViewModel
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import i0.t1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.Serializable
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.NoSuchElementException

/**
 * Any kind outside 0 to 28 falls through to the else branch, which treats the slots as a
 * size-selection call.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Swaps the first two arguments so that kind 3 finds the sheet state in first and the scope in
     * second.
     */
    constructor(scope: CoroutineScope, sheetState: q2_2, onHidden: () -> Unit) : this(sheetState, scope, onHidden, 3)

    /**
     * The x argument is not stored; only composer, change list and D0 are kept, under kind 7.
     */
    constructor(composer: L0.p_2, changeList: M0.a_2, d0: D0, x: L0.X_2) : this(composer, changeList, d0, 7)

    /**
     * Kind 0: invoke builds a ScreenStateHolder from these three values.
     */
    constructor(resources: U1.c_2, onValueChange: (PanelVisibility) -> Any?, m: f0.m_2) : this(resources, onValueChange, m, 0)

    /**
     * The Serializable goes into third and the function into second; the caller picks the kind, so
     * this order must match that branch's casts.
     */
    constructor(first: Any?, third: Serializable, second: (Any?) -> Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Kind 8: invoke passes item to onSelect, then sets dialogVisible to false.
     */
    constructor(onSelect: (OptionItem) -> Any?, item: OptionItem, dialogVisible: L0.Z_2<Boolean>) : this(onSelect, item, dialogVisible, 8)

    /**
     * Branches ending in an assignment or a Unit call yield Unit, kind 4 yields true, kinds 0 and
     * 5 return a new object, and kind 26 may return null.
     */
    override fun invoke(): Any? = when (kind) {
        // The panel always starts hidden; the callback and f0.m_2 are passed through unchanged.
        0 -> ScreenStateHolder(
            PanelVisibility.Hidden,
            first as U1.c_2,
            second as (PanelVisibility) -> Any?,
            third as f0.m_2,
        )
        1 -> {
            val state = first as ManualInputUiState
            val raw = state.isbn.a.b
            // Keeps only the characters for which I5.q0_2.c is false, and the same cleaned string
            // is both tracked and handed to the callback.
            val cleaned = buildString {
                for (ch in raw) {
                    if (!I5.q0_2.c(ch)) append(ch)
                }
            }
            val viewModel = second as ManualInputViewModel
            // Tracking happens before the callback in third runs.
            viewModel.analyticsManager.trackScan(cleaned, ScanMethod.TypeIn, viewModel.marketplace.getCode())
            (third as (String) -> Unit).invoke(cleaned)
        }
        2 -> {
            val newsletterEnabled = (second as L0.Z_2<*>).value as Boolean
            val marketingEnabled = (third as L0.Z_2<*>).value as Boolean
            val viewModel = first as NewsletterViewModel
            // Opts out only when both toggles are off; if either is on, the subscription is
            // launched with both flags, e.g. newsletter on and marketing off gives (true, false).
            if (!newsletterEnabled && !marketingEnabled) {
                viewModel.viewModelScope.launch(
                    block = NewsletterOptOutCoroutine(viewModel, null),
                )
            } else {
                viewModel.viewModelScope.launch(
                    block = NewsletterSubscriptionCoroutine(viewModel, newsletterEnabled, marketingEnabled, null),
                )
            }
            Unit
        }
        3 -> {
            val dispatchTable = first as q2_2
            // Nothing is launched unless the predicate accepts the Hidden target, and then
            // onHidden is never called.
            if (dispatchTable.a.d.invoke(r2_2.Hidden) as Boolean) {
                val handle = (second as CoroutineScope).launch(
                    block = g1_2(
                        dispatchTable,
                        null,
                    ),
                )
                // h1_2 gets the sheet state and onHidden and is registered to run when the job
                // completes, whether it finishes normally or is cancelled.
                handle.invokeOnCompletion(h1_2(dispatchTable, third as () -> Unit, 0))
            }
            Unit
        }
        4 -> {
            val dispatchTable = first as q2_2
            // The launch receives the value in third, not first, so callers must put a q2_2 there
            // too; the branch returns true whether or not Expanded is accepted.
            if (dispatchTable.a.d.invoke(r2_2.Expanded) as Boolean) {
                (second as CoroutineScope).launch(
                    block = l1_2(
                        third as q2_2,
                        null,
                    ),
                )
            }
            true
        }
        // Third becomes the initial r2_2 value and second the change callback.
        5 -> q2_2(
            first as U1.c_2,
            third as r2_2,
            second as (r2_2?) -> Unit,
        )
        6 -> {
            // A null decision skips the request, but the dialog flag in third is still cleared.
            val paymentDecision = (first as L0.Z_2<*>).value as CustomerPaymentDecision?
            if (paymentDecision != null) {
                val viewModel = second as UserPaymentDecisionPreferencesViewModel
                viewModel.viewModelScope.launch(
                    block = PaymentDecisionRequestLoader(
                        viewModel,
                        paymentDecision,
                        null,
                    ),
                )
            }
            (third as L0.Z_2<Boolean>).value = false
        }
        7 -> {
            val composer = first as L0.p_2
            val writer = composer.L
            val changeList = second as M0.a_2
            val replacement = third as D0
            val previousChangeList = writer.b
            // Each field is saved before it is overwritten and restored in a finally, innermost
            // first: writer.e, then composer.F, n and u, then writer.b, so the composer is left as
            // it was.
            try {
                writer.b = changeList
                val previousF = composer.F
                val previousN = composer.n
                val previousU = composer.u
                composer.n = null
                composer.u = null
                try {
                    composer.F = replacement
                    val previousE = writer.e
                    try {
                        writer.e = false
                        // Always fails; the finally blocks put the composer state back.
                        throw NullPointerException()
                    } finally {
                        writer.e = previousE
                    }
                } finally {
                    composer.F = previousF
                    composer.n = previousN
                    composer.u = previousU
                }
            } finally {
                writer.b = previousChangeList
            }
        }
        // The selection handler runs before the dialog flag is cleared.
        8 -> {
            (first as (OptionItem) -> Any?).invoke(second as OptionItem)
            (third as L0.Z_2<Boolean>).value = false
        }
        9 -> {
            val result = second as ResultStatus<*>
            // data may be null, and that null is passed to selectPaymentMethod as is.
            val details = result.data as PaymentMethod?
            val viewModel = first as UpdateBankAccountViewModel
            viewModel.selectPaymentMethod(details)
            (third as L0.Z_2<Boolean>).value = false
        }
        10 -> {
            val chainlinkItems = first as List<*>
            // For each element, an a2.m_2 result gets a new a2.g_2 built from item.a.a, item.b
            // fills it, and every action it collected then runs against the visitor in second; the
            // cast result, null when the cast fails, is added to third's f list for every element.
            for (index in chainlinkItems.indices) {
                val data = (chainlinkItems[index] as u1.J_2).i()
                val item = data as? a2.m_2
                if (item != null) {
                    val callback = a2.g_2(item.a.a)
                    item.b.invoke(callback)
                    val visitor = second as a2.u_2
                    for (action in callback.b as ArrayList<(a2.u_2) -> Any?>) {
                        action.invoke(visitor)
                    }
                }
                (third as a2.q_2).f.add(item)
            }
        }
        11 -> {
            val pagerItems = first as Q4.r_2
            // When i() is 0 a cart load is launched in the given scope; otherwise the callback in
            // third runs; the two paths never both happen.
            if (pagerItems.i() == 0) {
                (second as CoroutineScope).launch(
                    block = CartLoadCoroutine(pagerItems, null),
                )
            } else {
                (third as () -> Unit).invoke()
            }
            Unit
        }
        12 -> {
            // The navigation action receives the cart's type and whether the cart state reports an
            // extra cart.
            val cartType = (second as Cart).type
            val hasExtraCart = (third as CartScreenViewModel).getCartState().hasExtraCart
            (first as NavigationActionLambda).invoke(cartType, hasExtraCart)
            Unit
        }
        13 -> {
            val cartType = first as CartType
            // The cart type picks the help key and the category is derived from that key: Fashion
            // gives help-fashion-sale-terms and CategoryFilter.Fashion, Media gives
            // help-media-sale-terms and CategoryFilter.Media.
            val termsKey = when (cartType) {
                CartType.Media -> "help-media-sale-terms"
                CartType.Fashion -> "help-fashion-sale-terms"
            }
            val isFashion = termsKey == "help-fashion-sale-terms"
            // The category callback fires before the terms-key callback in second.
            val onCategory = third as (CategoryFilter) -> Unit
            if (isFashion) {
                onCategory.invoke(CategoryFilter.Fashion)
            } else {
                onCategory.invoke(CategoryFilter.Media)
            }
            (second as (String) -> Unit).invoke(termsKey)
        }
        14 -> {
            // Without a b value the certificate list passes through untouched; with one, its a
            // method gets the string in third. Each resulting element is cast to X509Certificate,
            // so any other certificate type throws ClassCastException.
            val chainCleaner = (first as gb.g_2).b
            val certificates = second as List<Certificate>
            val cleaned = if (chainCleaner != null) {
                chainCleaner.a(third as String, certificates)
            } else {
                certificates
            }
            (cleaned as Iterable<Certificate>).map { it as X509Certificate }
        }
        15 -> {
            val viewModel = first as ReminderViewModel
            val selectedType = second as CartType?
            val tracker = viewModel.analyticsManager
            // The event runs in the tracker's own scope on its background dispatcher, so the
            // navigation callback does not wait for it.
            tracker.scope.launch(
                tracker.dispatchers.background,
                block = ClickSellOtherCategoryEvent(tracker, selectedType, null),
            )
            (third as NavigationCallback).invoke()
            Unit
        }
        16 -> {
            val handler = first as i0.k
            val queue = handler.s
            // Works from the end of the queue: each request whose bounds are null or pass P0
            // against handler.w is removed with m and resumed with success. The loop stops at the
            // first request that fails P0, or when the queue is empty.
            while (true) {
                val requests = queue.a
                val size = requests.c
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val bounds = (requests.a[size - 1] as i0.h_2).a.invoke() as d1.b_2?
                if (bounds != null && !handler.P0(bounds, handler.w)) {
                    break
                }
                val current = queue.a
                (current.m(current.c - 1) as i0.h_2).b.resumeWith(Result.success(Unit))
            }
            // u is cleared only when O0 gives a non-null value that passes P0; in every case,
            // second's e is then set to the result of N0.
            if (handler.u) {
                val stateHolder = handler.O0()
                if (stateHolder != null && handler.P0(stateHolder, handler.w)) {
                    handler.u = false
                }
            }
            (second as t1_2).e = i0.k.N0(handler, third as i0.d_2)
        }
        17 -> {
            val shippingState = first as ShippingState
            // Pickup moves to step 2 and selects the first provider both by id and as an object,
            // so the list must hold at least one provider.
            if (shippingState.isPickupAvailable) {
                val viewModel = second as CheckoutShippingViewModel
                viewModel.updateStep(2)
                val providers = third as List<*>
                viewModel.selectProviderId((providers[0] as LogisticProvider).id)
                viewModel.selectProvider(providers[0] as LogisticProvider)
            }
            Unit
        }
        18 -> {
            val shippingState = first as ShippingState
            // Drop-off moves to step 4 and selects the provider passed in third.
            if (shippingState.isDropOffAvailable) {
                val viewModel = second as CheckoutShippingViewModel
                viewModel.updateStep(4)
                viewModel.selectProvider(third as LogisticProvider)
            }
            Unit
        }
        19 -> {
            (first as () -> Unit).invoke()
            // The callback in first runs before the date is read; the time slot joins from and to
            // with a hyphen, e.g. from 10 and to 12 gives "10-12".
            val pickupDate = (third as L0.Z_2<*>).value as PickupDate
            val checkoutVM = second as CheckoutShippingViewModel
            // copy keeps every other field of the current state, and the new object replaces
            // uiState.value.
            val updated = checkoutVM.currentState().copy(
                pickupDate = S4_2.a(pickupDate.date),
                pickupTimeSlot = "${pickupDate.from}-${pickupDate.to}",
            )
            checkoutVM.uiState.value = updated
        }
        20 -> {
            val viewModel = first as CheckoutShippingViewModel
            val refreshAction = ShippingRefreshAction(viewModel, 0)
            val cartType = second as CartType?
            val onResult = ViewModelLambda(viewModel, 29, cartType)
            val dispatch = third as Dispatch
            // Options are fetched only when the address result has data; the fetcher then gets the
            // cart type, the refresh action, the kind-29 ViewModelLambda and the dispatch.
            val address = viewModel.currentState().addressResult.data as CustomerAddress?
            if (address != null) {
                viewModel.viewModelScope.launch(
                    block = ShippingOptionsFetcher(
                        viewModel,
                        address,
                        cartType,
                        refreshAction,
                        onResult,
                        dispatch,
                        null,
                    ),
                )
            }
            Unit
        }
        21 -> {
            // Here b is required: the !! throws NullPointerException when it is null, where kind
            // 14 falls back to the raw list.
            val chainCleaner = (first as gb.g_2).b!!
            val certificates = (second as gb.n_2).a()
            chainCleaner.a((third as gb.a_2).h.d, certificates)
        }
        22 -> {
            // Both nullable strings go into ha.m_2.f as one array, and its result goes to the
            // callback in first.
            val values = ha.m_2.f(
                arrayOf(
                    (second as L0.i0_2<*>).value as String?,
                    (third as L0.i0_2<*>).value as String?,
                )
            )
            (first as (Any?) -> Unit).invoke(values)
            Unit
        }
        23 -> {
            // The current query is tracked, then the flag in third is set to true.
            val query = (second as W0_2<*>).value as String
            val viewModel = first as BrandSearchViewModel
            val tracker = viewModel.analyticsManager
            tracker.scope.launch(
                tracker.dispatchers.background,
                block = SuggestBrandEvent(tracker, query, null),
            )
            (third as L0.Z_2<Boolean>).value = true
        }
        24 -> {
            val content = (first as L0.D_2<*>).value as o0.f_2
            val listState = second as o0.z_2
            val range = listState.d.f.value as ya.d_2
            // The range read from the list state and the current content are combined in D6.f_2,
            // and the result is passed to o0.g_2 together with third.
            val indexMap = D6.f_2(range, content)
            o0.g_2(listState, content, third as o0.a_2, indexMap)
        }
        25 -> {
            val content = (first as L0.Z_2<*>).value as ta.g_2<*, *, *, *, *>
            val key = (second as L0.Z_2<*>).value as ((Any?) -> Any?)?
            val count = ((third as () -> Any?).invoke() as Number).toInt()
            r0.t_2(content, key, count)
        }
        26 -> {
            val coordinates = second as w1.e0_2
            val boundsProvider = third as BoundsProvider
            val responder = first as s0.h_2
            // If N0 gives null, the whole branch returns null.
            val bounds = s0.h_2.N0(responder, coordinates, boundsProvider)
            if (bounds != null) {
                val node = responder.o
                // A node whose w is still 0L reaches l0.a_2.c before the offset is applied.
                if (U1.l.a(node.w, 0L)) {
                    l0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Flips the sign of both packed coordinates.
                bounds.i(node.R0(bounds, node.w) xor (Long.MIN_VALUE or 0x80000000L))
            } else {
                null
            }
        }
        27 -> {
            // A new wrapper is built from the bound offer and the current infobox and stored in
            // third, replacing any earlier one.
            val offer = (first as OfferBinding).offer
            val infobox = (second as FashionOfferUiState).infobox
            // 2131886596 is a resource id.
            val wrapper = OfferWrapper(2131886596, offer, infobox, false)
            (third as L0.Z_2<OfferWrapper?>).value = wrapper
        }
        28 -> {
            val wrapperView = first as OfferWrapper
            // Only a wrapper whose shouldProceed is set tracks the click and marks the offer state
            // true; in both cases third is reset to null.
            if (wrapperView.shouldProceed) {
                val offerVM = second as FashionOfferViewModel
                val tracker = offerVM.analyticsManager
                tracker.scope.launch(
                    tracker.dispatchers.background,
                    block = TrackClickProceed(tracker, null),
                )
                val offer = wrapperView.offer
                // The new ResultStatus is copy's first positional argument, so the other fields of
                // the state are kept.
                offerVM.uiState.value = offerVM.getState().copy(
                    ResultStatus(OfferState(offer, true)),
                )
            }
            (third as L0.Z_2<OfferWrapper?>).value = null
        }
        else -> {
            // Any kind not matched above lands here; the SizeKind is passed by its enum name, and
            // the selection may be null.
            val size = ((second as L0.Z_2<*>).value as SizeKind).name
            val selection = (third as L0.Z_2<*>).value as String?
            (first as SizeSelectionLambda).invoke(size, selection)
            Unit
        }
    }
}
