/*
 * Registers a Compose screen as a destination in a navigation graph. It builds a
 * ComposeNavigator.Destination from the graph's own navigator provider and the given content. It
 * then sets the route, copies every named argument and deep link onto the destination, and adds
 * the destination to the graph.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get

internal fun NavGraphBuilder.addDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    addDestination(
        ComposeNavigator.Destination(provider[ComposeNavigator::class], content).apply {
            this.route = route
            // Each NamedNavArgument is destructured into its name and its argument, which are
            // registered on the destination under that name.
            arguments.forEach { (name, argument) ->
                addArgument(name, argument)
            }
            deepLinks.forEach { addDeepLink(it) }
        }
    )
}
