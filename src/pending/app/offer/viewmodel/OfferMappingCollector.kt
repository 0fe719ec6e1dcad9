/*
 * Turns each cart resource into a CartSummary for the downstream collector, so consumers always
 * get a summary even while loading or after failure.
 */
package app.offer.viewmodel

import api.CartResponse
import catalog.CartSummary
import catalog.toCartSummary
import kotlinx.coroutines.flow.FlowCollector
import result.Resource
import app.offer.state.Success

class OfferMappingCollector(
    val downstream: FlowCollector<CartSummary>,
    val variant: Int,
) : FlowCollector<Resource<*>> {
    /**
     * Both variants behave the same: Success data is cast to CartResponse and mapped, and any
     * other resource emits an empty CartSummary().
     */
    override suspend fun emit(value: Resource<*>) =
        when (variant) {
            0 -> downstream.emit(
                if (value is Success<*>)
                    toCartSummary(value.data as CartResponse)
                else
                    CartSummary(),
            )
            else -> downstream.emit(
                if (value is Success<*>)
                    toCartSummary(value.data as CartResponse)
                else
                    CartSummary(),
            )
        }
}
