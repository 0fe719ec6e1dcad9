/*
 * Applies one navigation setting to a builder receiver chosen by the integer kind: a deep-link URI
 * pattern, a popUpTo target, an inclusive flag, or an argument's type, nullability and default.
 * The companion holds one shared instance per kind from 0 to 29, so callers pass a named constant
 * wherever a builder block is expected. Each popUpTo kind passes another instance, one that sets
 * inclusive, as its nested block, so the named route is popped as well. The receiver arrives as
 * Any and is cast, so the kind and the receiver type must match.
 */
package app.navigation2

import android.webkit.WebView
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

class NavDestinationConfigurator(private val kind: Int) : Function1<Any, Unit> {

    /**
     * A receiver of the wrong type throws ClassCastException at the cast. Every kind outside 0 to
     * 28 sets the profile deep link.
     */
    override fun invoke(it: Any) = when (kind) {
        0 -> Unit.also { _ ->
            (it as NavDeepLinkDslBuilder).uriPattern = "exampleapp://tutorial"
        }
        1 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        // MEDIA_NAVIGATION is kind 1, so the nested block makes the pop inclusive and also removes
        // "media" itself. Kinds 4, 6, 8, 15, 24 and 26 follow the same pairing with kinds 3, 5, 7,
        // 14, 23 and 25.
        2 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("media", MEDIA_NAVIGATION)
        }
        3 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        4 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("fashion_step1", FASHION_STEP1_NAVIGATION)
        }
        5 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        6 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("media", MEDIA_SALES_NAVIGATION)
        }
        7 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        8 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("fashion_step1", FASHION_STEP1_SALES_NAVIGATION)
        }
        // Only the default is set here, and the argument type is left for the library to infer
        // from that Boolean default.
        9 -> Unit.also { _ ->
            (it as NavArgumentBuilder).defaultValue = false
        }
        10 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = AppScreens.ONE
            // After the cast on the line above, it is smart-cast to NavArgumentBuilder, so no
            // second cast is needed.
            it.nullable = true
        }
        11 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.IntType
        }
        // Kinds 12 and 13 configure an argument in exactly the same way.
        12 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.BoolType
            it.defaultValue = false
        }
        13 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.BoolType
            it.defaultValue = false
        }
        14 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        15 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("cart", CART_NAVIGATION)
        }
        16 -> Unit.also { _ ->
            (it as WebView).settings.javaScriptEnabled = true
        }
        17 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = AppScreens.ZERO
            it.nullable = true
        }
        18 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.StringType
            it.nullable = true
            // Kinds 18 and 20 differ from kinds 21 and 22 only in setting an explicit null
            // default.
            it.defaultValue = null
        }
        19 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = AppScreens.TWO
            it.nullable = true
        }
        20 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.StringType
            it.nullable = true
            it.defaultValue = null
        }
        21 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.StringType
            it.nullable = true
        }
        22 -> Unit.also { _ ->
            (it as NavArgumentBuilder).type = NavType.StringType
            it.nullable = true
        }
        23 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        24 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("media", MEDIA_START_NAVIGATION)
        }
        25 -> Unit.also { _ ->
            (it as PopUpToBuilder).inclusive = true
        }
        26 -> Unit.also { _ ->
            (it as NavOptionsBuilder).popUpTo("fashion_step1", FASHION_START_NAVIGATION)
        }
        27 -> Unit.also { _ ->
            (it as NavDeepLinkDslBuilder).uriPattern = "exampleapp://sales"
        }
        28 -> Unit.also { _ ->
            (it as NavDeepLinkDslBuilder).uriPattern = "exampleapp://start-media"
        }
        else -> Unit.also { _ ->
            (it as NavDeepLinkDslBuilder).uriPattern = "exampleapp://profile"
        }
    }

    /**
     * Shared instances are stateless apart from kind, so each constant can be reused across
     * destinations.
     */
    companion object {

        val TUTORIAL_DEEP_LINK_ROUTE = NavDestinationConfigurator(0)

        /**
         * Despite its name, this only marks a popUpTo as inclusive. POP_UP_TO_MEDIA passes it as
         * its nested block.
         */
        val MEDIA_NAVIGATION = NavDestinationConfigurator(1)

        val POP_UP_TO_MEDIA = NavDestinationConfigurator(2)

        val FASHION_STEP1_NAVIGATION = NavDestinationConfigurator(3)

        val POP_UP_TO_FASHION_STEP1 = NavDestinationConfigurator(4)

        val MEDIA_SALES_NAVIGATION = NavDestinationConfigurator(5)

        val POP_UP_TO_MEDIA_FROM_SALES = NavDestinationConfigurator(6)

        val FASHION_STEP1_SALES_NAVIGATION = NavDestinationConfigurator(7)

        val POP_UP_TO_FASHION_STEP1_FROM_SALES = NavDestinationConfigurator(8)

        val DEFAULT_FALSE_ARGUMENT = NavDestinationConfigurator(9)

        val NULLABLE_ONE_ARGUMENT = NavDestinationConfigurator(10)

        val INT_ARGUMENT = NavDestinationConfigurator(11)

        val BOOL_ARGUMENT = NavDestinationConfigurator(12)

        val OTHER_BOOL_ARGUMENT = NavDestinationConfigurator(13)

        val CART_NAVIGATION = NavDestinationConfigurator(14)

        /**
         * Kind 15 pops back to "cart" inclusively via CART_NAVIGATION. navigateOrderDetails uses
         * it when it navigates to nextRoute.
         */
        val TO_NEXT_ROUTE_NAVIGATION = NavDestinationConfigurator(15)

        val ENABLE_JAVASCRIPT = NavDestinationConfigurator(16)

        val NULLABLE_ZERO_ARGUMENT = NavDestinationConfigurator(17)

        val OPTIONAL_STRING_ARGUMENT = NavDestinationConfigurator(18)

        val NULLABLE_TWO_ARGUMENT = NavDestinationConfigurator(19)

        val OTHER_OPTIONAL_STRING_ARGUMENT = NavDestinationConfigurator(20)

        val NULLABLE_STRING_ARGUMENT = NavDestinationConfigurator(21)

        val OTHER_NULLABLE_STRING_ARGUMENT = NavDestinationConfigurator(22)

        val MEDIA_START_NAVIGATION = NavDestinationConfigurator(23)

        val POP_UP_TO_MEDIA_FROM_START = NavDestinationConfigurator(24)

        val FASHION_START_NAVIGATION = NavDestinationConfigurator(25)

        val POP_UP_TO_FASHION_STEP1_FROM_START = NavDestinationConfigurator(26)

        val SALES_DEEP_LINK = NavDestinationConfigurator(27)

        val START_MEDIA_DEEP_LINK = NavDestinationConfigurator(28)

        val PROFILE_DEEP_LINK = NavDestinationConfigurator(29)
    }
}
