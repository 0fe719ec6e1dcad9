/*
 * Holds deep-link URI patterns and argument builders for Jetpack Navigation. Each lambda sets the
 * uriPattern of a NavDeepLinkDslBuilder and is meant to be handed to a deep-link declaration. Each
 * NavArgumentBuilder extension fixes an argument's NavType, nullability and optional default. A
 * name in braces inside a pattern is captured into the destination argument with the same name, so
 * that argument must be declared with one of these builders. The web hosts appear once per country
 * and once per scheme because the scheme is part of the matched pattern.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

/**
 * Has no placeholders, so the URI fills no arguments.
 */
internal val fashionLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://fashion" }
/**
 * Both placeholders sit in the query string, so the destination must declare string arguments
 * named exactly token and uidb64.
 */
internal val passwordResetDeLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-de.example/konto/passwort/zuruecksetzen/?token={token}&uidb64={uidb64}" }
internal val passwordResetAtLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-at.example/konto/passwort/zuruecksetzen/?token={token}&uidb64={uidb64}" }
internal val passwordResetComLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale.example/account/password/reset/?token={token}&uidb64={uidb64}" }
internal val passwordResetFrLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-fr.example/compte/mot-de-passe/reinitialisation/?token={token}&uidb64={uidb64}" }
/**
 * These match links that use plain http, which the https patterns above do not match.
 */
internal val passwordResetDeHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.resale-de.example/konto/passwort/zuruecksetzen/?token={token}&uidb64={uidb64}" }
internal val passwordResetAtHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.resale-at.example/konto/passwort/zuruecksetzen/?token={token}&uidb64={uidb64}" }
internal val passwordResetComHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.resale.example/account/password/reset/?token={token}&uidb64={uidb64}" }
internal val passwordResetFrHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.resale-fr.example/compte/mot-de-passe/reinitialisation/?token={token}&uidb64={uidb64}" }
internal val passwordResetItLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-it.example/conto/password/ripristina/?token={token}&uidb64={uidb64}" }
internal val passwordResetEsLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.resale-es.example/cuenta/contrasena/restaurar/?token={token}&uidb64={uidb64}" }
internal val passwordResetItHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.resale-it.example/conto/password/ripristina/?token={token}&uidb64={uidb64}" }
internal val passwordResetEsHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.resale-es.example/cuenta/contrasena/restaurar/?token={token}&uidb64={uidb64}" }

/**
 * This staging host pattern reads category from the query string into an argument of that name.
 */
internal val stageSalesDeLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "https://www.stage-resale-de.example/kleidung-verkaufen/verkauf/?category={category}" }
internal val stagePasswordResetAtHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.stage-resale-at.example/konto/passwort/zuruecksetzen/?token={token}&uidb64={uidb64}" }
internal val stagePasswordResetDeHttpLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "http://www.stage-resale-de.example/konto/passwort/zuruecksetzen/?token={token}&uidb64={uidb64}" }

/**
 * Here isbn is read from the custom-scheme query string. fashionOfferLink below does the same with
 * category and brand.
 */
internal val mediaOfferLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://offer-page/media?isbn={isbn}" }
internal val fashionOfferLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://offer-page/fashion?category={category}&brand={brand}" }
internal val newsletterLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://newsletter" }
internal val startFashionLink: NavDeepLinkDslBuilder.() -> Unit = { uriPattern = "resale://start-fashion" }

/**
 * Declares a string that may be null but has no default value set. nullableArgument differs only
 * by setting an explicit null default.
 */
fun NavArgumentBuilder.stringArgument() {
    type = NavType.StringType
    nullable = true
}

/**
 * The explicit null default makes the argument optional, so leaving it out yields null.
 */
fun NavArgumentBuilder.nullableArgument() {
    type = NavType.StringType
    defaultValue = null
    nullable = true
}

/**
 * Sets no default, and IntType cannot be nullable, so the integer must be supplied. intArgumentAlt
 * and intArgumentAlt2 use the same settings.
 */
fun NavArgumentBuilder.intArgument() {
    type = NavType.IntType
}

fun NavArgumentBuilder.intArgumentAlt() {
    type = NavType.IntType
}

fun NavArgumentBuilder.intArgumentAlt2() {
    type = NavType.IntType
}

/**
 * The false default makes this flag optional. booleanArgument has no default, so callers must pass
 * its value.
 */
fun NavArgumentBuilder.booleanArgumentDefault() {
    type = NavType.BoolType
    defaultValue = false
}

/**
 * A non-null string with no default, so it must be present. requiredStringArgumentAlt is
 * identical.
 */
fun NavArgumentBuilder.requiredStringArgument() {
    type = NavType.StringType
}

fun NavArgumentBuilder.requiredStringArgumentAlt() {
    type = NavType.StringType
}

fun NavArgumentBuilder.booleanArgument() {
    type = NavType.BoolType
}

fun NavArgumentBuilder.booleanArgumentAlt() {
    type = NavType.BoolType
}

/**
 * Uses the same settings as stringArgument: a nullable string with no default.
 */
fun NavArgumentBuilder.stringArgumentAlt() {
    type = NavType.StringType
    nullable = true
}

fun NavArgumentBuilder.stringArgumentAlt2() {
    type = NavType.StringType
    nullable = true
}
