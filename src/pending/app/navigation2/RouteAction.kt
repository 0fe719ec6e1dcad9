package app.navigation2

import android.net.Uri
import app.orders.model.HomeSection
import app.ui.screens2.RouteLambda

/**
 * Navigation callback. Depending on [kind] it resets the navigator and opens [route],
 * opens the registration for [route], opens the registration success screen for [route],
 * or opens [route] itself (the profile with its profile tab selected).
 */
class RouteAction(
    val navigator: d3.C_2,
    val route: String,
    val kind: Int,
) : () -> Unit {
    /**
     * Runs once per invocation; the branch is fixed by kind at construction, so one instance
     * always performs the same navigation.
     */
    override fun invoke() {
        when (kind) {
            KIND_RESET -> {
                navigator.o()
                // Resetting first means the route opens on a cleared navigator rather than on top
                // of the current stack.
                d3.C_2.n(navigator, route, null, 6)
            }

            // The route is URI-encoded so that slashes or query characters in it stay one path
            // segment of the register route.
            KIND_REGISTER_ROUTE -> d3.C_2.n(navigator, "register/${Uri.encode(route)}", null, 6)

            KIND_REGISTRATION_SUCCESS -> {
                // Without a current destination route there is nothing to pass to RouteLambda, so
                // the action silently does nothing.
                val currentRoute = navigator.h()?.b?.g ?: return
                navigator.m(
                    "registration_successful/${Uri.encode(route)}",
                    RouteLambda(currentRoute, 10),
                )
            }

            else -> {
                val currentRoute = navigator.h()?.b?.g ?: return
                val target = when {
                    // Only the exact route "profile" gains the initial tab query; any other route
                    // is opened unchanged.
                    route == "profile" -> "$route?profileInitialTab=${HomeSection.PROFILE}"
                    else -> route
                }
                navigator.m(target, RouteLambda(currentRoute, 11))
            }
        }
    }

    companion object {
        const val KIND_RESET = 0
        const val KIND_REGISTER_ROUTE = 1
        const val KIND_REGISTRATION_SUCCESS = 2
    }
}
