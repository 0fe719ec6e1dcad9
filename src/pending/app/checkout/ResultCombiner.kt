/*
 * Combines two values in one of four ways chosen by the constructor's kind, with source supplying
 * what each way needs. Kind 0 merges media and fashion cart summaries into a CartInfo with
 * eligibility, item count and progress toward the media minimum. Kinds 1 and 2 map a successful
 * fashion cart plus a categories result into cart state. Any other kind keeps one of two Ranked
 * entries. invoke casts both arguments and source to the types of the chosen path, so a mismatched
 * kind, argument or source throws ClassCastException.
 */
package app.checkout

import app.cartsummary.CartSummaryMapper
import app.usecases.CartProductUseCase
import app.cart.CartStateMapper
import app.fashion.MarketplaceRepository
import app.flow.RankRule
import app.flow.RankUtils
import app.flow.Ranked
import app.models.CartSummary
import app.models.FashionCart
import app.models.FashionCategories
import app.models.MediaCartSummary
import app.offer.state.Failure
import app.offer.state.FetchResult
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EuroPrice
import app.ui3.CartInfo
import com.google.firebase.messaging.v_2
import java.math.BigDecimal
import java.math.RoundingMode

class ResultCombiner(
    private val kind: Int,
    private val source: Any?
) {
    operator fun invoke(
        value: Any?,
        other: Any?
    ): Any? = when (kind) {
        0 -> combineCarts(value as MediaCartSummary?, other as CartSummary?)
        1 -> combineFashionCart(value as FetchResult<*>, other as FetchResult<*>)
        2 -> combineFashionProduct(value as FetchResult<*>, other as FetchResult<*>)
        else -> pickBetween(value as Ranked, other as Ranked)
    }

    private fun combineCarts(
        mediaCart: MediaCartSummary?,
        fashionCart: CartSummary?
    ): CartInfo {
        // Requires source to be a CartSummaryMapper whose repository is a MarketplaceRepository. A
        // null current customer disables both carts.
        val repository = (source as CartSummaryMapper).repository as MarketplaceRepository
        val enableMedia = repository.currentCustomer()?.hasMedia == true
        val enableFashion = repository.currentCustomer()?.hasFashion == true
        val mediaCount = mediaCart?.itemCount ?: 0
        val mediaTotal = mediaCart?.total ?: BigDecimal.ZERO
        val mediaMinAmount = mediaCart?.minAmount ?: BigDecimal.ZERO
        // The fashion side compares its item count, not a money total, against its minimum: 3
        // items against a minimum of 5 is not reached.
        val fashionTotal = fashionCart?.let { BigDecimal.valueOf(it.itemCount.toLong()) } ?: BigDecimal.ZERO
        val fashionMinimum = fashionCart?.minAmount ?: BigDecimal.ZERO
        val fashionReached = fashionTotal >= fashionMinimum
        val mediaReached = mediaTotal >= mediaMinAmount
        val isEligible = when {
            // With both carts enabled, either side that reached its minimum with a non-zero total
            // makes the order eligible. A missing summary counts as zero and so never qualifies.
            enableMedia && enableFashion -> fashionReached && fashionTotal != BigDecimal.ZERO || mediaReached && mediaTotal != BigDecimal.ZERO
            enableMedia -> mediaReached && mediaTotal != BigDecimal.ZERO
            else -> enableFashion && fashionReached && fashionTotal != BigDecimal.ZERO
        }
        val itemCount = (
            if (enableFashion && fashionCart != null) {
                fashionCart.itemCount
            } else {
                0
            }
            ) + (if (enableMedia && mediaCart != null) mediaCart.itemCount else 0)

        // Division runs only when the total is below the minimum, so a zero minimum with a
        // non-negative total never divides. The quotient keeps mediaTotal's scale, so 30.00 /
        // 50.00 gives 0.60.
        val progress = when {
            mediaTotal >= mediaMinAmount -> 1.0f
            else -> mediaTotal.divide(mediaMinAmount, RoundingMode.HALF_EVEN).toFloat()
        }
        val gap = mediaMinAmount.subtract(mediaTotal)

        return CartInfo(
            itemCount = itemCount,
            minReached = isEligible,
            mediaMinReached = mediaReached,
            showMediaCart = mediaCount > 0,
            minAmount = EuroPrice(
                when {
                    // Shows the amount still needed, such as 50.00 minus 30.00 giving 20.00, and
                    // zero once the minimum is met.
                    mediaTotal >= mediaMinAmount -> BigDecimal.ZERO
                    else -> gap
                }
            ),
            progress = progress
        )
    }

    private fun combineFashionCart(
        fashionResult: FetchResult<*>,
        categories: FetchResult<*>
    ): FetchResult<*> = when (fashionResult) {
        is Success<*> -> {
            val cart = fashionResult.value as FashionCart
            val repository = source as v_2
            // Categories that are not a Success, or that hold null data, give an empty image URL
            // format.
            val url = ((categories as? Success<*>)?.data as FashionCategories?)?.imageUrlFormat.orEmpty()
            val cartState = CartStateMapper.fromFashionCart(
                cart,
                url
            )
            Success(cartState)
        }
        is Failure -> fashionResult
        is IdleState -> fashionResult
        else -> throw NoWhenBranchMatchedException()
    }

    private fun combineFashionProduct(
        fashionResult: FetchResult<*>,
        categories: FetchResult<*>
    ): FetchResult<*> = when (fashionResult) {
        is Success<*> -> {
            val cart = fashionResult.value as FashionCart
            val mapper = (source as CartProductUseCase).cartStateMapper
            val url = ((categories as? Success<*>)?.data as FashionCategories?)?.imageUrlFormat.orEmpty()
            val cartState = CartStateMapper.fromFashionCart(
                cart,
                url
            )
            Success(cartState)
        }
        is Failure -> fashionResult
        is IdleState -> fashionResult
        else -> throw NoWhenBranchMatchedException()
    }

    // Keeps the higher ranked entry; on equal rank the rule decides whether the newer one wins
    private fun pickBetween(first: Ranked, second: Ranked): Ranked {
        val rule = source as RankRule
        val preferSecond = when {
            second.rank > first.rank -> true
            // Reached only when the ranks are equal, such as 4 and 4. Ranks 5 then 3 keep the
            // first entry, and ranks 3 then 5 take the second.
            second.rank >= first.rank -> RankUtils.comparePreference(second.item, first.item, rule)
            else -> false
        }
        return if (preferSecond) second else first
    }
}
