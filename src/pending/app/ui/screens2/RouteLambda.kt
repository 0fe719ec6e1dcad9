/*
 * Packs a dozen one-argument callbacks plus a fallback into one class, picked by kind and all
 * closing over the same route string. Kinds 0 and 7 return a computed value, and kind 6 builds and
 * returns a WebView. The rest change the receiver passed in (semantics, pop-up options, navigation
 * options or a deep link) and return Unit. Kind 10 builds a nested kind-9 instance, so those two
 * branches must stay in step.
 */
package app.ui.screens2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.NavLambdas
import kotlin.jvm.internal.Lambda

/**
 * The kind is fixed at construction and selects the branch in invoke; p1 is cast to whatever that
 * branch expects.
 */
class RouteLambda(
    val route: String,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val route = this.route
        when (kind) {
            // Takes a substring over an inclusive range: for route "settings" and range 0..3 this
            // returns "sett".
            0 -> return route.substring(p1 as IntRange)
            1 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = route
            }
            2 -> {
                val it = p1 as SemanticsPropertyReceiver
                it.contentDescription = route
                it.role = Role.Image
            }
            3 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = route
            }
            4 -> {
                val it3 = p1 as SemanticsPropertyReceiver
                it3.contentDescription = route
                it3.role = Role.Image
            }
            5 -> {
                val it4 = p1 as SemanticsPropertyReceiver
                it4.paneTitle = route
                it4.traversalIndex = 0.0f
            }
            6 -> {
                val context = p1 as Context
                val webView = WebView(context)
                // -1 by -1 is MATCH_PARENT on both axes, so the view fills its container.
                webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                val settings: WebSettings = webView.getSettings()
                settings.setJavaScriptEnabled(true)
                settings.setDomStorageEnabled(true)
                settings.setLoadWithOverviewMode(true)
                settings.setUseWideViewPort(true)
                // A plain WebViewClient keeps link navigation inside this view instead of handing
                // it off.
                webView.setWebViewClient(WebViewClient())
                webView.loadUrl(route)
                return webView
            }
            // The route is a non-null String, so a null input always gives false.
            7 -> return (p1 as String?) == route
            8 -> {
                val it5 = p1 as SemanticsPropertyReceiver
                it5.contentDescription = route
                it5.role = Role.Image
            }
            9 -> {
                val popUpTo = p1 as PopUpToBuilder
                // The comparison is case-sensitive: "login" also pops that destination itself,
                // while "Login" or any other route keeps it.
                popUpTo.inclusive = route.equals("login", false)
            }
            // Pops back to the route, with inclusiveness decided by a kind-9 instance over the
            // same route.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (p1 as NavOptionsBuilder).popUpTo(route, RouteLambda(route, 9) as PopUpToBuilder.() -> Unit)
            }
            11 -> {
                val navigate = p1 as NavOptionsBuilder
                navigate.popUpTo(route, NavLambdas.popUpToBuilder)
                // Asks navigation to restore any saved state of the target destination.
                navigate.restoreState = true
            }
            else -> {
                (p1 as NavDeepLinkDslBuilder).uriPattern = route
            }
        }
        // Every branch that only changes its receiver falls through to here and returns Unit.
        return Unit
    }
}
