/*
 * Fills a lazy list with one row per cart item and then a single footer item. The footer always
 * comes last and is present even when the item list is empty.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.items.CartItemActions

private class CartLazyListContent(
    private val pricing: CartData,
    private val cartType: CartType,
    private val isEnabled: Boolean,
    private val selectedIndex: Int,
    private val itemActions: CartItemActions,
    private val showFooter: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(pricing.items) { item ->
            CartItemRow(item, cartType, isEnabled, selectedIndex, itemActions)
        }
        // The footer is added after all rows, so its position does not depend on the item count.
        scope.item {
            CartFooter(showFooter, pricing)
        }
    }
}
