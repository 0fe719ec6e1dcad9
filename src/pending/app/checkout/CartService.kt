/*
 * Loads a cart for one order type and turns the repository result into cart state. loadCart
 * searches by query and loadCartSummary fetches featured entries. Both branch on OrderType,
 * sending media data through mediaResult and fashion data through fashionResult. Only a Success is
 * mapped through CartStateMapper. Failure and IdleState pass through unchanged, so callers see the
 * repository's own error or idle state. The fashion path also reads an image URL format from a
 * separately fetched details result.
 */
package app.checkout

import app.cart.CartStateMapper
import app.fashion.FashionRepository
import app.fashion.FashionSearchRepository
import app.models.FashionCart
import app.models.FashionCategories
import app.models.MediaCart
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.orders.model.OrderType

internal class CartService(
    private val mediaCartRepository: FashionSearchRepository,
    private val fashionCartRepository: FashionRepository,
    private val cartPricing: CartStateMapper?,
    kind: Int
) {
    suspend fun loadCart(
        customerId: OrderType,
        query: String,
        detailsResult: FetchResult<*>
    ): FetchResult<*> = when (customerId) {
        OrderType.MEDIA -> mediaResult(mediaCartRepository.searchBrands(query))
        OrderType.FASHION -> fashionResult(
            fashionCartRepository.searchItems(query),
            detailsResult
        )
    }

    suspend fun loadCartSummary(
        customerId: OrderType,
        detailsResult: FetchResult<*>
    ): FetchResult<*> = when (customerId) {
        OrderType.MEDIA -> mediaResult(mediaCartRepository.fetchFeaturedBrands())
        OrderType.FASHION -> fashionResult(
            fashionCartRepository.loadFeatured(),
            detailsResult
        )
    }

    private fun mediaResult(result: FetchResult<*>): FetchResult<*> = when (result) {
        is Success<*> -> {
            // Casts the payload to MediaCart, so a Success holding any other type throws
            // ClassCastException.
            val cart = result.value as MediaCart
            Success(CartStateMapper.fromMediaCart(cart))
        }
        is Failure -> result
        is IdleState -> result
        else -> throw NoWhenBranchMatchedException()
    }

    private fun fashionResult(
        fashionResult: FetchResult<*>,
        detailsResult: FetchResult<*>
    ): FetchResult<*> = when (fashionResult) {
        is Success<*> -> {
            val cart = fashionResult.value as FashionCart
            // A details result that is not a Success, or whose data is null, yields an empty
            // format instead of failing.
            val imageFormat = ((detailsResult as? Success<*>)?.data as FashionCategories?)
                ?.imageUrlFormat
                .orEmpty()
            Success(CartStateMapper.fromFashionCart(cart, imageFormat))
        }
        is Failure -> fashionResult
        is IdleState -> fashionResult
        else -> throw NoWhenBranchMatchedException()
    }
}
