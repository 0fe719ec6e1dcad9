/*
 * Bundles many one-argument configuration blocks for navigation calls into one class, with id
 * choosing what invoke does to its receiver and the companion exposing each block as a preset. Ids
 * 0 to 4 set deep link URI patterns, 5 accepts any route entry, 6 and 16 set single-top launch,
 * and the rest either set pop-up inclusiveness or pop up to a route. The pop-up-to blocks pass
 * another preset as their options, read from the companion at invoke time.
 */
package app.navigation2

import app.navigation.NavRouteEntry
import app.routing.DeepLinkPatternBuilder
import app.routing.NavigateBuilder
import app.routing.PopUpOptions
import kotlin.jvm.internal.Lambda

/**
 * Deep link, navigate and pop-up configuration blocks; [id] selects the block.
 */
class NavigationConfigLambda(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    /**
     * Returns true only for id 5 and Unit for every other id; the receiver is cast to the type
     * each case needs, so a wrong receiver throws ClassCastException.
     */
    override fun invoke(configurationBlock: Any?): Any {
        when (id) {
            // Brace placeholders such as {token} and {uidb64} name the values taken from a
            // matching link.
            0 -> (configurationBlock as DeepLinkPatternBuilder).uriPattern =
                "http://www.staging-shop-com.example/account/password/reset/?token={token}&uidb64={uidb64}"
            1 -> (configurationBlock as DeepLinkPatternBuilder).uriPattern =
                "http://www.staging-shop-fr.example/compte/mot-de-passe/reinitialisation/?token={token}&uidb64={uidb64}"
            2 -> (configurationBlock as DeepLinkPatternBuilder).uriPattern =
                "http://www.staging-shop-it.example/conto/password/ripristina/?token={token}&uidb64={uidb64}"
            3 -> (configurationBlock as DeepLinkPatternBuilder).uriPattern =
                "http://www.staging-shop-es.example/cuenta/contrasena/restaurar/?token={token}&uidb64={uidb64}"
            4 -> (configurationBlock as DeepLinkPatternBuilder).uriPattern =
                "http://www.shop-de.example/kleidung-verkaufen/verkauf/?category={category}"
            // The cast still throws for a receiver that is not a NavRouteEntry.
            5 -> {
                configurationBlock as NavRouteEntry
                return true
            }
            6 -> (configurationBlock as NavigateBuilder).launchSingleTop = true
            7, 9, 12, 14, 17 -> (configurationBlock as PopUpOptions).inclusive = true
            // Uses the id-7 options, so inclusive is set to true for the media pop-up.
            8 -> (configurationBlock as NavigateBuilder).popUpTo("media", inclusivePopUp)
            10 -> (configurationBlock as NavigateBuilder).popUpTo("profile", inclusivePopUpProfile)
            // This is the only block that sets inclusive to false.
            11 -> (configurationBlock as PopUpOptions).inclusive = false
            13 -> (configurationBlock as NavigateBuilder).popUpTo("cart", inclusivePopUpCart)
            15 -> (configurationBlock as NavigateBuilder).popUpTo("media", inclusivePopUpMedia)
            16 -> (configurationBlock as NavigateBuilder).launchSingleTop = true
            else -> (configurationBlock as NavigateBuilder).popUpTo("media", inclusivePopUpMediaLast)
        }
        return Unit
    }

    /**
     * Every preset passes arity 1; popUpToMediaLast, id 18, is the only preset that reaches the
     * else branch.
     */
    companion object {
        @JvmField val resetPasswordComLink = NavigationConfigLambda(1, 0)
        @JvmField val resetPasswordFrLink = NavigationConfigLambda(1, 1)
        @JvmField val resetPasswordItLink = NavigationConfigLambda(1, 2)
        @JvmField val resetPasswordEsLink = NavigationConfigLambda(1, 3)
        @JvmField val sellClothesLink = NavigationConfigLambda(1, 4)
        @JvmField val acceptAnyEntry = NavigationConfigLambda(1, 5)
        @JvmField val singleTop = NavigationConfigLambda(1, 6)
        @JvmField val inclusivePopUp = NavigationConfigLambda(1, 7)
        @JvmField val popUpToMedia = NavigationConfigLambda(1, 8)
        @JvmField val inclusivePopUpProfile = NavigationConfigLambda(1, 9)
        @JvmField val popUpToProfile = NavigationConfigLambda(1, 10)
        @JvmField val exclusivePopUp = NavigationConfigLambda(1, 11)
        @JvmField val inclusivePopUpCart = NavigationConfigLambda(1, 12)
        @JvmField val popUpToCart = NavigationConfigLambda(1, 13)
        @JvmField val inclusivePopUpMedia = NavigationConfigLambda(1, 14)
        @JvmField val popUpToMediaInclusive = NavigationConfigLambda(1, 15)
        @JvmField val singleTopLaunch = NavigationConfigLambda(1, 16)
        @JvmField val inclusivePopUpMediaLast = NavigationConfigLambda(1, 17)
        @JvmField val popUpToMediaLast = NavigationConfigLambda(1, 18)
    }
}
