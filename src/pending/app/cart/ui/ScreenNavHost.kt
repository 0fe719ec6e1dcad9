/*
 * Thin wrapper over NavHost that makes the given route the start destination and passes the
 * controller, modifier and graph builder through unchanged.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.NavGraphLambda

@Composable
internal fun NavHostRoute(
    navController: NavHostController,
    route: String,
    modifier: Modifier,
    builder: NavGraphLambda
) {
    NavHost(
        navController = navController,
        startDestination = route,
        modifier = modifier,
        builder = builder
    )
}
