/*
 * A single FlowCollector whose emit branches on the integer kind and casts target and delegate to
 * whatever that branch expects. Many branches map each value and pass it on to a downstream
 * collector, others write view-model state, and some stop collection by throwing
 * AbortFlowException. State that must last across emissions lives in the objects passed in, such
 * as Ref holders, lists, counters and maps, so the caller owns it and may read it after collection
 * ends. Kinds 0 and 6 go through loadData and startOnce. Any kind outside 0 to 28 falls into the
 * final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fashion

import com.google.firebase.crashlytics.FirebaseCrashlytics
import I0.l3_2
import I5.a6_2
import address.toCountryState
import android.util.Log
import cancellation.OrderCancellationUseCase
import cart.CartCallback
import cart.CartItemCallback
import cart.CartViewModel
import cartitems.CartItem
import checkoutcallbacks.CheckoutShippingCallback
import cms.CmsContent
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import data.AppConfig
import data.BrandsResponse
import app.models.Country
import data.ItemResponse
import data.OrderCancelable
import data.OrderSummary
import data.ShippingInfo
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import de.melrefen.inbound.ui.cmspage.CmsPageViewModel
import de.melrefen.inbound.ui.fashion.brands.BrandSearchViewModel
import de.melrefen.inbound.ui.fashion.main.FashionViewModel
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import errors.NoConnectionError
import app.presentation.Unexpected as UnexpectedError
import itemsource.ItemRepository
import items.ItemMapper
import java.net.UnknownHostException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import market.MarketConfig
import network.ErrorParser
import orderactions.OrderAction
import orders.OrderDetail
import orderstate.OrderDetailsCallback
import orderstate.OrderDetailsMapper
import orderstate.RequestLabelAction
import orderstate.ShowLabelAction
import orderstate.TrackingAction
import preferences.PreferenceKeys
import preferences.ZipCode
import replacement.ReplaceOption
import resultmapping.toApiResult
import app.offer.state.Failure
import resultstatus.Idle
import app.ui3.ResultStatus
import app.offer.state.Success
import shipping.ShippingStateCallback

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind];
 * [target] and [delegate] hold the objects that the selected behaviour works on.
 */
class StateCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val delegate: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 2: the downstream collector is the delegate, and the Ref receives any Throwable that
     * the downstream collector throws.
     */
    constructor(delegate: FlowCollector<Any?>, target: Ref.ObjectRef<Any?>) : this(target, 2, delegate)

    /**
     * Kind 5: the suspend action runs on each value before the value is passed to the target
     * collector.
     */
    constructor(target: FlowCollector<Any?>, delegate: suspend (Any?) -> Unit) : this(target, 5, delegate)

    /**
     * Kind 11: the lambda is the success mapper handed to toApiResult for each ResultStatus.
     */
    constructor(target: OrderDetailsViewModel, delegate: () -> Any?) : this(target, 11, delegate)

    /**
     * Kind 4: the predicate is the delegate, and the Ref receives the first value the predicate
     * accepts.
     */
    constructor(delegate: suspend (Any?) -> Boolean, target: Ref.ObjectRef<Any?>) : this(target, 4, delegate)

    /** Emits [SharingCommand.START] the first time a positive subscriber count arrives. */
    suspend fun startOnce(count: Int) {
        // Counts of zero or less leave the flag alone, so START waits for a positive count. For
        // the counts 0, 1, 2, only the 1 emits.
        if (count <= 0) {
            return
        }
        // The BooleanRef is set before the emit, so a later positive count returns early even
        // while the first emit is still suspended.
        val started = target as Ref.BooleanRef
        if (started.element) {
            return
        }
        started.element = true
        (delegate as FlowCollector<SharingCommand>).emit(SharingCommand.START)
    }

    /** Reloads the shipping data when an action of a new type arrives. */
    suspend fun loadData(action: Action) {
        // Only the runtime classes are compared, so a second action of the same class is dropped
        // even if its fields differ.
        val lastAction = target as Ref.ObjectRef<Any>
        if (lastAction.element.javaClass == action.javaClass) {
            return
        }
        // The action is recorded before the type filter. The sequence ResultAction, another type,
        // ResultAction therefore loads twice, but two ResultActions in a row load only once.
        lastAction.element = action
        // Only ResultAction and ReloadAction start a request; any other type only replaces the
        // recorded action.
        if (action !is ResultAction && action !is ReloadAction) {
            return
        }
        val loader = delegate as ShippingDataLoader
        val result: ResultStatus<*> = try {
            val response = loader.api.getShippingInfo()
            val body = response.body()
            if (response.isSuccessful) {
                // A successful response with a null body falls back to a ShippingInfo built
                // through its no-argument constructor by reflection, so Success never holds null
                // here.
                Success(body ?: ShippingInfo::class.java.getDeclaredConstructor().newInstance())
            } else {
                // A non-successful HTTP response is reported with its message and body text, and
                // the error is then parsed from the response.
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => " + response.message() + " => " + body?.toString()))
                Failure(ErrorParser.parse(response))
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is caught before the general Exception clause, so a missing
            // connection becomes NoConnectionError and is not reported to Crashlytics.
            Failure(NoConnectionError)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception(R5_2.k("Unexpected Error => ", e.localizedMessage)))
            Failure(UnexpectedError(e))
        }
        // A Failure is not published: shippingInfo receives only Success data and keeps its
        // earlier value otherwise.
        if (result is Success<*>) {
            loader.shippingInfo.m(result.data)
        }
    }

    /**
     * Each branch casts value, target and delegate to the types its kind expects, so building a
     * collector with the wrong objects for its kind fails with ClassCastException on the first
     * emission.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                loadData(value as Action)
            }

            1 -> {
                // Kind 1: Idle is ignored and Failure is only printed. On Success the state gets
                // the mapped countries, and the selected country is the first one whose code
                // equals the delegate String, or null if none matches.
                val resultStatus = value as ResultStatus<*>
                if (resultStatus is Success<*>) {
                    val countries = (resultStatus.data as Iterable<Country>).map { it.toCountryState() }
                    val vm = target as AddressEditViewModel
                    val currentState = vm.currentState()
                    val selectedCountry = countries.firstOrNull { it.code == delegate as String }
                    vm._state.value = currentState.copy(countries, selectedCountry)
                } else if (resultStatus is Failure) {
                    resultStatus.error.printStackTrace()
                }
            }

            2 -> {
                // Remembers the exception thrown downstream before passing it on
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Any?>).element = e
                    // The exception is stored and then rethrown, so upstream still sees the
                    // failure while the caller's Ref keeps it after the flow ends.
                    throw e
                }
            }

            3 -> {
                // Kind 3: values pass while the target predicate holds, and the first rejected
                // value is not emitted but aborts collection. With the predicate x < 3 on 1, 2, 3,
                // 4, only 1 and 2 reach the delegate.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            4 -> {
                // Kind 4: rejected values are dropped, and the first accepted value is stored
                // before aborting. With an even-number predicate on 1, 3, 4, 6, the Ref ends
                // holding 4.
                if ((delegate as suspend (Any?) -> Boolean)(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            // Kind 5: if the action throws, the value is not passed on.
            5 -> {
                (delegate as suspend (Any?) -> Unit)(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            6 -> {
                // Kind 6: any Number is accepted, and toInt truncates it, so 0.5 becomes 0 and is
                // ignored.
                startOnce((value as Number).toInt())
            }

            7 -> {
                // Kind 7: a k0.m_2 value configures a host view from the container and stores it
                // in ripple.i. A k0.n_2 or k0.l value calls d on the stored view if there is one.
                // Any other value goes to ripple.b.g with the delegate scope.
                val interaction = value as k0.i_2
                val ripple = target as H0.a_2
                if (interaction is k0.m_2) {
                    var container = ripple.h
                    // The container is created on the first k0.m_2 value and cached in ripple.h,
                    // so later values reuse it.
                    if (container == null) {
                        container = a6_2.a(ripple.g)
                        ripple.h = container
                    }
                    val hostView = container.a(ripple)
                    hostView.b(
                        interaction,
                        ripple.c,
                        ripple.k,
                        ripple.l,
                        (ripple.e.value as e1.r_2).a,
                        (ripple.f.value as H0.f_2).d,
                        ripple.m
                    )
                    // The view is stored so that later k0.n_2 and k0.l values reach the same
                    // object.
                    ripple.i.value = hostView
                } else if (interaction is k0.n_2) {
                    (ripple.i.value as H0.j_2?)?.d()
                } else if (interaction is k0.l) {
                    (ripple.i.value as H0.j_2?)?.d()
                } else {
                    ripple.b.g(interaction, delegate as CoroutineScope)
                }
            }

            8 -> {
                // Kind 8: a k0.o_2 value goes to N0 when node.w is true and to node.x otherwise.
                // Every other value goes to node.t, which is created on first use.
                val interaction = value as k0.i_2
                val node = target as H0.b_2
                if (interaction is k0.o_2) {
                    if (node.w) {
                        node.N0(interaction)
                    } else {
                        node.x.a(interaction)
                    }
                } else {
                    var stateLayer = node.t
                    if (stateLayer == null) {
                        stateLayer = H0.r_2(node.s, node.p)
                        // w1.f_2.l runs only when node.t is created, not on every emission.
                        w1.f_2.l(node)
                        node.t = stateLayer
                    }
                    stateLayer.g(interaction, delegate as CoroutineScope)
                }
            }

            9 -> {
                // Kind 9: a k0.m_2 value increments the shared IntRef, and a k0.n_2 or k0.l value
                // decrements it. After two m_2 and one n_2 the count is 1 and stays positive, and
                // one more l brings it to 0, which is false.
                val interaction = value as k0.i_2
                val count = target as Ref.IntRef
                if (interaction is k0.m_2) {
                    count.element++
                } else if (interaction is k0.n_2) {
                    count.element--
                } else if (interaction is k0.l) {
                    count.element--
                }
                val pressed = count.element > 0
                val node = delegate as l3_2
                // q is written and w1.f_2.m is called only when the boolean changes, so repeated
                // values cause no extra calls.
                if (node.q != pressed) {
                    node.q = pressed
                    w1.f_2.m(node)
                }
            }

            10 -> {
                // Kind 10: here the target is the mapper and the delegate is the view model, the
                // reverse of kinds 11 to 13.
                val resultStatus = value as ResultStatus<*>
                val vm = delegate as OrderDetailsViewModel
                val onError = OrderDetailsCallback(vm, 2)
                val apiResult = resultStatus.toApiResult(target as OrderDetailsMapper, onError = onError)
                val orderDetail = apiResult.data as OrderDetail?
                val state = vm.currentState()
                val labelAction =
                    if (orderDetail != null && orderDetail.label == null) {
                        if (orderDetail.shouldShowLabelOption) ShowLabelAction else RequestLabelAction
                    } else null
                val trackingUrl = orderDetail?.shipment?.tracking?.url
                val trackingAction = if (trackingUrl != null) TrackingAction(trackingUrl) else null
                vm.updateState(
                    state.copy(orderDetail = apiResult, labelAction = labelAction, trackingAction = trackingAction)
                )
            }

            11 -> {
                // Only orderDetail is replaced; the label and tracking actions from earlier state
                // are kept.
                val vm = target as OrderDetailsViewModel
                val apiResult = (value as ResultStatus<*>).toApiResult(
                    delegate as () -> Any?,
                    onError = OrderDetailsCallback(vm, 1)
                )
                vm.updateState(vm.currentState().copy(orderDetail = apiResult))
            }

            12 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 12: orderControlApiResponse is updated for every status, while orderDetail
                // and the snackbar change only on Success.
                val action = delegate as OrderAction
                val vm = target as OrderDetailsViewModel
                val onSuccess = A0.Z_2(vm, 15, action)
                val apiResult = resultStatus.toApiResult(onSuccess, onError = OrderDetailsCallback(vm, 1))
                vm.updateState(vm.currentState().copy(orderControlApiResponse = apiResult))
                if (resultStatus is Success<*>) {
                    vm.updateState(vm.currentState().copy(orderDetail = apiResult))
                    // String resource ids of the confirmation messages
                    val message = when (action.ordinal) {
                        // Ordinals above 2 throw NoWhenBranchMatchedException, so each new
                        // OrderAction constant needs its own branch here.
                        0 -> 2131887107
                        1, 2 -> 2131887106
                        else -> throw NoWhenBranchMatchedException()
                    }
                    vm.snackbar.show(message)
                }
            }

            13 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 13 follows kind 12, but the snackbar message comes from the chosen option.
                val vm = target as OrderDetailsViewModel
                val option = delegate as ReplaceOption
                val onSuccess = A0.Z_2(vm, 16, option)
                val apiResult = resultStatus.toApiResult(onSuccess, onError = OrderDetailsCallback(vm, 1))
                vm.updateState(vm.currentState().copy(orderControlApiResponse = apiResult))
                if (resultStatus is Success<*>) {
                    vm.updateState(vm.currentState().copy(orderDetail = apiResult))
                    vm.snackbar.show(option.messageRes)
                }
            }

            14 -> {
                // Shifts press positions and keeps release/cancel paired with the shifted press
                var interaction = value as k0.i_2
                val keysMap = delegate as J0.I_2
                if (interaction is k0.m_2) {
                    // The original k0.m_2 stays in keysMap.b as the key, so later values that
                    // refer to it through their field a can be matched to the new value.
                    val shiftedPress = k0.m_2(d1.a_2.g(interaction.a, keysMap.a))
                    keysMap.b.put(interaction, shiftedPress)
                    interaction = shiftedPress
                } else if (interaction is k0.l) {
                    // The entry is removed so each mapping is used once. With no entry, the value
                    // is passed on unchanged.
                    val press = keysMap.b.remove(interaction.a) as k0.m_2?
                    if (press != null) {
                        interaction = k0.l(press)
                    }
                } else if (interaction is k0.n_2) {
                    val press = keysMap.b.remove(interaction.a) as k0.m_2?
                    if (press != null) {
                        interaction = k0.n_2(press)
                    }
                }
                (target as FlowCollector<Any?>).emit(interaction)
            }

            15 -> {
                val preferences = value as L2.b_2
                // Kind 15: the value is cast to String?, so a null lookup result is sent on as
                // ZipCode(null).
                val storedZipCode = preferences.a(PreferenceKeys.zipCode) as String?
                (target as FlowCollector<Any?>).emit(ZipCode(storedZipCode))
            }

            16 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 16: Success data is mapped, the same Failure instance is passed on, Idle
                // stays the Idle object, and any other ResultStatus throws.
                val mapped: ResultStatus<*> = when (resultStatus) {
                    is Success<*> -> {
                        val response = resultStatus.data as ItemResponse
                        // The mapper is read from the delegate's field d on each emission.
                        val mapper = (delegate as com.google.firebase.messaging.v_2).d as ItemMapper
                        Success(mapper.map(response))
                    }
                    is Failure -> resultStatus
                    is Idle -> Idle
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(mapped)
            }

            17 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 17: any non-Success status leaves the cancelable null, so the result is
                // false.
                val orderCancelable = (resultStatus as? Success<*>)?.data as OrderCancelable?
                val useCase = delegate as OrderCancellationUseCase
                // The summary is read fresh on each emission. A null summary, or one whose state
                // is not 0, gives false.
                val summary = (useCase.summaryHolder as OrderSummaryHolder).summary.value as OrderSummary?
                var canCancel = false
                // The order can be cancelled only with status "B" and code 136 in the primary
                // market or code 137 in the secondary market. In neither market the result stays
                // false.
                if (summary != null && summary.state == 0) {
                    val marketConfig = useCase.marketConfig as MarketConfig
                    if (marketConfig.isPrimaryMarket()) {
                        if (orderCancelable != null) {
                            val code = orderCancelable.code
                            if (code != null && code == 136 && orderCancelable.status == "B") {
                                canCancel = true
                            }
                        }
                    } else if (marketConfig.isSecondaryMarket() && orderCancelable != null) {
                        val code = orderCancelable.code
                        if (code != null && code == 137 && orderCancelable.status == "B") {
                            canCancel = true
                        }
                    }
                }
                (target as FlowCollector<Any?>).emit(canCancel)
            }

            18 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 18 matches kind 16, but the mapper comes from the ItemRepository.
                val mapper = (delegate as ItemRepository).mapper
                val mapped: ResultStatus<*> = when (resultStatus) {
                    is Success<*> -> Success(mapper.map(resultStatus.data as ItemResponse))
                    is Failure -> resultStatus
                    is Idle -> Idle
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(mapped)
            }

            19 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 19: only content is replaced, using callbacks built with the view model and
                // the delegate CartItem.
                val vm = target as CartViewModel
                val currentState = vm.currentState()
                val item = delegate as CartItem
                val newState = currentState.copy(
                    content = resultStatus.toApiResult(CartItemCallback(vm, item, 2), onError = CartCallback(vm, 3))
                )
                vm._state.value = newState
            }

            20 -> {
                val event = value as f3.w_2
                // Kind 20: the event goes to f3.m0_2.b together with the target and delegate.
                f3.m0_2.b(target as f3.m0_2, delegate as app.flow.F_2, event)
            }

            21 -> {
                val event = value as app.flow.M_2
                // Level 2 is Log.VERBOSE, so the message string is built only when verbose paging
                // logging is on.
                if (Log.isLoggable("Paging", 2)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val differ = target as g3.b_2
                // withContext suspends emit until the block ends, so events are handled one at a
                // time in the differ's context.
                withContext(
                    differ.a,
                    f3.z0_2(event, differ, delegate as f3.u0_2, null) as suspend CoroutineScope.() -> Any?
                )
            }

            22 -> {
                val event = value as app.flow.M_2
                val collector = target as FlowCollector<Any?>
                // Kind 22: the result of calling a on the event with the delegate is sent on.
                val mapped = event.a(delegate as J9.v_2)
                collector.emit(mapped)
            }

            23 -> {
                val action = value as Action
                // Kind 23: only a ResultAction with a non-null result changes anything.
                if (action is ResultAction) {
                    val result = action.result
                    if (result != null) {
                        val vm = target as CheckoutShippingViewModel
                        val currentState = vm.currentState()
                        val onSuccess = delegate as A0.I_2
                        val newState = currentState.copy(
                            shippingResult = result.toApiResult(
                                CheckoutShippingCallback(vm, 28, onSuccess),
                                onError = ShippingStateCallback(vm, 0)
                            )
                        )
                        // The state is written before onSuccess runs, so the callback runs with
                        // the new shipping result already in place.
                        vm._state.value = newState
                        if (result is Success<*>) {
                            onSuccess.invoke()
                        }
                    }
                }
            }

            24 -> {
                val interaction = value as k0.i_2
                // Kind 24: k0.d_2 values are added to the shared list, and a k0.e_2 value removes
                // the entry held in its field a. After adding A and B and removing A, the flag is
                // true; removing B makes it false. remove deletes one equal entry at a time.
                val interactions = target as ArrayList<Any?>
                if (interaction is k0.d_2) {
                    interactions.add(interaction)
                } else if (interaction is k0.e_2) {
                    interactions.remove(interaction.a)
                }
                (delegate as L0.Z_2<Boolean>).value = !interactions.isEmpty()
            }

            25 -> {
                val resultStatus = value as ResultStatus<*>
                // Kind 25: the page is the first whose id equals vm.pageId. With no match the
                // result is Success(null).
                val vm = delegate as CmsPageViewModel
                val mapped: ResultStatus<*> = when (resultStatus) {
                    is Success<*> -> {
                        val page = (resultStatus.data as AppConfig).cmsPages.firstOrNull { it.id == vm.pageId }
                        Success(if (page != null) CmsContent(page.descriptionMobile, page.title) else null)
                    }
                    is Failure -> resultStatus
                    is Idle -> Idle
                    else -> throw NoWhenBranchMatchedException()
                }
                // The emitted value is the toApiResult output, not the ResultStatus.
                val apiResult = mapped.toApiResult(g0.z0_2(7, vm), onError = a2.f_2(25, vm))
                (target as FlowCollector<Any?>).emit(apiResult)
            }

            26 -> {
                // Kind 26: null is emitted on Failure or Idle, on a null response or brand list,
                // and when no brand id matches.
                val resultStatus = value as ResultStatus<*>
                val success = resultStatus as? Success<*>
                var brand: Any? = null
                if (success != null) {
                    val response = success.data as BrandsResponse?
                    if (response != null) {
                        val brands = response.brands
                        if (brands != null) {
                            brand = brands.firstOrNull { it.id == (delegate as BrandSearchViewModel).brandId.toInt() }
                        }
                    }
                }
                (target as FlowCollector<Any?>).emit(brand)
            }

            27 -> {
                val layoutInfo = value as androidx.window.layout.A_2
                // The predicate casts each element, so every non-null element must be an
                // androidx.window.layout.f_2. Nothing is emitted when the list has no non-null
                // element.
                val displayFeature = (layoutInfo.a as Iterable<*>).firstOrNull {
                    (it as androidx.window.layout.f_2?) != null
                }
                if (displayFeature is androidx.window.layout.f_2) {
                    (target as FlowCollector<Any?>).emit(displayFeature)
                }
            }

            28 -> {
                val resultStatus = value as ResultStatus<*>
                val vm = delegate as FashionViewModel
                val mapped: ResultStatus<*> = when (resultStatus) {
                    is Success<*> -> {
                        // Kind 28: the cast checks the type of the data but its value is not read.
                        // The Success value is whether a selected sub-category exists.
                        resultStatus.data as AppConfig
                        val subCategory = vm.subCategoryUseCase.get()
                        Success(subCategory != null && subCategory.isSelected)
                    }
                    is Failure -> resultStatus
                    is Idle -> Idle
                    else -> throw NoWhenBranchMatchedException()
                }
                val apiResult = mapped.toApiResult(g0.z0_2(22, vm), onError = o0.o_2(9, vm))
                (target as FlowCollector<Any?>).emit(apiResult)
            }

            else -> {
                // Tracks active interactions and publishes them as a bit set
                val interaction = value as k0.i_2
                val interactions = target as c0.C_2
                // k0.g_2, k0.d_2 and k0.m_2 values are added, while k0.h_2, k0.e_2, k0.n_2 and
                // k0.l values remove the entry held in their field a.
                if (interaction is k0.g_2 || interaction is k0.d_2 || interaction is k0.m_2) {
                    interactions.a(interaction)
                } else if (interaction is k0.h_2) {
                    interactions.h(interaction.a)
                } else if (interaction is k0.e_2) {
                    interactions.h(interaction.a)
                } else if (interaction is k0.n_2) {
                    interactions.h(interaction.a)
                } else if (interaction is k0.l) {
                    interactions.h(interaction.a)
                }
                val content = interactions.a
                val size = interactions.b
                // The flags are rebuilt from scratch over the first b entries on each emission, so
                // a removal clears its bit. An active k0.d_2 and k0.m_2 give 1 or 4, which is 5.
                var flags = 0
                val node = delegate as v0.X_2
                for (i in 0 until size) {
                    val active = content[i] as k0.i_2
                    if (active is k0.g_2) {
                        flags = flags or 2
                    } else if (active is k0.d_2) {
                        flags = flags or 1
                    } else if (active is k0.m_2) {
                        flags = flags or 4
                    }
                }
                node.b.i(flags)
            }
        }
    }
}
