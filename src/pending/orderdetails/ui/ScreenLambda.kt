/*
 * Packs nine screen fragments into one three-argument lambda, and invoke picks the branch from the
 * kind field. The untyped fields f, s and u carry the captured view models, states, navigators and
 * callbacks, and each branch casts them to the types it needs. A lambda built with one kind but
 * the fields of another therefore fails with a ClassCastException on its first call. invoke
 * receives a scope, the Composer and an Int of change flags. Kinds 4, 6, 7 and 8 can skip their
 * body while the composer is skipping, and the others always compose. Kinds 0 and 2 emit their own
 * layout node and must close it, together with the replace group opened inside it, before
 * returning.
 */
package orderdetails.ui

import animation.AnimatedVisibilityScope
import app.auth.password.AddressEditSections
import app.auth.password.AuthScreen
import app.auth.password.RegistrationFormSections
import app.auth.password.StringResources
import app.cart.ui.CartHeaderSection
import app.fashion.suggestphoto.ScreenCallback
import app.fashion.suggestphoto.SuggestPhotoActions
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import app.navigation.TypographyLocal
import app.navigation2.RouteAction
import app.orders.model.OrderDetails
import app.orders.model.OrderType
import app.theme.Dimens
import app.ui.ComposableLambdas
import app.ui.screens.ScreenContentLambda
import app.ui3.BottomSheetHandler
import app.ui3.DialogHandler
import app.ui3.DispatchLambda
import brands.Brand
import callbacks.SelectionCallback
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import app.checkout.shipping.BrandSearchComposables
import components.ModalComposables
import kotlinx.coroutines.CoroutineScope
import de.melrefen.inbound.ui.auth.AuthViewModel
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.fashion.brands.BrandSearchViewModel
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import host.ScreenHost
import java.util.Locale
import kotlin.jvm.internal.Lambda
import lambdas.ClickLambda
import lambdas.ComposableContent
import lambdas.StateAction
import androidx.compose.foundation.layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.LayoutScope
import androidx.navigation.NavHostController as DeepLinkNavigator
import node.ComposeUiNode
import routes.AuthRouteAction
import routes.CartScreenSingletons
import routes.DialogSingletons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.ComposerUtils
import androidx.compose.runtime.MutableState
import runtime.SnapshotState
import sorting.BrandComparator
import androidx.compose.ui.Alignment
import ui.ComposedModifierKt
import androidx.compose.ui.Modifier

/**
 * Which value sits in f, s or u differs by kind. For example, kind 7 reads the AuthViewModel from
 * f, the navigator from s and the route string from u, while kind 6 reads the cart view model from
 * f, the navigator from s and a state from u.
 */
class ScreenLambda(
    val f: Any,
    val s: Any,
    val u: Any,
    val kind: Int
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {

    // Always creates the first variant; the last argument is not used
    constructor(f: SourceState, s: OrderDetails, u: ItemState, kind: Int) : this(f as Any, s as Any, u as Any, 0)

    /**
     * o1 is cast to AnimatedVisibilityScope or LayoutScope depending on kind, but no branch reads
     * it. o2 must be a Composer, and kinds 0, 1 and 2 also need it to be a ComposerImpl. o3 must
     * be a boxed Int, and only the skip checks read it.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        when (this.kind) {
            // Kind 0 lays out a title and, for fashion orders only, a tappable link text in a
            // vertical column.
            0 -> {
                val animatedVisibilityscope: AnimatedVisibilityScope = o1 as AnimatedVisibilityScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                val modifier = Modifier
                // Emits a column layout node
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, c0, 0)
                val composer = c0 as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(c0, modifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode opens the node group that the closing end(true) ends. On the
                // first composition inserting is true and a new node is built from
                // ComposeUiNode.Constructor; on later passes the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, the composition locals and, after the key check, the
                // materialized modifier are written to the node in this order.
                ComposerUtils.set(c0, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(c0, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written only when the node is new or the remembered
                // value differs from it, so an unchanged hash costs no update on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    R5_2.r(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.set(c0, materialized, ComposeUiNode.SetModifier)
                val padding = Dimens.contentPadding
                val titleModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2)
                // f must be a PageSource here. Its value is the only format argument of the
                // resource string, so the title text changes whenever that value does.
                val title = StringResources.getFormattedString(
                    2131887051,
                    arrayOf((this.f as PageSource).value),
                    c0
                )
                val typographyLocal = TypographyLocal.LocalTypography
                // The title and the link below share typography field k from LocalTypography. The
                // title passes 48 as its flags, while the link passes 0.
                Text(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.consume(typographyLocal) as Typography).k,
                    c0,
                    48,
                    0,
                    65532
                )
                // The replace group wraps the conditional link, so this slot holds the same group
                // whether or not the link is emitted. end(false) closes it.
                composer.startReplaceGroup(88303128)
                // Only orders whose type is OrderType.Fashion get the link. Every other type
                // leaves the group empty.
                if ((this.s as OrderDetails).type == OrderType.Fashion) {
                    val linkModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, 2),
                        0.0f,
                        Dimens.itemSpacing,
                        0.0f,
                        0.0f,
                        13
                    )
                    // u must be an ItemState. The ClickLambda built from it is remembered and
                    // rebuilt only when composer.changed reports a different itemState or nothing
                    // was stored yet, which Composer.Empty signals. Otherwise recompositions reuse
                    // the same click handler instance.
                    val itemState = this.u as ItemState
                    val changed = composer.changed(itemState)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(17, itemState)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = androidx.compose.foundation.a_2.e(linkModifier, null, onClick as () -> Unit, 7)
                    Text(
                        StringResources.getString(c0, 2131887025),
                        clickableModifier,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(typographyLocal) as Typography).k,
                        c0,
                        0,
                        0,
                        65532
                    )
                }
                // The closing order matters: end(false) ends the replace group first, then
                // end(true) ends the node group opened by startReusableNode. Swapping or dropping
                // either call leaves the composer's groups unbalanced.
                composer.end(false)
                composer.end(true)
            }
            // Kind 1 shows a modal. Here f is the sheet state, s a second state and u the
            // UserPaymentDecisionPreferencesViewModel.
            1 -> {
                val animatedVisibilityscope: AnimatedVisibilityScope = o1 as AnimatedVisibilityScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                val composer = c0 as ComposerImpl
                val sheetState = this.f as SnapshotState
                // The dismiss action RouteAction(sheetState, 17) is remembered and recreated only
                // when sheetState changes or nothing is stored yet.
                val changed = composer.changed(sheetState)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss === Composer.Empty) {
                    onDismiss = RouteAction(sheetState, 17)
                    composer.updateRememberedValue(onDismiss)
                }
                val viewModel = this.u as UserPaymentDecisionPreferencesViewModel
                val state = this.s as SnapshotState
                // The modal content is a remembered composable lambda keyed -2095137101. It builds
                // ComposableContent variant 9 from the sheet state, the second state and the view
                // model.
                ModalComposables.Modal(
                    onDismiss as () -> Unit,
                    ComposableLambdas.rememberComposableLambda(
                        composer,
                        -2095137101,
                        ComposableContent(sheetState, state, viewModel, 9)
                    ),
                    composer,
                    48
                )
            }
            // Kind 2 shows brand search results inside a box. The box is emitted even when the
            // brand list is null, and then stays empty.
            2 -> {
                val animatedVisibilityscope: AnimatedVisibilityScope = o1 as AnimatedVisibilityScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                val modifier = Modifier
                // Emits a box layout node
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val composer = c0 as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(c0, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(c0, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(c0, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    R5_2.r(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.set(c0, materialized, ComposeUiNode.SetModifier)
                val viewModel = this.f as BrandSearchViewModel
                // The list is read from the view model's current state on every composition. A
                // non-empty query replaces it with the filtered list below.
                var brands: List<Brand>? = viewModel.currentState().brands
                composer.startReplaceGroup(443385527)
                if (brands != null) {
                    val query = this.s as MutableState<String>
                    // Keeps only the brands whose name contains the query, ignoring case
                    if (query.value.length > 0) {
                        // An empty query skips the filter, so every brand stays. Inside the loop
                        // the query is lowercased again on each pass.
                        val filtered = ArrayList<Brand>()
                        for (item in brands) {
                            // With both sides lowercased with Locale.ROOT, the case-sensitive
                            // contains call still matches across cases. For example, the query
                            // "Ni" becomes "ni" and matches "Nike" through "nike".
                            val name = item.name.lowercase(Locale.ROOT)
                            val lowerQuery = query.value.lowercase(Locale.ROOT)
                            if (name.contains(lowerQuery, false)) {
                                filtered.add(item)
                            }
                        }
                        brands = filtered
                    }
                    // sortedWith returns a new list ordered by BrandComparator(6) and leaves
                    // brands unchanged. BrandList receives that sorted list and a
                    // SelectionCallback over the view model.
                    val sorted = brands.sortedWith(BrandComparator(6))
                    val spacing = Dimens.sectionSpacing
                    BrandSearchComposables.BrandList(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                        sorted,
                        SelectionCallback(29, viewModel),
                        c0,
                        70
                    )
                    // The empty state is added after the list when no brand survives the filter or
                    // the state holds an empty list. It is never shown while brands is null.
                    if (sorted.isEmpty()) {
                        val emptyModifier = androidx.compose.foundation.layout.a_2.q(
                            m0.d_2.f(modifier),
                            0.0f,
                            spacing,
                            0.0f,
                            0.0f,
                            13
                        )
                        // u must be a SnapshotState. StateAction receives the view model, the
                        // query and this state.
                        val state = this.u as SnapshotState
                        BrandSearchComposables.EmptyState(emptyModifier, StateAction(viewModel, query, state, 23), c0, 0)
                    }
                }
                // The groups close in the same order as in kind 0: the replace group first, then
                // the box node.
                composer.end(false)
                composer.end(true)
            }
            // Kind 3 shows a modal whose content builds ComposableContent variant 26, with the
            // tracking view model taken from u.
            3 -> {
                val animatedVisibilityscope: AnimatedVisibilityScope = o1 as AnimatedVisibilityScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                val viewModel = this.f as FashionSuggestPhotoViewModel
                val state = this.s as SnapshotState
                // SuggestPhotoActions takes the place that kind 1 gives its dismiss action. Unlike
                // that action, it is built anew on every call rather than remembered.
                val actions = SuggestPhotoActions(viewModel, state, 1)
                val trackingViewModel = this.u as ScreenTrackingViewModel
                ModalComposables.Modal(
                    actions,
                    ComposableLambdas.rememberComposableLambda(
                        c0,
                        -108820947,
                        ComposableContent(trackingViewModel, viewModel, state, 26)
                    ),
                    c0,
                    48
                )
            }
            // Kind 4 renders the address edit screen. When the masked flags equal 16 and the
            // composer is skipping, the whole body is skipped and nothing is rebuilt.
            4 -> {
                val layoutScope: LayoutScope = o1 as LayoutScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                if ((i1 and 0x51) == 16 && (c0 as ComposerImpl).skipping) {
                    c0.skipToGroupEnd()
                } else {
                    val orderType = this.s as OrderType
                    val navigator = this.u as DeepLinkNavigator
                    // onDone is a fresh DispatchLambda on every composition. It captures the order
                    // type from s and the navigator from u.
                    val onDone = DispatchLambda(orderType, 21, navigator)
                    AddressEditSections.AddressEditScreen(this.f as AddressEditViewModel, onDone, c0, 8)
                }
            }
            // Kind 5 passes ScreenCallback variant 3, built over the sheet handler, the coroutine
            // scope and the cart view model, together with the cart screen's iconButtonContent.
            // The final branch makes the same call with variant 6 and dialog objects.
            5 -> {
                val animatedVisibilityscope: AnimatedVisibilityScope = o1 as AnimatedVisibilityScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                val viewModel = this.u as CartScreenViewModel
                val sheetHandler = this.f as BottomSheetHandler
                val coroutineScope = this.s as CoroutineScope
                I0.d2_2.e(
                    ScreenCallback(sheetHandler, coroutineScope, viewModel, 3),
                    null,
                    false,
                    null,
                    CartScreenSingletons.iconButtonContent,
                    c0,
                    196608,
                    30
                )
            }
            // Kind 6 renders the cart header. Here f holds the cart view model, whereas kind 5
            // keeps it in u.
            6 -> {
                val layoutScope: LayoutScope = o1 as LayoutScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                if ((i1 and 0x51) == 16 && (c0 as ComposerImpl).skipping) {
                    c0.skipToGroupEnd()
                } else {
                    val viewModel = this.f as CartScreenViewModel
                    val state = this.u as SnapshotState
                    val navigator = this.s as DeepLinkNavigator
                    CartHeaderSection.renderHeader(
                        viewModel,
                        ScreenContentLambda(navigator, viewModel, state, 6),
                        d3.p_2(navigator, 6),
                        c0,
                        64
                    )
                }
            }
            // Kind 7 builds two AuthRouteAction values that capture the same navigator and route
            // and differ only in their variant, 0 and 1. AuthContent receives them on either side
            // of the d3.p_2 action.
            7 -> {
                val layoutScope: LayoutScope = o1 as LayoutScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                if ((i1 and 0x51) == 16 && (c0 as ComposerImpl).skipping) {
                    c0.skipToGroupEnd()
                } else {
                    val route = this.u as String
                    val navigator = this.s as DeepLinkNavigator
                    val firstAction = AuthRouteAction(navigator, route, 0)
                    val navigatorAction = d3.p_2(navigator, 22)
                    val secondAction = AuthRouteAction(navigator, route, 1)
                    AuthScreen.AuthContent(
                        this.f as AuthViewModel,
                        firstAction,
                        navigatorAction,
                        secondAction,
                        c0,
                        8,
                        0
                    )
                }
            }
            // Kind 8 is the registration counterpart of kind 7. It passes AuthRouteAction variant
            // 2 over the same navigator and route fields.
            8 -> {
                val layoutScope: LayoutScope = o1 as LayoutScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                if ((i1 and 0x51) == 16 && (c0 as ComposerImpl).skipping) {
                    c0.skipToGroupEnd()
                } else {
                    val route = this.u as String
                    val navigator = this.s as DeepLinkNavigator
                    val action = AuthRouteAction(navigator, route, 2)
                    RegistrationFormSections.RegistrationScreen(this.f as RegistrationViewModel, action, c0, 8)
                }
            }
            else -> {
                // Every kind not matched above, including negative values, lands here. f must be a
                // DialogHandler, s a () -> Unit and u a ScreenHost.
                val animatedVisibilityscope: AnimatedVisibilityScope = o1 as AnimatedVisibilityScope
                val c0: Composer = o2 as Composer
                var i1: Int = o3 as Int
                val handler = this.f as DialogHandler
                val onClose = this.s as () -> Unit
                val screenHost = this.u as ScreenHost
                I0.d2_2.e(
                    ScreenCallback(handler, onClose, screenHost, 6),
                    null,
                    false,
                    null,
                    DialogSingletons.iconButtonContent,
                    c0,
                    196608,
                    30
                )
            }
        }
    }
}
