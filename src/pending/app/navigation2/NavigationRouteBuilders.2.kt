/*
 * Single-argument callback class whose id picks one of thirty configuration bodies, each casting
 * the argument to a d3 builder type and then setting a field or calling a method on it. Ids 2, 4,
 * 7, 9, 11, 13, 15, 21 and 23 call a on a G_2 with a route string and a nested instance of this
 * class; that nested instance always comes from the 1, 3, 6, ... group, which sets a = true on the
 * S_2 it receives. The companion holds one shared instance per id, and callers such as
 * NextStepsRouteLambda pass those instances rather than constructing new ones.
 */
package app.navigation2

import app.orders.model.OrderType

class NavigationRouteBuilders(val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            // Ids 0 and 5 behave identically: route "cart" paired with d3.b_2.i rather than a
            // nested instance of this class.
            0, 5 -> {
                val builder = p1 as d3.G_2
                builder.a("cart", d3.b_2.i)
            }
            // Each id used as a nested lambda by the route branches lands here; the argument must
            // be an S_2, so passing one of these where a G_2 is supplied fails the cast.
            1, 3, 6, 8, 10, 12, 14, 20, 22 -> {
                val builder = p1 as d3.S_2
                builder.a = true
            }
            2 -> {
                val builder = p1 as d3.G_2
                builder.a("media", INCLUSIVE_FOR_MEDIA)
            }
            4 -> {
                val builder = p1 as d3.G_2
                builder.a("cart", INCLUSIVE_FOR_CART)
            }
            7 -> {
                val builder = p1 as d3.G_2
                builder.a("fashion_step1", INCLUSIVE_FOR_FASHION)
            }
            9 -> {
                val builder = p1 as d3.G_2
                builder.a("fashion_step1", INCLUSIVE_FOR_FASHION_SECOND)
            }
            11 -> {
                val builder = p1 as d3.G_2
                builder.a("fashion_step1", INCLUSIVE_FOR_FASHION_THIRD)
            }
            13 -> {
                val builder = p1 as d3.G_2
                builder.a("fashion_step1", INCLUSIVE_FOR_FASHION_FOURTH)
            }
            15 -> {
                val builder = p1 as d3.G_2
                builder.a("fashion_step1", INCLUSIVE_FOR_FASHION_FIFTH)
            }
            // Four ids share one body that only sets b = true on a G_2, with no route.
            16, 17, 18, 19 -> {
                val builder = p1 as d3.G_2
                builder.b = true
            }
            21 -> {
                val builder = p1 as d3.G_2
                builder.a("cart", INCLUSIVE_FOR_CART_SECOND)
            }
            23 -> {
                val builder = p1 as d3.G_2
                builder.a("media", INCLUSIVE_FOR_MEDIA_SECOND)
            }
            // Both ids change the object held in the h_2's a property, setting its c to
            // AppScreens.screenNavType and its a to true.
            24, 25 -> {
                val argument = (p1 as d3.h_2).a
                argument.c = AppScreens.screenNavType
                argument.a = true
            }
            26 -> {
                val builder = p1 as d3.v_2
                builder.b = "exampleapp://register"
            }
            27 -> {
                val builder = p1 as d3.h_2
                builder.a.c = d3.N_2.b
            }
            28 -> {
                val builder = p1 as d3.h_2
                builder.a(OrderType.Media)
            }
            else -> {
                // Every id from 29 upward, FALSE_DEFAULT included, takes this branch and calls
                // a(false) on an h_2.
                val builder = p1 as d3.h_2
                builder.a(false)
            }
        }
    }

    /**
     * Each constant's behavior is fixed only by its id, not its name; e.g. POP_UP_TO_CART (0) and
     * POP_UP_TO_CART_SECOND (5) run the same body, and INCLUSIVE_FOR_MEDIA (1) only sets a flag on
     * an S_2.
     */
    companion object {
        @JvmField val POP_UP_TO_CART = NavigationRouteBuilders(0)
        @JvmField val INCLUSIVE_FOR_MEDIA = NavigationRouteBuilders(1)
        @JvmField val POP_UP_TO_MEDIA_INCLUSIVE = NavigationRouteBuilders(2)
        @JvmField val INCLUSIVE_FOR_CART = NavigationRouteBuilders(3)
        @JvmField val POP_UP_TO_CART_INCLUSIVE = NavigationRouteBuilders(4)
        @JvmField val POP_UP_TO_CART_SECOND = NavigationRouteBuilders(5)
        @JvmField val INCLUSIVE_FOR_FASHION = NavigationRouteBuilders(6)
        @JvmField val POP_UP_TO_FASHION_INCLUSIVE = NavigationRouteBuilders(7)
        @JvmField val INCLUSIVE_FOR_FASHION_SECOND = NavigationRouteBuilders(8)
        @JvmField val POP_UP_TO_FASHION_INCLUSIVE_SECOND = NavigationRouteBuilders(9)
        @JvmField val INCLUSIVE_FOR_FASHION_THIRD = NavigationRouteBuilders(10)
        @JvmField val POP_UP_TO_FASHION_INCLUSIVE_THIRD = NavigationRouteBuilders(11)
        @JvmField val INCLUSIVE_FOR_FASHION_FOURTH = NavigationRouteBuilders(12)
        @JvmField val POP_UP_TO_FASHION_INCLUSIVE_FOURTH = NavigationRouteBuilders(13)
        @JvmField val INCLUSIVE_FOR_FASHION_FIFTH = NavigationRouteBuilders(14)
        @JvmField val POP_UP_TO_FASHION_INCLUSIVE_FIFTH = NavigationRouteBuilders(15)
        @JvmField val SINGLE_TOP = NavigationRouteBuilders(16)
        @JvmField val SINGLE_TOP_SECOND = NavigationRouteBuilders(17)
        @JvmField val SINGLE_TOP_THIRD = NavigationRouteBuilders(18)
        @JvmField val SINGLE_TOP_FOURTH = NavigationRouteBuilders(19)
        @JvmField val INCLUSIVE_FOR_CART_SECOND = NavigationRouteBuilders(20)
        @JvmField val POP_UP_TO_CART_INCLUSIVE_SECOND = NavigationRouteBuilders(21)
        @JvmField val INCLUSIVE_FOR_MEDIA_SECOND = NavigationRouteBuilders(22)
        @JvmField val POP_UP_TO_MEDIA_INCLUSIVE_SECOND = NavigationRouteBuilders(23)
        @JvmField val NULLABLE_SCREEN_ARGUMENT = NavigationRouteBuilders(24)
        @JvmField val NULLABLE_SCREEN_ARGUMENT_SECOND = NavigationRouteBuilders(25)
        @JvmField val REGISTER_DEEP_LINK = NavigationRouteBuilders(26)
        @JvmField val NAV_TYPE_ARGUMENT = NavigationRouteBuilders(27)
        @JvmField val MEDIA_ORDER_TYPE_DEFAULT = NavigationRouteBuilders(28)
        @JvmField val FALSE_DEFAULT = NavigationRouteBuilders(29)
    }
}
