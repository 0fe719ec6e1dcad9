/*
 * Item content for a lazy cart list. For each index, it merges change flags for the item scope and
 * the index. It then either renders that item's row followed by a divider, or skips the group. The
 * row receives the cart type, a media flag and a click action bound to that item.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import app.cart.actions.CartActionLambda
import app.cart.ui.CartItemRow
import kotlin.jvm.internal.Lambda

internal class CartItemsListLambda(
    val items: List<CartItem>,
    val cartType: CartType,
    val isMedia: Boolean,
    val parentChanged: Int,
    val onCartItemClicked: CartActionLambda
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The scope and the index are compared with composer.changed only when the caller left
        // their bits unset, and the results are folded into dirty. Otherwise the caller's bits are
        // kept.
        var dirty = if (changed and 6 == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            // index comes from the lazy list and must lie within items, or this lookup throws.
            val item = items[index]
            // The media flag is true only when isMedia is set and the cart type is MEDIA.
            CartItemRow(
                cartType,
                item,
                isMedia && cartType == CartType.MEDIA,
                CartActionLambda(onCartItemClicked, 6, item),
                composer,
                parentChanged shr 15 and 0xe or 0x40,
                0
            )
            HorizontalDivider(null, 0f, 0L, composer, 0, 7)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
