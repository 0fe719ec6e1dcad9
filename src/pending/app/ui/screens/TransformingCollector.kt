/*
 * Adapts the values of one upstream flow for a downstream collector, and a fixed case number
 * chooses the conversion for the collector's whole lifetime. Each emit casts the untyped value to
 * the type its case expects. It then forwards the value, forwards a mapped result, drops it, or
 * throws. Order cases share mapOrder, which maps only Success payloads and keeps Failure and Idle
 * states. A/B test cases share abTestMatches. A value of the wrong type for the chosen case ends
 * in a cast exception rather than being skipped.
 */
package app.ui.screens

import app.auth.AuthUiState
import app.auth.User
import app.auth.password.OrderMapper
import app.checkout.shipping.toEpochMillis
import app.cart.ui.DimensionPair
import app.cart.ui.DimensionPx
import app.cart.ui.DimensionUnset
import app.coroutine.ReadError
import app.coroutine.StoreBug
import app.coroutine.StoreResult
import app.coroutine.StoreValue
import app.coroutine.WriteError
import app.fashion.Action
import app.fashion.ErrorResult
import app.fashion.LoggedIn as LoggedInState
import app.fashion.LoggedOutState
import app.fashion.LoggingOutState
import app.flow.FlowState
import app.flow.PagedStream
import app.geometry.Offset
import app.geometry.PackedIntOffset
import app.models.Customer
import app.models.CustomerABTest
import app.models.FashionOrder
import app.models.MediaCart
import app.models.MediaOrder
import app.models.PickupDates
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.orders.model.Message
import app.orders.model.OrderDetails
import app.orders.model.ProviderPickupDates
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Forwards values to [downstream] after applying the transformation selected by [caseIndex].
 */
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * The casts below depend on caseIndex matching the element type of the upstream flow, so a
     * mismatch throws ClassCastException from inside emit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch emits at most once per incoming value, so the filtering branches shrink the
        // stream and the mapping branches keep it one-to-one.
        when (caseIndex) {
            0 -> {
                value as Map<*, *>
                // Empty maps are dropped and non-empty maps pass through unchanged.
                if (value.isNotEmpty()) downstream.emit(value)
            }
            1 -> {
                value as Offset
                val typed: DimensionPair? = when {
                    // packed value of an unspecified offset
                    value.packedValue == 0x7FC000007FC00000L -> DimensionPair.Unspecified
                    // Both coordinates must be at least 0.5 so that rounding gives at least one
                    // pixel: (0.4, 10.0) emits nothing, while (1.6, 10.0) becomes (2, 10). NaN
                    // fails this test, and positive infinity passes it but becomes DimensionUnset.
                    value.x >= 0.5f && value.y >= 0.5f -> DimensionPair(
                        if (value.x.isFinite()) DimensionPx(value.x.roundToInt()) else DimensionUnset,
                        if (value.y.isFinite()) DimensionPx(value.y.roundToInt()) else DimensionUnset
                    )
                    else -> null
                }
                if (typed != null) downstream.emit(typed)
            }
            2 -> {
                value as PackedIntOffset
                // Unspecified packed offsets are dropped. Otherwise each axis independently
                // becomes pixels or unset, according to its has flag.
                val typed: DimensionPair? = if (!value.isUnspecified) {
                    DimensionPair(
                        if (value.hasX) DimensionPx(value.x) else DimensionUnset,
                        if (value.hasY) DimensionPx(value.y) else DimensionUnset
                    )
                } else {
                    null
                }
                if (typed != null) downstream.emit(typed)
            }
            // Only nulls are filtered out.
            3 -> if (value != null) downstream.emit(value)
            4 -> {
                // The stored value is emitted even when null, while read and write errors rethrow
                // their own exception, so collection of the flow fails with it.
                val typed: Any? = when (val result = value as StoreResult<*>) {
                    is ReadError -> throw result.exception
                    is WriteError -> throw result.exception
                    is StoreValue -> result.value
                    is StoreBug -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(typed)
            }
            // Cases 5, 12, 14, 16 and 18 map media orders with the V2 mapper, and cases 6, 13, 15,
            // 17 and 19 map fashion orders. The repeated cases behave identically.
            5 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetailsV2(it as MediaOrder) })
            6 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetails(it as FashionOrder) })
            7 -> downstream.emit(
                when (val action = value as Action) {
                    is LoggedInState -> AuthUiState(isLoggedIn = true, userItem = action.customer.toUserItem())
                    is LoggingOutState -> AuthUiState(false, userItem = action.customer.toUserItem())
                    is ErrorResult -> AuthUiState()
                    LoggedOutState -> AuthUiState()
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // Only false passes, and true is dropped.
            8 -> if (!(value as Boolean)) downstream.emit(value)
            // Cases 9 to 11 emit true only for a Success whose test id and group both match. For
            // example, id 134 with group "B" is true for case 11 but false for case 9.
            9 -> downstream.emit(abTestMatches(value, mediaId = 134, group = "C"))
            10 -> downstream.emit(abTestMatches(value, mediaId = 130, group = "B"))
            11 -> downstream.emit(abTestMatches(value, mediaId = 134, group = "B"))
            12 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetailsV2(it as MediaOrder) })
            13 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetails(it as FashionOrder) })
            14 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetailsV2(it as MediaOrder) })
            15 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetails(it as FashionOrder) })
            16 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetailsV2(it as MediaOrder) })
            17 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetails(it as FashionOrder) })
            18 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetailsV2(it as MediaOrder) })
            19 -> downstream.emit(mapOrder(value) { OrderMapper.toOrderDetails(it as FashionOrder) })
            // States other than Success are dropped here and in case 25.
            20 -> if (value is Success<*>) downstream.emit(value)
            21 -> {
                value as Success<MediaCart>
                val cart = value.data
                val itemsCount = cart.items.size
                // A count is built only when the number of items equals the popup threshold.
                // Otherwise null is emitted rather than skipped, so downstream still sees every
                // change.
                val typed = if (itemsCount == cart.minItemsForPopup)
                    ItemsCount(cart.minItemsForPickup, itemsCount)
                else
                    null
                downstream.emit(typed)
            }
            // Emits true for logged out and false for every other action.
            22 -> downstream.emit((value as Action) is LoggedOutState)
            23 -> {
                value as FlowState<*>
                // The state is told when a collector starts and finishes the cached flow. These
                // hooks run on each collection of the stream, not when it is built here.
                val upstream = value.cache.downstreamFlow
                    .onStart { value.onCollectionStart() }
                    .onCompletion { value.onCollectionComplete() }
                val source = value.source
                val typed = PagedStream(
                    upstream,
                    source.uiReceiver,
                    source.hintReceiver,
                    { value.cachedEvent() }
                )
                downstream.emit(typed)
            }
            24 -> {
                // Only the second element of the pair is kept, and it is dropped when null.
                val data = (value as Pair<*, *>).second
                if (data != null) downstream.emit(data)
            }
            25 -> if (value is Success<*>) downstream.emit(value)
            26 -> {
                val typed: Any? = when (val result = value as FetchResult<*>) {
                    is Success<*> -> {
                        val pickupDates = result.data as PickupDates
                        // The first and last dates give the range in epoch milliseconds, and both
                        // are 0 for an empty list. A list with one date gives equal bounds.
                        val firstDate = pickupDates.dates.firstOrNull()?.date?.toEpochMillis() ?: 0L
                        val lastDate = pickupDates.dates.lastOrNull()?.date?.toEpochMillis() ?: 0L
                        Success(ProviderPickupDates(pickupDates, firstDate, lastDate))
                    }
                    is Failure -> result
                    is IdleState -> IdleState.INSTANCE
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(typed)
            }
            // Idle is dropped and every other state passes.
            27 -> if (value !is IdleState) downstream.emit(value)
            else -> downstream.emit((value as Message?)?.text)
        }
    }

    /**
     * Only the Success payload is transformed. Failure passes as the same object, Idle becomes the
     * singleton, and any other value throws.
     */
    private suspend fun mapOrder(
        value: Any?,
        transform: (Any?) -> OrderDetails
    ): Any {
        return when (value) {
            is Success<*> -> Success(transform(value.data))
            is Failure -> value
            is IdleState -> IdleState.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun abTestMatches(value: Any?, mediaId: Int, group: String): Boolean {
        // Returns false when the value isn't a Success or its data is null. Non-null data of
        // another type throws on the cast.
        val customerAbTest = (value as? Success<*>)?.data
        return (customerAbTest as CustomerABTest?)?.let {
            it.mediaAbTestId == mediaId && it.mediaAbTestGroup == group
        } ?: false
    }

    /**
     * Copies only the name and email into the UI user.
     */
    private fun Customer.toUserItem() = User(
        firstName = firstName,
        lastName = lastName,
        email = email
    )
}
