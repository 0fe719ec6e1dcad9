/*
 * Holds a fixed set of navigation setup blocks, each a lambda taking an untyped object and casting
 * it to the builder it expects: a deep-link builder that gets a URI pattern, or an argument
 * builder that gets a type, a default or nullability. Because the parameter is Any?, one lambda
 * fits any navigation DSL slot that takes a builder receiver, so the constant chosen decides which
 * builder must arrive. Handing a constant to the wrong slot compiles but throws ClassCastException
 * when the builder runs.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import d3.N_2
import app.orders.model.OrderType

// Builders for deep links and navigation arguments; each one casts the receiver it is applied to.
enum class DeepLinkConfig(val builder: (Any?) -> Unit) {
    /**
     * A name in braces binds a navigation argument: an incoming URI with category=shoes in its
     * query fills the category argument with shoes.
     */
    sellClothesDeLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-de.example/kleidung-verkaufen/verkauf/?category={category}"
    }),
    argumentTypeDefault({
        (it as NavArgumentBuilder).type = N_2.b
    }),
    /**
     * A destination opened without an order type argument receives OrderType.Fashion.
     */
    fashionArgument({
        (it as NavArgumentBuilder).defaultValue = OrderType.Fashion
    }),
    /**
     * A missing flag reads as false.
     */
    falseArgument({
        (it as NavArgumentBuilder).defaultValue = false
    }),
    /**
     * Nullable plus a null default makes the argument optional, so a route that omits it still
     * matches and the destination reads null.
     */
    nullableArgument({
        val argument = it as NavArgumentBuilder
        argument.nullable = true
        argument.defaultValue = null
        argument.type = N_2.j
    }),
    nullableArgumentJ({
        val argument = it as NavArgumentBuilder
        argument.nullable = true
        argument.defaultValue = null
        argument.type = N_2.j
    }),
    argumentTypeK({
        val argument = it as NavArgumentBuilder
        argument.type = SectionsOrderType.ONE
        argument.nullable = true
    }),
    argumentTypeJ({
        val argument = it as NavArgumentBuilder
        argument.type = N_2.j
        argument.nullable = true
        argument.defaultValue = null
    }),
    /**
     * Patterns match scheme and host literally, so each host and each of http and https needs its
     * own constant for the same sale path.
     */
    sellClothesFrLink2({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.stage-shop-fr.example/vendre-vetements/ventes/?category={category}"
    }),
    sharedArgumentTypeA({
        (it as NavArgumentBuilder).type = SectionsOrderType.ONE
    }),
    argumentTypeL({
        (it as NavArgumentBuilder).type = N_2.b
    }),
    argumentTypeM({
        (it as NavArgumentBuilder).type = SectionsOrderType.ONE
    }),
    /**
     * orderId sits in the path and orderType in the query, so a link for order 42 of type Media
     * yields orderId 42 and orderType Media.
     */
    paymentDecisionLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://payment_decision/{orderId}?orderType={orderType}"
    }),
    argumentTypeO({
        (it as NavArgumentBuilder).type = N_2.b
    }),
    argumentTypeP({
        (it as NavArgumentBuilder).type = SectionsOrderType.ONE
    }),
    returnDecisionLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://return_decision/{orderId}?orderType={orderType}"
    }),
    sellClothesFrHttpLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-fr.example/vendre-vetements/ventes/?category={category}"
    }),
    /**
     * Patterns without braces carry no arguments and match only this exact URI.
     */
    termsMediaLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://termsmedia"
    }),
    contactLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://contact"
    }),
    helpSaleFashionLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://helpsalefashion"
    }),
    helpSaleMediaLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://helpsalemedia"
    }),
    termsFashionLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://termsfashion"
    }),
    fashionBuyingConditionLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://fashion_buying_condition"
    }),
    mediaBuyingConditionLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://media_buying_condition"
    }),
    promoLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://promo"
    }),
    promoALink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://promoa"
    }),
    sellClothesFrLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-fr.example/vendre-vetements/ventes/?category={category}"
    }),
    promoBLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://promob"
    }),
    appSettingsLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://appsettings"
    }),
    chatbotLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://chatbot"
    })
}
