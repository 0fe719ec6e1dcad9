/*
 * Declares more deep-link patterns for home, sales, cart, scan, account and register destinations,
 * in the same style as the account links. It also adds nullable string argument builders. None of
 * these patterns contains a placeholder, so the URI itself supplies no argument values to the
 * destinations it opens.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

internal val homeLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://home" }

internal val salesLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://sales" }

internal val mediaSalesLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://media_sales" }
internal val fashionSalesLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://fashion_sales" }
internal val overviewSalesLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://overview_sales" }
/**
 * Its pattern text equals mediaSalesLink, and the two lines after it likewise repeat the fashion
 * and overview patterns. Each lambda is a separate object but builds the same deep link.
 */
internal val mediaSalesLinkAlt: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://media_sales" }
internal val fashionSalesLinkAlt: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://fashion_sales" }
internal val overviewSalesLinkAlt: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://overview_sales" }

/**
 * The cart links mirror the three sales links, with one each for media, fashion and overview.
 */
internal val mediaCartLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://media_cart" }
internal val fashionCartLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://fashion_cart" }
internal val overviewCartLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://overview_cart" }

/**
 * These web patterns end in "?" but name no query parameters, so the query string contributes no
 * arguments.
 */
internal val verkaufsboxDeLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-de.example/kleidung-verkaufen/verkaufsbox/?" }
internal val verkaufsboxAtLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-at.example/kleidung-verkaufen/verkaufsbox/?" }
internal val ventesFrLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-fr.example/vendre-vetements/ventes/?" }

/**
 * The underscore is a literal part of the custom-scheme path and must match exactly.
 */
internal val scanLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://scan" }
internal val scanHistoryLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://scan_history" }

internal val accountLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://account" }
internal val profileLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://profile" }
/**
 * Its pattern text equals accountLink. registerLinkAlt likewise repeats registerLink.
 */
internal val accountLinkAlt: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://account" }
internal val registerLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://register" }
internal val registerLinkAlt: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://register" }

/**
 * NavType.StringType is paired with defaultValue = null so the argument may be absent from the URI
 * and still be resolved as null.
 */
fun NavArgumentBuilder.nullableArgumentAlt() {
    type = NavType.StringType
    defaultValue = null
    nullable = true
}

/**
 * A nullable string that leaves the default unset, unlike nullableArgumentAlt above. The builders
 * from stringArgumentAlt4 to stringArgumentAlt8 repeat these settings.
 */
fun NavArgumentBuilder.stringArgumentAlt3() {
    type = NavType.StringType
    nullable = true
}

fun NavArgumentBuilder.stringArgumentAlt4() {
    type = NavType.StringType
    nullable = true
}

fun NavArgumentBuilder.stringArgumentAlt5() {
    type = NavType.StringType
    nullable = true
}

fun NavArgumentBuilder.stringArgumentAlt6() {
    type = NavType.StringType
    nullable = true
}

fun NavArgumentBuilder.stringArgumentAlt7() {
    type = NavType.StringType
    nullable = true
}

fun NavArgumentBuilder.stringArgumentAlt8() {
    type = NavType.StringType
    nullable = true
}
