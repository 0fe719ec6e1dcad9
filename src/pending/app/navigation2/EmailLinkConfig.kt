/*
 * Holds a second set of untyped navigation setup blocks, covering email-confirmation and sale deep
 * links across several hosts in http and https form, argument types, and back-stack options. Each
 * lambda casts its parameter to the builder it expects (deep link, argument, NavOptionsBuilder or
 * PopUpToBuilder), so it must only be passed where the navigation library supplies that builder.
 * The two option constants work as a pair: the one that calls popUpTo hands over popUpToLink's
 * lambda, which then receives the PopUpToBuilder, and NavigationAction uses that pair when it
 * navigates to fashion_step1.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import d3.N_2

// Builders for deep links, navigation arguments and navigation options; each one casts the receiver it is applied to.
enum class EmailLinkConfig(val builder: (Any?) -> Unit) {
    messageCenterLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://messagecenter"
    }),
    inboxLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://inbox"
    }),
    stageSellClothesAt({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.stage-shop-at.example/kleidung-verkaufen/verkauf/?category={category}"
    }),
    messageLink({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://message"
    }),
    /**
     * The token is a path segment, so a link without it does not match, and a link whose path ends
     * in /abc123 delivers token abc123 to the destination.
     */
    confirmEmailDeHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-de.example/konto/email-bestaetigen/{token}"
    }),
    confirmEmailDeHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-de.example/konto/email-bestaetigen/{token}"
    }),
    confirmEmailAtHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-at.example/konto/email-bestaetigen/{token}"
    }),
    confirmEmailAtHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-at.example/konto/email-bestaetigen/{token}"
    }),
    confirmEmailComHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-com.example/account/email-confirmation/{token}"
    }),
    confirmEmailComHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-com.example/account/email-confirmation/{token}"
    }),
    confirmEmailFrHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-fr.example/compte/confirmation-email/{token}"
    }),
    confirmEmailFrHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-fr.example/compte/confirmation-email/{token}"
    }),
    confirmEmailItHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-it.example/conto/conferma-mail/{token}"
    }),
    /**
     * Sale links carry the category in the query, unlike confirmation links, which put the token
     * in the path.
     */
    sellClothesAtHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-at.example/kleidung-verkaufen/verkauf/?category={category}"
    }),
    confirmEmailItHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-it.example/conto/conferma-mail/{token}"
    }),
    confirmEmailEsHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-es.example/cuenta/confirmar-correo/{token}"
    }),
    confirmEmailEsHttp({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.shop-es.example/cuenta/confirmar-correo/{token}"
    }),
    /**
     * All six confirmation constants for these hosts use http only, so an https link on one of
     * these hosts matches none of them.
     */
    stageConfirmEmailDe({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.stage-shop-de.example/konto/email-bestaetigen/{token}"
    }),
    stageConfirmEmailCom({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.stage-shop-com.example/account/email-confirmation/{token}"
    }),
    stageConfirmEmailFr({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.stage-shop-fr.example/compte/confirmation-email/{token}"
    }),
    stageConfirmEmailIt({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.stage-shop-it.example/conto/conferma-mail/{token}"
    }),
    stageConfirmEmailEs({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.stage-shop-es.example/cuenta/confirmar-correo/{token}"
    }),
    stageConfirmEmailAt({
        (it as NavDeepLinkDslBuilder).uriPattern = "http://www.stage-shop-at.example/konto/email-bestaetigen/{token}"
    }),
    sellClothesAtHttps({
        (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shop-at.example/kleidung-verkaufen/verkauf/?category={category}"
    }),
    /**
     * The value assigned here is only set as the argument's type; these constants add no default
     * and no nullability.
     */
    argumentTypeH({
        (it as NavArgumentBuilder).type = SectionsOrderType.ONE
    }),
    argumentTypeB({
        (it as NavArgumentBuilder).type = N_2.b
    }),
    argumentTypeA({
        (it as NavArgumentBuilder).type = N_2.h
    }),
    /**
     * The part after the scheme is camelCase here, while DeepLinkConfig uses
     * fashion_buying_condition, so each constant matches only its own spelling.
     */
    fashionBuyingConditionLinkAlt({
        (it as NavDeepLinkDslBuilder).uriPattern = "shopapp://fashionBuyingCondition"
    }),
    /**
     * inclusive makes popUpTo remove the named destination as well. With fashionStepOneNavigate, a
     * stack of home, fashion_step1 and X drops both X and fashion_step1, leaving home, and then a
     * fresh fashion_step1 is pushed.
     */
    popUpToLink({
        (it as PopUpToBuilder).inclusive = true
    }),
    // Pops the back stack up to and including the first fashion step.
    fashionStepOneNavigate({
        (it as NavOptionsBuilder).popUpTo("fashion_step1", EmailLinkConfig.popUpToLink.builder)
    })
}
