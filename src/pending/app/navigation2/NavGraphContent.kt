/*
 * Maps an integer kind to the Compose screen for one navigation destination, and acts as a
 * composable function of a scope and a back stack entry. The owner builds one instance per
 * destination, giving it a shared navigator and a KIND_ constant. During composition, invoke
 * branches on kind and reads route values such as "nextRoute", "orderType" or "cartType" from
 * entry.a(). It then passes those values and the navigator to the chosen screen. Required values
 * stop composition with IllegalStateException through error(), while optional ones fall back to
 * fixed defaults.
 */
package app.navigation2

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.campaign.Campaign
import app.cart.CartType
import app.cart.ui.TutorialPageScreen
import app.cart.ui.TutorialScreen
import app.cart.ui.TutorialSummaryScreen
import app.cart.ui.popSecondaryValue
import app.checkout.shipping.toSourceType
import app.deeplink.DeepLinkContent
import app.orders.model.OrderType
import app.shipping.DefaultShippingMode
import app.shipping.ShippingMode
import app.ui.screens2.Routes
import de.melrefen.inbound.ui.tutorial.TutorialViewModel

/**
 * Content of a navigation graph destination, built from its back stack entry and selected by [kind].
 */
class NavGraphContent(
    val navigator: d3.C_2,
    val kind: Int,
) : @Composable (e0.q_2, d3.l) -> Unit {
    /**
     * Runs on each composition of the destination. Every read goes through entry.a()?, so a null
     * there behaves like a missing key and leads to the branch's default or error.
     */
    @Composable
    override fun invoke(scope: e0.q_2, entry: d3.l) = when (kind) {
        KIND_RESET_PASSWORD -> {
            O6.c_2.a().b(entry.a()?.toString() ?: "Nullable")
            SetNewPasswordScreen(navigator = navigator)
        }

        // nextRoute is mandatory here: without it, error() throws IllegalStateException with
        // "Missing next route" during composition.
        KIND_AUTH -> AuthScreen(
            navigator = navigator,
            tabRoute = entry.a()?.getString("nextRoute")
                ?: error("Missing next route"),
        )

        // Unlike the auth and message branches, a missing nextRoute is not fatal here and defaults
        // to "media".
        KIND_REGISTRATION -> RegistrationScreen(
            navigator = navigator,
            nextRoute = entry.a()?.getString("nextRoute") ?: "media",
        )

        // Same rule as the auth branch: a missing nextRoute throws rather than falling back.
        KIND_MESSAGE -> MessageScreen(
            navigator = navigator,
            route = entry.a()?.getString("nextRoute")
                ?: error("Missing next route"),
        )

        // The media and fashion tabs differ only in OrderType, and openQrCodeDialog stays false
        // unless the entry sets it.
        KIND_ORDER_DETAILS_TAB_MEDIA -> OrderDetailsTabScreen(
            type = OrderType.Media,
            navigator = navigator,
            openQrCodeDialog = entry.a()?.getBoolean("openQrCodeDialog") ?: false,
        )

        KIND_ORDER_DETAILS_TAB_FASHION -> OrderDetailsTabScreen(
            type = OrderType.Fashion,
            navigator = navigator,
            openQrCodeDialog = entry.a()?.getBoolean("openQrCodeDialog") ?: false,
        )

        // Every argument is optional. orderId goes through Routes.parseId, and cartType goes
        // through CartType.valueOf, which throws IllegalArgumentException for a name that is not
        // an enum constant. A nextRoute equal to the text "null" is treated as absent: "null"
        // gives null, while "media" passes through unchanged. The fourth argument is passed
        // positionally as false.
        KIND_UPDATE_BANK_ACCOUNT -> UpdateBankAccountScreen(
            navigator = navigator,
            orderId = entry.a()?.getString("orderId")?.let(Routes::parseId),
            orderType = entry.a()?.getSerializable("orderType") as? OrderType,
            cartType = entry.a()?.getString("cartType")?.let(CartType::valueOf),
            false,
            nextRootScreen = entry.a()?.getString("nextRoute")?.takeIf { it != "null" },
        )

        // The detail screen and the panel both get their view model from
        // retrieveOrderDetailsViewModel with the same navigator and entry, so a change there
        // affects both.
        KIND_ORDER_DETAILS_PATTERN -> {
            val vm = retrieveOrderDetailsViewModel(navigator = navigator, entry = entry)
            OrderDetailsScreen(navigator = navigator, viewModel = vm)
        }

        KIND_ORDER_DETAILS_PANEL_PATTERN -> {
            val vm = retrieveOrderDetailsViewModel(navigator = navigator, entry = entry)
            OrderDetailsPanel(navigator = navigator, viewModel = vm)
        }

        // The three campaign kinds share one screen and differ only in the Campaign constant.
        KIND_CAMPAIGN_PROMO_MAIN -> CampaignPromoScreen(navigator = navigator, campaign = Campaign.PROMO_MAIN)
        KIND_CAMPAIGN_PROMO_A -> CampaignPromoScreen(navigator = navigator, campaign = Campaign.PROMO_A)
        KIND_CAMPAIGN_PROMO_B -> CampaignPromoScreen(navigator = navigator, campaign = Campaign.PROMO_B)
        KIND_CART_OVERVIEW -> CartOverviewScreen(navigator = navigator)
        KIND_WELCOME -> WelcomeScreen(navigator = navigator)
        KIND_VERIFY -> VerifyScreen(navigator = navigator)
        // orderType uses a plain nullable cast. A missing value yields null, but a stored value of
        // another type throws ClassCastException. shouldRemind defaults to false.
        KIND_FEEDBACK -> FeedbackScreen(
            orderType = entry.a()?.getSerializable("orderType") as OrderType?,
            navigator = navigator,
            shouldRemind = entry.a()?.getBoolean("shouldRemind") ?: false,
        )

        // Each tutorial branch asks Hilt for a TutorialViewModel from the current
        // ViewModelStoreOwner. The numeric codes go to NavigationAction unchanged: login uses 1
        // and 2, register uses 3 and 4, and the summary uses 7 and 8.
        KIND_TUTORIAL -> {
            val tutorialViewModel = hiltViewModel<TutorialViewModel>()
            TutorialScreen(NavigationAction(navigator, 0), tutorialViewModel)
        }

        // The login page is marked as the first page, while the register page below is not.
        KIND_TUTORIAL_PROFILE_LOGIN -> {
            val tutorialViewModel = hiltViewModel<TutorialViewModel>()
            TutorialPageScreen(
                viewModel = tutorialViewModel,
                onNavigateToNext = NavigationAction(navigator, 1),
                onNavigateToPrevious = NavigationAction(navigator, 2),
                isFirst = true,
            )
        }

        KIND_TUTORIAL_PROFILE_REGISTER -> {
            val tutorialViewModel = hiltViewModel<TutorialViewModel>()
            TutorialPageScreen(
                viewModel = tutorialViewModel,
                onNavigateToNext = NavigationAction(navigator, 3),
                onNavigateToPrevious = NavigationAction(navigator, 4),
                isFirst = false,
            )
        }

        KIND_PROFILE_NAVIGATION -> {
            // Reads the Intent that Navigation stores under its deep link key, and gets null if
            // that key or entry.a() is absent.
            val intent = entry.a()?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
            TitledContainer(content = DeepLinkContent(intent, 13, navigator))
        }

        // cartType is required here. A missing value throws IllegalStateException, and an unknown
        // name throws IllegalArgumentException from valueOf.
        KIND_USER_PAYMENT_DECISION -> UserPaymentDecisionScreen(
            navigator = navigator,
            cartType = entry.a()?.getString("cartType")?.let(CartType::valueOf)
                ?: error("Required value was null."),
        )

        KIND_USER_RETURN_DECISION -> UserReturnDecisionScreen(navigator = navigator)
        // Follows the same required cartType rule as the payment decision branch.
        KIND_CHECKOUT_COMBINED -> CheckoutCombinedScreen(
            navigator = navigator,
            cartType = entry.a()?.getString("cartType")?.let(CartType::valueOf)
                ?: error("Required value was null."),
        )

        KIND_TUTORIAL_CHECKOUT_SUMMARY -> {
            val tutorialViewModel = hiltViewModel<TutorialViewModel>()
            TutorialSummaryScreen(
                viewModel = tutorialViewModel,
                onNavigateToNext = NavigationAction(navigator, 7),
                onNavigateToPrevious = NavigationAction(navigator, 8),
            )
        }

        // orderType is converted with toSourceType. A missing value, or one that is not an
        // OrderType, gives a null cartType instead of failing.
        KIND_CART -> CartScreen(
            navigator = navigator,
            cartType = (entry.a()?.getSerializable("orderType") as? OrderType)?.toSourceType(),
        )

        // ean takes priority over isbn, and error() throws only when both are missing. For
        // example, ean "123" with isbn "456" gives tabRoute "123".
        KIND_MEDIA_OFFER_CATEGORY -> MediaOfferScreen(
            navigator = navigator,
            tabRoute = entry.a()?.getString("ean")
                ?: entry.a()?.getString("isbn")
                ?: error("Missing category ean or isbn"),
        )

        KIND_STATIC_INFO -> StaticInfoScreen(navigator = navigator)

        KIND_FASHION_CATEGORY -> FashionCategoryInfoScreen(
            navigator = navigator,
            categoryName = entry.a()?.getString("categoryName"),
        )

        // Takes the mode from popSecondaryValue called with false. A null result falls back to
        // DefaultShippingMode, while a non-null value that is not a ShippingMode throws
        // ClassCastException.
        KIND_CHECKOUT_SHIPPING_MEDIA -> {
            CheckoutShippingScreen(
                navigator = navigator,
                cartType = CartType.MEDIA,
                mode = popSecondaryValue(navigator, "checkoutShippingMode", false) as ShippingMode?
                    ?: DefaultShippingMode,
            )
        }

        else -> {
            // Reached both for KIND_CHECKOUT_SHIPPING_FASHION and for any kind not matched above,
            // so an unknown kind shows the fashion shipping screen. This branch passes true to
            // popSecondaryValue.
            CheckoutShippingScreen(
                navigator = navigator,
                cartType = CartType.FASHION,
                mode = popSecondaryValue(navigator, "checkoutShippingMode", true) as ShippingMode?
                    ?: DefaultShippingMode,
            )
        }
    }

    /**
     * Kinds run consecutively from 0 to 29 and must stay unique, because invoke matches them in
     * order. A new kind needs its own branch placed before else.
     */
    companion object {
        const val KIND_RESET_PASSWORD = 0
        const val KIND_AUTH = 1
        const val KIND_REGISTRATION = 2
        const val KIND_MESSAGE = 3
        const val KIND_ORDER_DETAILS_TAB_MEDIA = 4
        const val KIND_ORDER_DETAILS_TAB_FASHION = 5
        const val KIND_UPDATE_BANK_ACCOUNT = 6
        const val KIND_ORDER_DETAILS_PATTERN = 7
        const val KIND_ORDER_DETAILS_PANEL_PATTERN = 8
        const val KIND_CAMPAIGN_PROMO_MAIN = 9
        const val KIND_CAMPAIGN_PROMO_A = 10
        const val KIND_CAMPAIGN_PROMO_B = 11
        const val KIND_CART_OVERVIEW = 12
        const val KIND_WELCOME = 13
        const val KIND_VERIFY = 14
        const val KIND_FEEDBACK = 15
        const val KIND_TUTORIAL = 16
        const val KIND_TUTORIAL_PROFILE_LOGIN = 17
        const val KIND_TUTORIAL_PROFILE_REGISTER = 18
        const val KIND_PROFILE_NAVIGATION = 19
        const val KIND_USER_PAYMENT_DECISION = 20
        const val KIND_USER_RETURN_DECISION = 21
        const val KIND_CHECKOUT_COMBINED = 22
        const val KIND_TUTORIAL_CHECKOUT_SUMMARY = 23
        const val KIND_CART = 24
        const val KIND_MEDIA_OFFER_CATEGORY = 25
        const val KIND_STATIC_INFO = 26
        const val KIND_FASHION_CATEGORY = 27
        const val KIND_CHECKOUT_SHIPPING_MEDIA = 28
        const val KIND_CHECKOUT_SHIPPING_FASHION = 29
    }
}
