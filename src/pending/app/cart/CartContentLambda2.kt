/*
 * Holds the cart display arguments so that showCartContent can run later as a composable body that
 * takes a Composer and change flags.
 */
package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.cart.ui.showCartContent
import app.items.CartItemActions
import app.navigation2.NavigationActionLambda

private class CartContentLambda2(
    private val cartData: CartData,
    private val showDiscount: Boolean,
    private val itemActions: CartItemActions,
    private val navigator: NavigationActionLambda,
    private val navController: NavHostController,
    private val cartType: CartType,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument of invoke is ignored. The flags stored at construction get bit 1
        // set through or 1 and pass through updateChangedFlags instead.
        showCartContent(
            cartData,
            showDiscount,
            itemActions,
            navigator,
            navController,
            cartType,
            isEnabled,
            isLoading,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
