/*
 * One Function1 whose behaviour is chosen by the integer kind; the two values captured at
 * construction are cast, per branch, to the types that branch needs, and p1 is the value passed at
 * call time. The branches cover UI callbacks, placing layout children, lifecycle and popup
 * registration, navigation options, cart removal with analytics, paging flag merges, drawing, and
 * scroll or velocity forwarding. Several branches return a DisposableHandle built from the
 * captured values, kind 1 returns a Boolean, and the rest mostly return Unit. A kind whose
 * captured values or p1 do not match the types its branch expects fails with ClassCastException
 * when invoked, not when constructed.
 */
package app.ui

import app.cart.CartItem
import app.cart.Cart
import app.cart.CartItemsSuspend
import app.dto.LogisticProviderDto
import app.cart.ui.hasBannerId
import app.cart.ui.openMarketplace
import app.checkout.shipping.CartSection
import app.ui.compose2.ComposeLambda
import analytics.RemoveFromCartEvent
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.braze.models.cards.Card
import com.braze.ui.contentcards.BrazeContentCardUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * target and argument never change after construction, and kind fixes how both are read. The same
 * instance may therefore be called many times and performs the same action on the same captured
 * objects each time.
 */
class MultiplexLambda(
    val target: Any,
    val kind: Int,
    val argument: Any
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // Every branch returns a value. Any kind outside 0 to 28, including negative values, falls
        // into the else branch and flushes the pending delta instead of failing.
        when (kind) {
            0 -> {
                // p1 must be a non-null Boolean; a null p1 makes the cast fail.
                val checked = p1 as Boolean
                (argument as ComposeLambda).invoke(
                    (target as BankTransferPayout).setting,
                    checked
                )
                return Unit
            }
            1 -> {
                val card = p1 as Card
                // The result reports whether the card was handled. A card with a banner id goes to
                // target with extras["banner_id"], or with an empty string when that key is
                // missing.
                return if (card.hasBannerId) {
                    (target as Function1<String, Unit>).invoke(card.extras["banner_id"] ?: "")
                    true
                } else {
                    val uriAction = BrazeContentCardUtils.getUriActionForCard(card)
                    val uri = uriAction?.uri
                    // A card with no URI action, or an action without a URI, returns false so the
                    // caller knows nothing was opened.
                    if (uri == null) {
                        false
                    } else {
                        val uriString = uri.toString()
                        if (uri.scheme?.startsWith("http") == true) {
                            (argument as Function1<String, Unit>).invoke(uriString)
                        } else {
                            (argument as Function1<String, Unit>).invoke(uriString)
                        }
                        true
                    }
                }
            }
            2 -> {
                // The incoming modifier comes first in the chain and the captured one follows it.
                val modifier = (p1 as Modifier).then(argument as Modifier)
                (target as GraphicsLayerHolder).setModifier(modifier)
                return Unit
            }
            3 -> {
                (target as PositionProviderHolder).apply {
                    // The provider is set before updatePosition so that the recomputed position
                    // uses the new provider.
                    setPositionProvider(argument as PositionProvider)
                    updatePosition()
                }
                return PopupLayoutResult()
            }
            4 -> {
                // The owner is read from the state on each invocation, so the observer attaches to
                // whichever lifecycle is current at that moment. The returned handle carries both
                // that lifecycle and the observer.
                val lifecycle = (target as MutableState<LifecycleOwner>).value.lifecycle
                val observer = LifecycleObserverAdapter(1, argument as MutableState<Boolean>)
                lifecycle.addObserver(observer)
                return DisposableHandle(lifecycle, 1, observer)
            }
            5 -> {
                val placementScope = p1 as PlacementScope
                val cache = target as MeasureCache
                val measurables = argument as List<Measurable>
                val frames = cache.frameCache
                // Frames are built only while the cache is empty, so every later placement pass
                // reuses the frames captured on the first pass. Widgets without a measurable are
                // skipped and get no frame.
                if (frames.isEmpty()) {
                    for (widget in cache.root.children as ArrayList<LayoutWidget>) {
                        val measurable = widget.measurable ?: continue
                        val frame = widget.frame
                        val frameWidget = frame.widget
                        // When the frame wraps a widget, its position and attributes are copied in
                        // before the frame is stored under its measurable.
                        if (frameWidget != null) {
                            frame.left = frameWidget.getX()
                            frame.top = frameWidget.getY()
                            frameWidget.getX()
                            frameWidget.getY()
                            frame.copyAttributes(frameWidget.frame)
                        }
                        frames[measurable] = WidgetFrame(frame)
                    }
                }
                // Measurables are walked in list order, and the walk stops at the first one with
                // no cached frame. For example, with frames for a and b and measurables [a, c, b],
                // only a is placed.
                var i = 0
                val lastIndex = measurables.size - 1
                if (lastIndex >= 0) {
                    while (true) {
                        val next = i + 1
                        val measurable = measurables[i]
                        val entry = frames[measurable] ?: break
                        var zIndex = Float.NaN
                        val placeables = cache.placeables
                        // Without any transform the child is placed plainly, otherwise with a graphics layer
                        if (Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN()
                            && Float.NaN.isNaN() && Float.NaN.isNaN() && Float.NaN.isNaN()
                            && Float.NaN.isNaN() && Float.NaN.isNaN()
                        ) {
                            // The position comes from the cached frame. A measurable that has no
                            // placeable yet is skipped without placing anything.
                            val left = frames[measurable]!!.left
                            val top = frames[measurable]!!.top
                            val placeable = placeables[measurable]
                            if (placeable != null) {
                                placementScope.place(placeable, OffsetPacking.of(left, top))
                            }
                        } else {
                            val layerBlock = MeasureRecord(entry)
                            val left = frames[measurable]!!.left
                            val top = frames[measurable]!!.top
                            if (Float.NaN.isNaN()) {
                                zIndex = 0f
                            }
                            val placeable = placeables[measurable]
                            if (placeable != null) {
                                placementScope.placeWithLayer(placeable, left, top, zIndex, layerBlock)
                            }
                        }
                        // The walk ends once the last index has been handled. An empty list never
                        // enters the loop because lastIndex is then -1.
                        if (next > lastIndex) break
                        i = next
                    }
                }
                return Unit
            }
            6 -> {
                (target as Function1<Int?, Unit>).invoke((argument as CartItem).id)
                return Unit
            }
            7 -> {
                // Any Number is accepted and narrowed with toInt.
                val cartId = (p1 as Number).toInt()
                val cartType = (argument as Cart).cartType
                val viewModel = target as CartScreenViewModel
                val analyticsManager = viewModel.analyticsManager

                // The analytics event runs on the analytics manager's own scope with the IO
                // dispatcher, separate from the view model. The removal runs in viewModelScope,
                // which is cancelled when the view model is cleared. Neither coroutine waits for
                // the other.
                analyticsManager.scope.launch(
                    analyticsManager.dispatchers.io,
                    block = RemoveFromCartEvent(analyticsManager, cartType, false, null)
                )

                viewModel.viewModelScope.launch(block = CartItemsSuspend(cartType, viewModel, cartId, null))
                return Unit
            }
            8 -> {
                val builder = p1 as NavigateBuilder
                // Enter and exit animations are cleared for every route, whether or not it is a
                // graph.
                builder.anim.apply {
                    enter = 0
                    exit = 0
                }
                val route = target as NavRoute
                // Only NavGraph routes get pop-up options; any other route keeps just the cleared
                // animations.
                if (route is NavGraph) {
                    val navigator = argument as DeepLinkNavigator
                    var isCurrent = false
                    // The route's hierarchy is compared with the parent of the current
                    // destination. When there is no current entry, that parent is null, no
                    // hierarchy member matches, and the pop-up options are applied.
                    for (currentRoute in NavGraphHelper.hierarchy(route)) {
                        if (currentRoute == navigator.currentEntry()?.destination?.parent) {
                            isCurrent = true
                            break
                        }
                    }
                    // Pop up to the start destination unless the route is already part of the current hierarchy
                    if (!isCurrent) {
                        val graph = navigator.graph
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        // Navigation pops back to the graph's start destination, keeps that
                        // destination, and saves the state of the entries it pops.
                        builder.popUpToId = NavGraphStart.findStartDestination(graph).id
                        builder.inclusive = false
                        builder.inclusive = false
                        builder.saveState = true
                    }
                }
                return Unit
            }
            9 -> {
                (target as CheckoutCombinedViewModel).selectStep(argument as CartSection, p1 as LogisticProviderDto)
                return Unit
            }
            10 -> {
                val placementScope = p1 as PlacementScope
                // zIndex is read from the holder at placement time, so later changes to it take
                // effect on the next placement.
                val zIndex = (argument as TextStyleHolder).zIndex.floatValue()
                val placeable = target as Placeable
                // Both packed halves are zero, so the shifted-and-masked value is 0 and the
                // placeable lands exactly at its apparentOffset. For example, 0 shl 32 or
                // (0xffffffff and 0) gives 0.
                val offset = 0L
                placementScope.beforePlace(placeable)
                placeable.placeAt(
                    IntOffsets.plus(offset shl 32 or (0xffffffffL and offset), placeable.apparentOffset),
                    zIndex,
                    null
                )
                return Unit
            }
            11 -> {
                val placeable = target as Placeable
                val placementScope = p1 as PlacementScope
                val colorHolder = argument as ColorHolder
                val layerBlock = colorHolder.layerBlock
                // Places the child at the origin with the holder's layer block. Kind 12 does the
                // same with a different holder type.
                placementScope.placeRelativeWithLayer(placeable, 0, 0, layerBlock, 4)
                return Unit
            }
            12 -> {
                val placeable = target as Placeable
                val placementScope = p1 as PlacementScope
                val layerHolder = argument as LayerHolder
                val layerBlock = layerHolder.layerBlock
                placementScope.placeRelativeWithLayer(placeable, 0, 0, layerBlock, 4)
                return Unit
            }
            13 -> {
                val navigator = target as DeepLinkNavigator
                val newLifecycle = argument as LifecycleOwner
                // The observer is moved only when the owner actually changes, so repeated calls
                // with the same owner do not add it again. On the first attach the old owner is
                // null and the removal is skipped. Removing before adding keeps the observer
                // registered on a single lifecycle.
                if (newLifecycle != navigator.lifecycleOwner) {
                    val oldLifecycle = navigator.lifecycleOwner
                    val navigatorStateManager = navigator.lifecycleObserver
                    oldLifecycle?.lifecycle?.removeObserver(navigatorStateManager)
                    navigator.lifecycleOwner = newLifecycle
                    newLifecycle.lifecycle.addObserver(navigatorStateManager)
                }
                return PopupLayoutOpen(0)
            }
            14 -> {
                // Has no side effect; it only wraps the captured values in a handle.
                return DisposableHandle(target as EffectOwner, 3, argument as PopupHelper)
            }
            15 -> {
                val holder = target as ToggleStateHolder
                val entries = holder.entries
                val entry = argument as ToggleEntry
                // The entry is added and the holder is made visible before the handle carrying
                // that entry is returned.
                entries.add(entry)
                holder.visible.value = true
                return DisposableHandle(holder, 4, entry)
            }
            16 -> {
                val scope = target as CoroutineScope
                val block = ToggleCoroutine(argument as ToggleState, null)
                // UNDISPATCHED runs the coroutine on the calling thread immediately, up to its
                // first suspension, before launch returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = block)
                return PopupLayoutOpen(1)
            }
            17 -> {
                val state = target as ToggleState
                val set = state.transitions
                val child = argument as ToggleState
                set.add(child)
                return DisposableHandle(state, 5, child)
            }
            18 -> {
                val state = target as ToggleState
                val transition = argument as ToggleTransition
                // Unlike kinds 17 and 19, nothing is added to the state here; only a handle is
                // returned.
                return DisposableHandle(state, 6, transition)
            }
            19 -> {
                val state = target as ToggleState
                val set = state.animations
                val animation = argument as AnimatedState
                set.add(animation)
                return DisposableHandle(state, 7, animation)
            }
            20 -> {
                val request = p1 as PageRequest?
                val source = request?.source ?: LoadFlags.DEFAULT
                val mediator = request?.mediator
                val loadType = (target as LoadType).ordinal
                // Each of the first three LoadType ordinals selects its own update value, and any
                // other ordinal throws. For example, ordinal 1 gives LoadFlags.update(source, 5).
                val flags = if (loadType == 0) {
                    LoadFlags.update(source, 6)
                } else if (loadType == 1) {
                    LoadFlags.update(source, 5)
                } else if (loadType == 2) {
                    LoadFlags.update(source, 3)
                } else {
                    throw InvalidStateException(0)
                }
                return PageResult.merge(argument as PageResult, request, flags, mediator)
            }
            21 -> {
                val drawScope = p1 as DrawScope
                // The existing content is drawn first, so the path is drawn over it.
                drawScope.drawContent()
                DrawHelper.draw(drawScope, (target as OutlineHolder).path, argument as DrawBrush, 0f, null, 60)
                return Unit
            }
            22 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawContent()
                DrawHelper.draw(drawScope, target as DrawPath, argument as DrawBrush, 0f, null, 60)
                return Unit
            }
            23 -> {
                val sink = argument as ErrorSink
                (target as ErrorHandler).remove(sink)
                return Unit
            }
            24 -> {
                val data = argument as ScaffoldViewModel
                val current = data.marketplace
                // The marketplace is read from the view model at invocation time, not when this
                // lambda was created.
                openMarketplace(target as Context, current)
                return Unit
            }
            25 -> {
                val position = (p1 as Offset).packedValue
                (target as Function0<Unit>).invoke()
                (argument as ScrollHolder).pressState.value = PressState(position)
                return Unit
            }
            26 -> {
                val observer = (target as ErrorHolder).queue
                observer.remove(argument as ErrorEntry)
                return Unit
            }
            27 -> {
                val delta = (p1 as Velocity).packedValue
                val targetState = argument as ScrollableConfig
                // The velocity is negated when reverseDirection is set.
                val scaled = Offset.scale(if (targetState.reverseDirection) -1f else 1f, delta)
                // One float is taken from the packed pair: the low 32 bits for vertical
                // orientation and the high 32 bits otherwise, matching the high/low packing used
                // for offsets in kind 10.
                val value = Float.intBitsToFloat(
                    (if (targetState.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                (target as OffsetConsumer).consume(value)
                return Unit
            }
            28 -> {
                val velocity = (p1 as Velocity).packedValue
                val adjusted = if ((argument as Slot).orientation == Orientation.Horizontal) {
                    Offset.copy(0f, 1, velocity)
                } else {
                    Offset.copy(0f, 2, velocity)
                }
                (target as VelocityDispatcher).dispatch(1, adjusted)
                return Unit
            }
            else -> {
                // The pending delta is read and reset to 0 before the callback runs. Any delta
                // added during the callback is therefore kept for the next flush rather than being
                // cleared.
                val observer = target as TextHolder
                val pending = observer.pendingDelta
                observer.pendingDelta = 0f
                (argument as Function1<Float, Unit>).invoke(pending)
                return Unit
            }
        }
    }
}
