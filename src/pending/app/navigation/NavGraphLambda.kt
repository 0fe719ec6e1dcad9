/*
 * One function object does two separate Compose jobs, chosen by the integer kind fixed when it is
 * built. Kind 0 positions a popup beside an anchor during layout. Kind 1 registers the
 * destinations listed below on a NavGraphBuilder. Each public constructor packs its seven inputs
 * into the untyped slots p1 to p7, and the method that invoke picks casts them back, so a
 * constructor's slot order and its method's casts must stay in step. The graph path reads the app
 * config and the scaffold view model's visible flag once per call, so feature gating and deep-link
 * sets follow their values at the moment the graph is built.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import bankaccount.BankAccountContent
import com.google.accompanist.navigation.animation.composable
import config.AppConfig
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import dimens.AnchorDimens
import navgraph.CheckoutNavSpecs
import navgraph.LoginNavSpecs
import navgraph.MediaNavSpecs
import navgraph.MessageNavSpecs
import navgraph.OfferNavSpecs
import navgraph.OrderNavSpecs
import navgraph.PasswordNavSpecs
import navgraph.RouteContent
import navgraph.ScaffoldScreenContent
import navgraph.ScreenContent
import navgraph.ScreenContents
import navgraph.TrackedScreenContent
import navgraph.composableScreen
import navgraph.deepLinksOf
import net.norrorel.sdk.CmpManager
import app.orders.model.OrderType
import settings.SettingsContent
import kotlin.math.roundToInt

/**
 * Shared lambda: kind 0 places a popup next to its anchor, kind 1 builds the navigation graph.
 */
class NavGraphLambda private constructor(
    kind: Int,
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
    p5: MutableState<*>,
    p6: Any?,
    p7: Any?,
) : (Any?) -> Unit {
    /**
     * Selects what invoke does. The popup constructor stores 0 and the graph constructor stores 1.
     * invoke sends any value other than 0 to buildNavGraph.
     */
    val kind: Int
    /**
     * For kind 0, p1 to p7 hold popup, anchor, measure scope, offsetY, offsetX, maxRight and
     * minTop. For kind 1 they hold config, scaffold view model, nav controller, screen-tracking
     * view model, the shared state, cmpManager and context. Every cast in placeContent and
     * buildNavGraph relies on this layout. p5 alone is typed MutableState, which takes either a
     * MutableFloatState or the caller's state.
     */
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Any?
    val p5: MutableState<*>
    val p6: Any?
    val p7: Any?

    init {
        // The primary constructor is private, so these fields get values only through the two
        // secondary constructors below, which fix kind and the slot order.
        this.kind = kind
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.p4 = p4
        this.p5 = p5
        this.p6 = p6
        this.p7 = p7
    }

    /**
     * Builds the graph-registering instance. Its parameters go into p1 to p7 in the order written,
     * and buildNavGraph reads them back with matching casts.
     */
    constructor(
        config: AppConfig,
        scaffoldViewModel: ScaffoldViewModel,
        navController: NavHostController,
        screenTrackingViewModel: ScreenTrackingViewModel,
        state: MutableState<*>,
        cmpManager: CmpManager,
        context: Context,
    ) : this(1, config, scaffoldViewModel, navController, screenTrackingViewModel, state, cmpManager, context)

    /**
     * Builds the placement instance. Parameters are not stored in their written order: anchor goes
     * to p2 and measureScope to p3, and placeContent reads them from those slots. Reordering only
     * one of the two lists either fails with a ClassCastException at layout time or silently swaps
     * the two placeables.
     */
    constructor(
        popup: Placeable,
        measureScope: MeasureScope,
        anchor: Placeable,
        offsetY: MutableFloatState,
        offsetX: MutableFloatState,
        maxRight: MutableFloatState,
        minTop: MutableFloatState,
    ) : this(0, popup, anchor, measureScope, offsetY, offsetX, maxRight, minTop)

    /**
     * Receives the object that the chosen branch works on: a Placeable.PlacementScope for kind 0,
     * or a NavGraphBuilder otherwise. Passing the other type fails at the branch's first cast.
     */
    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> placeContent(obj)
            else -> buildNavGraph(obj)
        }
    }

    /**
     * Places the anchor at the origin and the popup with its left edge near the anchor's right
     * edge and its bottom near the anchor's top, then pulls it back by any overflow. Example:
     * offsets resolve to 16 px and 8 px, the anchor is 100 wide, the popup is 300 by 50, so x = 84
     * and y = -42. With offsetY 200 and minTop 170, top = 158 and adjusterUp = -12, so y becomes
     * -30. With offsetX 500 and maxRight 860, right = 884 and adjusterLeft = -24, so x becomes 60.
     */
    private fun placeContent(obj: Any?) {
        val placementScope = obj as Placeable.PlacementScope
        val popup = this.p1 as Placeable
        val popupWidth = popup.width
        val threshold = AnchorDimens.wideThreshold
        val measureScope = this.p3 as MeasureScope
        // The Dp threshold is converted to pixels with the layout's density, so the comparison
        // uses like units. A popup exactly as wide as the threshold counts as narrow.
        val isWide = popupWidth > with(measureScope) { threshold.roundToPx() }
        // Narrow popups use the same offset on both axes. Wide popups use separate X and Y
        // offsets.
        val horizontalOffset = if (isWide) PopupOffsets.wideOffsetX else PopupOffsets.narrowOffset
        val verticalOffset = if (isWide) PopupOffsets.wideOffsetY else PopupOffsets.narrowOffset
        val anchor = this.p2 as Placeable
        // The anchor is placed first at 0,0 so that the popup, placed after it, draws above it,
        // and so that x and y below are measured from the anchor's top-left corner.
        with(placementScope) { anchor.place(0, 0) }
        // Left edge of the popup: horizontalOffset pixels left of the anchor's right edge.
        val x = anchor.width - with(measureScope) { horizontalOffset.roundToPx() }
        // Subtracting the popup height puts the popup's bottom edge verticalOffset pixels below
        // the anchor's top. y is therefore negative whenever the popup is taller than that offset,
        // and the popup then rises above the anchor.
        val y = with(measureScope) { verticalOffset.roundToPx() } - popup.height
        // Adding the caller's offsetY moves the popup's top into the coordinate space in which
        // minTop is given.
        val top = (this.p4 as MutableFloatState).floatValue + y
        // Right edge of the popup in the same space as maxRight, with offsetX giving the anchor's
        // horizontal position there.
        val right = (this.p5 as MutableFloatState).floatValue + x + popup.width
        // Negative only when the right edge passes maxRight. Its size is how far the popup must
        // move left.
        val adjusterLeft = (this.p6 as MutableFloatState).floatValue - right
        // Negative only when the top lies above minTop. Its size is how far the popup must move
        // down.
        val adjusterUp = top - (this.p7 as MutableFloatState).floatValue
        // Shift the popup back inside the bounds when it overflows on the right or the top.
        with(placementScope) {
            // Each axis is corrected only when its adjuster is negative; zero or positive values
            // leave that coordinate as computed. Subtracting a negative adjusterUp increases y,
            // which moves the popup down. Rounding keeps placement in whole pixels.
            popup.place(
                if (adjusterLeft < 0f) x + adjusterLeft.roundToInt() else x,
                if (adjusterUp < 0f) y - adjusterUp.roundToInt() else y,
            )
        }
    }

    /**
     * The accompanist animated composable builder used below needs this opt-in.
     */
    @OptIn(ExperimentalAnimationApi::class)
    private fun buildNavGraph(obj: Any?) {
        // Destinations are added to this builder one call after another, in the order written.
        val navGraphBuilder = obj as NavGraphBuilder
        // Patterns from two spec holders go into one list, so a link that matches any of the four
        // opens the media destination.
        val mediaDeepLinks = listOf(
            navDeepLink(MediaNavSpecs.mediaDeepLink1),
            navDeepLink(OfferNavSpecs.mediaDeepLink2),
            navDeepLink(OfferNavSpecs.mediaDeepLink3),
            navDeepLink(OfferNavSpecs.mediaDeepLink4),
        )
        // Passed to almost every screen body below. The exceptions are the prebuilt ScreenContents
        // entries, which get nothing from this builder.
        val navController = this.p3 as NavHostController
        // Accompanist composable takes route, arguments and deepLinks by position. Here the deep
        // links are passed by name, which leaves the arguments at their default.
        navGraphBuilder.composable(
            "media",
            deepLinks = mediaDeepLinks,
            content = navContent(-1811896645, ScreenContent(navController, 1)),
        )
        // Read once per graph build. If fashionEnabled changes later, the step-one route appears
        // or disappears only when this lambda runs again.
        val fashionEnabled = (this.p1 as AppConfig).fashionEnabled
        // Shared by the five destinations that use TrackedScreenContent.
        val screenTrackingViewModel = this.p4 as ScreenTrackingViewModel
        // When the flag is false, fashion_step1 and its eleven deep links are absent from the
        // graph, so neither the route nor those links can resolve to it.
        if (fashionEnabled) {
            navGraphBuilder.composable(
                "fashion_step1",
                deepLinks = listOf(
                    navDeepLink(CheckoutNavSpecs.fashionStepDeepLink1),
                    navDeepLink(CheckoutNavSpecs.fashionStepDeepLink2),
                    navDeepLink(CheckoutNavSpecs.fashionStepDeepLink3),
                    navDeepLink(PasswordNavSpecs.fashionStepDeepLink4),
                    navDeepLink(OrderNavSpecs.fashionStepDeepLink5),
                    navDeepLink(OrderNavSpecs.fashionStepDeepLink6),
                    navDeepLink(OrderNavSpecs.fashionStepDeepLink7),
                    navDeepLink(OrderNavSpecs.fashionStepDeepLink8),
                    navDeepLink(MessageNavSpecs.fashionStepDeepLink9),
                    navDeepLink(MessageNavSpecs.fashionStepDeepLink10),
                    navDeepLink(MessageNavSpecs.fashionStepDeepLink11),
                ),
                content = navContent(-1858483648, TrackedScreenContent(0, navController, screenTrackingViewModel)),
            )
        }
        // The optional-looking profileInitialTab query placeholder is configured by the spec
        // passed as the navArgument builder.
        val profileArguments = listOf(navArgument("profileInitialTab", MediaNavSpecs.profileInitialTabArgument))
        // Supplies the visible flag that picks several deep-link sets. It is also passed to the
        // profile and fashion promotion content.
        val scaffoldViewModel = this.p2 as ScaffoldViewModel
        navGraphBuilder.composable(
            "profile?profileInitialTab={profileInitialTab}",
            profileArguments,
            if (scaffoldViewModel.getVisibleFlag()) {
                // With the visible flag set, profile gets seven links from MediaNavSpecs and
                // OfferNavSpecs; otherwise it gets the seven profileOther links from
                // OfferNavSpecs. The flag is read here at build time, so a later change takes
                // effect only on the next build.
                listOf(
                    navDeepLink(MediaNavSpecs.profileDeepLink1),
                    navDeepLink(MediaNavSpecs.profileDeepLink2),
                    navDeepLink(OfferNavSpecs.profileDeepLink3),
                    navDeepLink(OfferNavSpecs.profileDeepLink4),
                    navDeepLink(OfferNavSpecs.profileDeepLink5),
                    navDeepLink(OfferNavSpecs.profileDeepLink6),
                    navDeepLink(OfferNavSpecs.profileDeepLink7),
                )
            } else {
                listOf(
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink1),
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink2),
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink3),
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink4),
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink5),
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink6),
                    navDeepLink(OfferNavSpecs.profileOtherDeepLink7),
                )
            },
            content = navContent(-817916956, ScaffoldScreenContent(navController, scaffoldViewModel)),
        )
        // Six patterns lead to the cart destination. Its orderType query argument is declared
        // separately in the call below.
        val cartDeepLinks = listOf(
            navDeepLink(OfferNavSpecs.cartDeepLink1),
            navDeepLink(OfferNavSpecs.cartDeepLink2),
            navDeepLink(OfferNavSpecs.cartDeepLink3),
            navDeepLink(OfferNavSpecs.cartDeepLink4),
            navDeepLink(OfferNavSpecs.cartDeepLink5),
            navDeepLink(OfferNavSpecs.cartDeepLink6),
        )
        // Arguments and deep links are passed by position in accompanist's order: route,
        // arguments, deepLinks.
        navGraphBuilder.composable(
            "cart?orderType={orderType}",
            listOf(navArgument("orderType", OfferNavSpecs.cartOrderTypeArgument)),
            cartDeepLinks,
            content = navContent(1819942083, RouteContent(navController, 24)),
        )
        // A single pattern opens the media offer screen.
        val mediaOfferDeepLinks = listOf(navDeepLink(OfferNavSpecs.mediaOfferDeepLink))
        navGraphBuilder.composable(
            "media_offer?ean={ean}",
            listOf(
                navArgument("isbn", OfferNavSpecs.mediaOfferIsbnArgument),
                navArgument("ean", OfferNavSpecs.mediaOfferEanArgument),
            ),
            mediaOfferDeepLinks,
            content = navContent(1262197738, RouteContent(navController, 25)),
        )
        // Registered through the composableScreen helper, here with route and content only.
        navGraphBuilder.composableScreen(
            "search_brand/brands/{categoryId}",
            content = navContent(-1550714541, TrackedScreenContent(3, navController, screenTrackingViewModel)),
        )
        val fashionOfferDeepLinks = listOf(navDeepLink(OfferNavSpecs.fashionOfferDeepLink))
        // The route is made of four path segments after fashion_offer. It takes one deep link and
        // four argument specs from OfferNavSpecs.
        navGraphBuilder.composable(
            "fashion_offer/{categoryId}/{brandId}/{fashionSize}/{fashionImageOfferId}",
            listOf(
                navArgument("category", OfferNavSpecs.fashionOfferCategoryArgument),
                navArgument("brand", OfferNavSpecs.fashionOfferBrandArgument),
                navArgument("fashionSize", OfferNavSpecs.fashionOfferSizeArgument),
                navArgument("fashionImageOfferId", OfferNavSpecs.fashionOfferImageOfferIdArgument),
            ),
            fashionOfferDeepLinks,
            content = navContent(1087144498, TrackedScreenContent(4, navController, screenTrackingViewModel)),
        )
        // Passed neither arguments nor deep links.
        navGraphBuilder.composableScreen(
            "fashion_no_offer",
            content = navContent(-569963759, RouteContent(navController, 26)),
        )
        // Both path segments are declared through CheckoutNavSpecs argument specs.
        navGraphBuilder.composableScreen(
            "fashion_category_info/{categoryId}/{categoryName}",
            arguments = listOf(
                navArgument("categoryId", CheckoutNavSpecs.categoryInfoIdArgument),
                navArgument("categoryName", CheckoutNavSpecs.categoryInfoNameArgument),
            ),
            content = navContent(2067895280, RouteContent(navController, 27)),
        )
        // Shipping and summary steps exist as separate media and fashion routes, each with its own
        // content.
        navGraphBuilder.composableScreen(
            "checkout_shipping_media",
            content = navContent(410787023, RouteContent(navController, 28)),
        )
        navGraphBuilder.composableScreen(
            "checkout_shipping_fashion",
            content = navContent(-1246321234, RouteContent(navController, 29)),
        )
        navGraphBuilder.composableScreen(
            "checkout_summary_media",
            content = navContent(1391537805, ScreenContent(navController, 0)),
        )
        navGraphBuilder.composableScreen(
            "checkout_summary_fashion",
            content = navContent(-265570452, ScreenContent(navController, 2)),
        )
        // cartType is a path segment here, while the preference and checkout routes further down
        // take it as a query argument.
        navGraphBuilder.composableScreen(
            "voucher_code_enter/{cartType}",
            content = navContent(-1922678709, ScreenContent(navController, 3)),
        )
        // Argument list for the media next-steps screen. Its names must match the placeholders in
        // the route string below, which also carries the nextRoute path segment.
        val mediaNextStepsArguments = listOf(
            navArgument("orderId", CheckoutNavSpecs.mediaNextStepsOrderIdArgument),
            navArgument("storesUrl", CheckoutNavSpecs.mediaNextStepsStoresUrlArgument),
            navArgument("hasQrCodes", CheckoutNavSpecs.mediaNextStepsHasQrCodesArgument),
            navArgument("logisticProviderId", CheckoutNavSpecs.mediaNextStepsLogisticProviderIdArgument),
        )
        val mediaNextStepsContent = navContent(-1591521768, ScreenContent(navController, 4))
        // One empty list reused wherever a destination gets no deep links, either always or
        // depending on the visible flag.
        val noDeepLinks: List<NavDeepLink> = emptyList()
        // The media and fashion next-steps routes differ only in the literal media or fashion
        // segment. Their query shapes are identical, and each uses its own argument specs.
        navGraphBuilder.composable(
            "next_steps_screen/media/{nextRoute}?storesUrl={storesUrl}&orderId={orderId}&hasQrCodes={hasQrCodes}&logisticProviderId={logisticProviderId}",
            mediaNextStepsArguments,
            noDeepLinks,
            content = mediaNextStepsContent,
        )
        navGraphBuilder.composable(
            "next_steps_screen/fashion/{nextRoute}?storesUrl={storesUrl}&orderId={orderId}&hasQrCodes={hasQrCodes}&logisticProviderId={logisticProviderId}",
            listOf(
                navArgument("orderId", CheckoutNavSpecs.fashionNextStepsOrderIdArgument),
                navArgument("storesUrl", CheckoutNavSpecs.fashionNextStepsStoresUrlArgument),
                navArgument("hasQrCodes", CheckoutNavSpecs.fashionNextStepsHasQrCodesArgument),
                navArgument("logisticProviderId", CheckoutNavSpecs.fashionNextStepsLogisticProviderIdArgument),
            ),
            noDeepLinks,
            content = navContent(508942337, ScreenContent(navController, 5)),
        )
        // Reminder screens are split the same way, by a literal media or fashion segment.
        navGraphBuilder.composableScreen(
            "reminder/media",
            content = navContent(-2141012907, ScreenContent(navController, 6)),
        )
        navGraphBuilder.composableScreen(
            "reminder/fashion",
            content = navContent(496846132, ScreenContent(navController, 7)),
        )
        // newsletter gets its single deep link only while the visible flag is set at build time.
        navGraphBuilder.composableScreen(
            "newsletter",
            deepLinks = if (scaffoldViewModel.getVisibleFlag()) {
                listOf(navDeepLink(CheckoutNavSpecs.newsletterDeepLink))
            } else {
                noDeepLinks
            },
            content = navContent(-1160262125, ScreenContent(navController, 8)),
        )
        // Both query placeholders are declared through specs. Navigation lets a query argument be
        // left out only if its spec gives it a default or makes it nullable.
        navGraphBuilder.composableScreen(
            "address_edit?hideCountrySelection={hideCountrySelection}&orderType={orderType}",
            arguments = listOf(
                navArgument("hideCountrySelection", CheckoutNavSpecs.addressEditHideCountrySelectionArgument),
                navArgument("orderType", CheckoutNavSpecs.addressEditOrderTypeArgument),
            ),
            content = navContent(1477596914, ScreenContent(navController, 9)),
        )
        // Three separate reset routes, none of them passed arguments or deep links.
        navGraphBuilder.composableScreen(
            "reset_password",
            content = navContent(-179511343, ScreenContent(navController, 10)),
        )
        navGraphBuilder.composableScreen(
            "reset_email",
            content = navContent(-1836619600, ScreenContent(navController, 11)),
        )
        navGraphBuilder.composableScreen(
            "reset_forgotten_password",
            content = navContent(801239439, ScreenContent(navController, 12)),
        )
        // Eighteen patterns from two spec holders all open the set-new-password screen.
        navGraphBuilder.composableScreen(
            "set_new_password",
            deepLinks = listOf(
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink1),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink2),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink3),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink4),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink5),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink6),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink7),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink8),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink9),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink10),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink11),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink12),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink13),
                navDeepLink(CheckoutNavSpecs.setNewPasswordDeepLink14),
                navDeepLink(PasswordNavSpecs.setNewPasswordDeepLink15),
                navDeepLink(PasswordNavSpecs.setNewPasswordDeepLink16),
                navDeepLink(PasswordNavSpecs.setNewPasswordDeepLink17),
                navDeepLink(PasswordNavSpecs.setNewPasswordDeepLink18),
            ),
            content = navContent(-855868818, RouteContent(navController, 0)),
        )
        // nextRoute is a path segment, so it must be part of any navigate call. orderType is
        // declared as a query argument.
        navGraphBuilder.composableScreen(
            "login/{nextRoute}?orderType={orderType}",
            arguments = listOf(navArgument("orderType", LoginNavSpecs.loginOrderTypeArgument)),
            content = navContent(1781990221, RouteContent(navController, 1)),
        )
        // Unlike profile and newsletter, register gets its deep link only when the visible flag is
        // false.
        navGraphBuilder.composable(
            "register/{nextRoute}?orderType={orderType}",
            listOf(navArgument("orderType", LoginNavSpecs.registerOrderTypeArgument)),
            if (scaffoldViewModel.getVisibleFlag()) noDeepLinks else listOf(navDeepLink(LoginNavSpecs.registerDeepLink)),
            content = navContent(124881964, RouteContent(navController, 2)),
        )
        // Only route and content are given. nextRoute is carried in the path.
        navGraphBuilder.composable(
            "registration_successful/{nextRoute}",
            content = navContent(162833826, RouteContent(navController, 3)),
        )
        // orderType in this route is the literal string form of OrderType.Media, not a
        // placeholder. That keeps the route distinct from the fashion order details below, and a
        // navigate call must contain that exact text. The five patterns passed to deepLinksOf each
        // end in the {orderId} placeholder.
        navGraphBuilder.composable(
            "order_details/{orderId}?orderType=${OrderType.Media}&openQrCodeDialog={openQrCodeDialog}",
            listOf(
                navArgument("orderId", LoginNavSpecs.mediaOrderDetailsOrderIdArgument),
                navArgument("orderType", LoginNavSpecs.mediaOrderDetailsOrderTypeArgument),
                navArgument("openQrCodeDialog", LoginNavSpecs.mediaOrderDetailsOpenQrCodeDialogArgument),
            ),
            deepLinksOf(
                ".*/konto/profil/verkaeufe/{orderId}/",
                ".*/compte/profil/ventes/{orderId}/",
                ".*/account/profile/orders/{orderId}/",
                ".*/conto/profilo/vendite/{orderId}/",
                ".*/cuenta/perfil/ventas/{orderId}/",
            ),
            content = navContent(-1971761322, RouteContent(navController, 4)),
        )
        // Same shape as the media variant, but OrderType.Fashion is fixed in the route and there
        // are two patterns, each with an extra leading path segment.
        navGraphBuilder.composable(
            "order_details/{orderId}?orderType=${OrderType.Fashion}&openQrCodeDialog={openQrCodeDialog}",
            listOf(
                navArgument("orderId", OrderNavSpecs.fashionOrderDetailsOrderIdArgument),
                navArgument("orderType", OrderNavSpecs.fashionOrderDetailsOrderTypeArgument),
                navArgument("openQrCodeDialog", OrderNavSpecs.fashionOrderDetailsOpenQrCodeDialogArgument),
            ),
            deepLinksOf(
                ".*/kleidung-verkaufen/konto/profil/verkaeufe/{orderId}/",
                ".*/vendre-vetements/compte/profil/ventes/{orderId}/",
            ),
            content = navContent(666097717, RouteContent(navController, 5)),
        )
        // All four placeholders are declared here, including nextRoute, which login, register and
        // several other routes leave undeclared.
        navGraphBuilder.composableScreen(
            "update_bank_account/{orderId}/{nextRoute}?orderType={orderType}&cartType={cartType}",
            arguments = listOf(
                navArgument("orderId", OrderNavSpecs.updateBankAccountOrderIdArgument),
                navArgument("nextRoute", OrderNavSpecs.updateBankAccountNextRouteArgument),
                navArgument("orderType", OrderNavSpecs.updateBankAccountOrderTypeArgument),
                navArgument("cartType", OrderNavSpecs.updateBankAccountCartTypeArgument),
            ),
            content = navContent(-991010540, RouteContent(navController, 6)),
        )
        val enterBankAccountArguments = listOf(navArgument("orderType", OrderNavSpecs.enterBankAccountOrderTypeArgument))
        // p5 holds the caller's MutableState. Of all destinations here, only the bank-account
        // screen receives it.
        val state = this.p5
        navGraphBuilder.composableScreen(
            "enter_bank_account?orderType={orderType}",
            arguments = enterBankAccountArguments,
            content = navContent(1646848499, BankAccountContent(navController, 8, state)),
        )
        // Payment and return decisions each take orderId in the path, orderType as a query
        // argument, and one deep link.
        navGraphBuilder.composable(
            "payment_decision_screen/{orderId}?orderType={orderType}",
            listOf(
                navArgument("orderId", OrderNavSpecs.paymentDecisionOrderIdArgument),
                navArgument("orderType", OrderNavSpecs.paymentDecisionOrderTypeArgument),
            ),
            listOf(navDeepLink(OrderNavSpecs.paymentDecisionDeepLink)),
            content = navContent(-10259758, RouteContent(navController, 7)),
        )
        navGraphBuilder.composable(
            "return_decision/{orderId}?orderType={orderType}",
            listOf(
                navArgument("orderId", OrderNavSpecs.returnDecisionOrderIdArgument),
                navArgument("orderType", OrderNavSpecs.returnDecisionOrderTypeArgument),
            ),
            listOf(navDeepLink(OrderNavSpecs.returnDecisionDeepLink)),
            content = navContent(-1667368015, RouteContent(navController, 8)),
        )
        // Content is a prebuilt ScreenContents value rather than a navContent wrapper, so no
        // navController or key is passed from this builder.
        navGraphBuilder.composableScreen(
            "cms_page/{pageId}",
            deepLinks = listOf(
                navDeepLink(OrderNavSpecs.cmsPageDeepLink1),
                navDeepLink(OrderNavSpecs.cmsPageDeepLink2),
                navDeepLink(OrderNavSpecs.cmsPageDeepLink3),
                navDeepLink(OrderNavSpecs.cmsPageDeepLink4),
                navDeepLink(OrderNavSpecs.cmsPageDeepLink5),
                navDeepLink(OrderNavSpecs.cmsPageDeepLink6),
                navDeepLink(OrderNavSpecs.cmsPageDeepLink7),
            ),
            content = ScreenContents.cmsPage,
        )
        // Three promo variants, each with its own route, single deep link and content.
        navGraphBuilder.composableScreen(
            "promo",
            deepLinks = listOf(navDeepLink(OrderNavSpecs.promoDeepLink)),
            content = navContent(-686617233, RouteContent(navController, 9)),
        )
        navGraphBuilder.composableScreen(
            "promoa",
            deepLinks = listOf(navDeepLink(OrderNavSpecs.promoADeepLink)),
            content = navContent(1951241806, RouteContent(navController, 10)),
        )
        navGraphBuilder.composableScreen(
            "promob",
            deepLinks = listOf(navDeepLink(OrderNavSpecs.promoBDeepLink)),
            content = navContent(294133549, RouteContent(navController, 11)),
        )
        val settingsDeepLinks = listOf(navDeepLink(OrderNavSpecs.settingsDeepLink))
        // Context and cmpManager come from p7 and p6. Only the settings content receives them.
        val context = this.p7 as Context
        val cmpManager = this.p6 as CmpManager
        navGraphBuilder.composableScreen(
            "settings",
            deepLinks = settingsDeepLinks,
            content = navContent(-1802509737, SettingsContent(navController, cmpManager, context, 1)),
        )
        // Passed neither arguments nor deep links.
        navGraphBuilder.composableScreen(
            "cart_summary_no_min_price",
            content = navContent(835349302, RouteContent(navController, 12)),
        )
        // Prebuilt content, like cmsPage, message and fashionSizeTable.
        navGraphBuilder.composableScreen(
            "chatbot",
            deepLinks = listOf(navDeepLink(OrderNavSpecs.chatbotDeepLink)),
            content = ScreenContents.chatbot,
        )
        // Two patterns open the message center. Single messages use the separate
        // message/{messageId} route below.
        navGraphBuilder.composableScreen(
            "messageCenter",
            deepLinks = listOf(
                navDeepLink(MessageNavSpecs.messageCenterDeepLink1),
                navDeepLink(MessageNavSpecs.messageCenterDeepLink2),
            ),
            content = navContent(1816100084, RouteContent(navController, 13)),
        )
        navGraphBuilder.composableScreen(
            "message/{messageId}",
            deepLinks = listOf(navDeepLink(MessageNavSpecs.messageDeepLink)),
            content = ScreenContents.message,
        )
        // Eighteen patterns lead to the verification screen.
        navGraphBuilder.composableScreen(
            "verification",
            deepLinks = listOf(
                navDeepLink(MessageNavSpecs.verificationDeepLink1),
                navDeepLink(MessageNavSpecs.verificationDeepLink2),
                navDeepLink(MessageNavSpecs.verificationDeepLink3),
                navDeepLink(MessageNavSpecs.verificationDeepLink4),
                navDeepLink(MessageNavSpecs.verificationDeepLink5),
                navDeepLink(MessageNavSpecs.verificationDeepLink6),
                navDeepLink(MessageNavSpecs.verificationDeepLink7),
                navDeepLink(MessageNavSpecs.verificationDeepLink8),
                navDeepLink(MessageNavSpecs.verificationDeepLink9),
                navDeepLink(MessageNavSpecs.verificationDeepLink10),
                navDeepLink(MessageNavSpecs.verificationDeepLink11),
                navDeepLink(MessageNavSpecs.verificationDeepLink12),
                navDeepLink(MessageNavSpecs.verificationDeepLink13),
                navDeepLink(MessageNavSpecs.verificationDeepLink14),
                navDeepLink(MessageNavSpecs.verificationDeepLink15),
                navDeepLink(MessageNavSpecs.verificationDeepLink16),
                navDeepLink(MessageNavSpecs.verificationDeepLink17),
                navDeepLink(MessageNavSpecs.verificationDeepLink18),
            ),
            content = navContent(-1498116430, RouteContent(navController, 14)),
        )
        // Three query placeholders, all declared. The route string and this list must use the same
        // names.
        navGraphBuilder.composableScreen(
            "feedback?orderType={orderType}&orderId={orderId}&shouldRemind={shouldRemind}",
            arguments = listOf(
                navArgument("orderType", MessageNavSpecs.feedbackOrderTypeArgument),
                navArgument("orderId", MessageNavSpecs.feedbackOrderIdArgument),
                navArgument("shouldRemind", MessageNavSpecs.feedbackShouldRemindArgument),
            ),
            content = navContent(1139742609, RouteContent(navController, 15)),
        )
        // The fashion tutorial and the general tutorial each have one deep link. tutorialStart is
        // passed none.
        navGraphBuilder.composableScreen(
            "tutorialFashionRoute",
            deepLinks = listOf(navDeepLink(MessageNavSpecs.tutorialFashionDeepLink)),
            content = navContent(-517365648, RouteContent(navController, 16)),
        )
        navGraphBuilder.composableScreen(
            "tutorial",
            deepLinks = listOf(navDeepLink(MediaNavSpecs.tutorialDeepLink)),
            content = navContent(2120493391, RouteContent(navController, 17)),
        )
        navGraphBuilder.composableScreen(
            "tutorialStart",
            content = navContent(463385134, RouteContent(navController, 18)),
        )
        // Five query placeholders follow the nextRoute path segment. The content receives the
        // scaffold view model along with the controller.
        navGraphBuilder.composableScreen(
            "fashionPromotion/{nextRoute}?openQrCodeDialog={openQrCodeDialog}&orderType={orderType}&orderId={orderId}&shouldRemind={shouldRemind}&shouldAskFeedback={shouldAskFeedback}",
            arguments = listOf(
                navArgument("openQrCodeDialog", MediaNavSpecs.promotionOpenQrCodeDialogArgument),
                navArgument("orderType", MediaNavSpecs.promotionOrderTypeArgument),
                navArgument("orderId", MediaNavSpecs.promotionOrderIdArgument),
                navArgument("shouldRemind", MediaNavSpecs.promotionShouldRemindArgument),
                navArgument("shouldAskFeedback", MediaNavSpecs.promotionShouldAskFeedbackArgument),
            ),
            content = navContent(-1633258152, ScaffoldScreenContent(scaffoldViewModel, navController)),
        )
        // These deep links are full https URIs built with the NavDeepLink constructor, not
        // navDeepLink with spec constants, so the patterns are written out here. Each one ends in
        // a question mark.
        navGraphBuilder.composable(
            "externalWebPage",
            deepLinks = listOf(
                NavDeepLink("https://www.shop-de.example/newsletter-anmeldung/?"),
                NavDeepLink("https://www.shop-at.example/newsletter-anmeldung/?"),
                NavDeepLink("https://www.shop-fr.example/inscription-newsletter-confirme/?"),
                NavDeepLink("https://www.shop-it.example/newsletter/abbonati?"),
                NavDeepLink("https://www.shop-es.example/newsletter/suscripcion?"),
                NavDeepLink("https://www.shop-it.example/newsletter/abbonati/?"),
                NavDeepLink("https://www.shop-es.example/newsletter/suscripcion/?"),
                NavDeepLink("https://www.shop-de.example/newsletter/abmeldung/?"),
                NavDeepLink("https://www.shop-de.example/newsletter/abmeldung/?"),
                NavDeepLink("https://www.shop-fr.example/newsletter/desinscription/?"),
                NavDeepLink("https://www.shop-it.example/newsletter/cancellazione/?"),
                NavDeepLink("https://www.shop-es.example/newsletter/cancelacion/?"),
            ),
            content = navContent(-1494274431, RouteContent(navController, 19)),
        )
        // Prebuilt content. fashionSize is its only declared argument.
        navGraphBuilder.composable(
            "fashionSizeTable?fashionSize={fashionSize}",
            listOf(navArgument("fashionSize", MediaNavSpecs.fashionSizeArgument)),
            content = ScreenContents.fashionSizeTable,
        )
        // Payment-preference, return-preference and combined-checkout routes. The first and third
        // take cartType as a query argument.
        navGraphBuilder.composable(
            "userPaymentDecisionPreferences?cartType={cartType}",
            listOf(navArgument("cartType", MediaNavSpecs.paymentPreferencesCartTypeArgument)),
            content = navContent(-513523649, RouteContent(navController, 20)),
        )
        navGraphBuilder.composable(
            "userReturnDecisionPreferences",
            content = navContent(2124335390, RouteContent(navController, 21)),
        )
        navGraphBuilder.composable(
            "checkoutCombined?cartType={cartType}",
            listOf(navArgument("cartType", MediaNavSpecs.checkoutCombinedCartTypeArgument)),
            content = navContent(467227133, RouteContent(navController, 22)),
        )
        // Uses the screen-tracking view model like the other TrackedScreenContent destinations.
        navGraphBuilder.composableScreen(
            "fashionSmartSize/{categoryId}",
            content = navContent(1004600887, TrackedScreenContent(1, navController, screenTrackingViewModel)),
        )
        // Two path segments after fashionSuggestPhoto. The argument specs come from MediaNavSpecs.
        navGraphBuilder.composable(
            "fashionSuggestPhoto/{categoryId}/{brandId}",
            listOf(
                navArgument("category", MediaNavSpecs.suggestPhotoCategoryArgument),
                navArgument("brand", MediaNavSpecs.suggestPhotoBrandArgument),
            ),
            content = navContent(-1189881124, TrackedScreenContent(2, navController, screenTrackingViewModel)),
        )
        // The route is itself a custom-scheme URI. The second pattern ends in the .* wildcard, so
        // a link with any path under that scheme can match this destination, not just
        // mediafashion.
        navGraphBuilder.composableScreen(
            "shopapp://mediafashion",
            deepLinks = listOf(NavDeepLink("shopapp://mediafashion"), NavDeepLink("shopapp://.*")),
            content = navContent(-652507370, RouteContent(navController, 23)),
        )
    }
}

/** Wraps a generated screen body into the content type the navigation builders expect. */
@Suppress("UNCHECKED_CAST")
private fun navContent(key: Int, block: Any): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    composableLambdaInstance(key, true, block) as @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
