/*
 * Wraps the cart screen arguments as a composable body and picks one of three ways to draw them by
 * action code. Code 0 centres CartScreenContent inside a full-size Column. Code 1 calls
 * CartScreen, and any other code calls CartScreenContent directly with the stored flags. The
 * secondary constructor takes the callbacks in another order and always sets code 1.
 */
package app.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.cart.ui.CartScreen
import app.cart.ui.CartScreenContent
import app.options.CartOptions
import de.melrefen.inbound.ui.cart.CartScreenViewModel

/**
 * The primary constructor lets the caller choose any action code, including 0 and the fallback.
 */
private class CartScreenLambda(
    private val viewModel: CartScreenViewModel,
    private val onCartTypeSelected: (CartType) -> Unit,
    private val cartType: CartType,
    private val options: CartOptions,
    private val onNavigateToDetail: (CartItem) -> Unit,
    private val onShowMessage: (Int) -> Unit,
    private val navController: NavHostController,
    private val changedFlags: Int,
    private val action: Int,
) : (Composer, Int) -> Unit {

    /**
     * The detail and message callbacks come before cartType and options in this constructor. The
     * delegation call puts them back in primary order and fixes the code at 1, so this entry point
     * always draws CartScreen.
     */
    constructor(
        viewModel: CartScreenViewModel,
        onCartTypeSelected: (CartType) -> Unit,
        onNavigateToDetail: (CartItem) -> Unit,
        onShowMessage: (Int) -> Unit,
        cartType: CartType,
        options: CartOptions,
        navController: NavHostController,
        changedFlags: Int
    ) : this(
        viewModel,
        onCartTypeSelected,
        cartType,
        options,
        onNavigateToDetail,
        onShowMessage,
        navController,
        changedFlags,
        1
    )

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument is not passed on in any branch. Codes 1 and the fallback use the
        // constructor flags with bit 1 set instead.
        when (action) {
            // fillMaxSize followed by wrapContentSize(Alignment.Center) takes all the available
            // space and then centres the smaller content inside it.
            0 -> Column(
                modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
            ) {
                // Here the content is called as an ordinary composable inside the Column's lambda,
                // without the stored flags.
                CartScreenContent(
                    cartType,
                    navController,
                    viewModel,
                    onCartTypeSelected,
                    onNavigateToDetail,
                    onShowMessage,
                    options
                )
            }
            1 -> CartScreen(
                cartType,
                navController,
                viewModel,
                onCartTypeSelected,
                onNavigateToDetail,
                onShowMessage,
                options,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> CartScreenContent(
                cartType,
                navController,
                viewModel,
                onCartTypeSelected,
                onNavigateToDetail,
                onShowMessage,
                options,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
