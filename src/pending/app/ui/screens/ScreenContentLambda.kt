/*
 * Implements one two-argument function whose behaviour is fixed by the integer kind. Most variants
 * are composable bodies: they take a Composer and change flags, cast the three captures to the
 * types their branch expects, and then either forward them to a screen or section function or emit
 * a layout tree directly through the ComposerImpl node calls. Kind 0 instead maps two float anchor
 * positions to keys and returns a computed threshold, and kind 20 turns a cumulative drag value
 * into scroll dispatches. The secondary constructors fix the kind and the capture order for
 * particular call sites, so a capture that does not match its branch's cast fails only when the
 * function is invoked. Kinds 20 to 28 delegate to private methods, and any unmatched kind falls
 * through to the feedback screen.
 */
package app.ui.screens

import actions.StateActionLambda
import actions.StateLambda
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import autofill.ContentType
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import common.ActionLambda
import common.ClickGuard
import common.CommonLocals
import common.LinkSpan
import app.ui3.LinkText
import common.MessageHandler
import common.UiState
import composables.ComposableContent
import coroutines.TaskScope
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.fashion.size.SmartSizeViewModel
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.feedback.FeedbackViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import de.melrefen.inbound.ui.settings.SettingsViewModel
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import font.FontWeight
import gestures.ScrollLogic
import gestures.ScrollingScope
import graphics.Shapes
import help.HelpWebCallbacks
import input.PasswordMask
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.IntrinsicSize
import layout.PaddingValues
import layout.RowPolicies
import layout.RowScopeImpl
import layout.RowWeights
import legal.LegalWebCallbacks
import legal.LegalWebClient
import links.LinkActionLambda
import material.ContainerDimens
import androidx.compose.material3.Icon
import app.navigation.MaterialTheme
import material.MenuDimens
import material.MessageHostState
import material.SheetState
import material.SlotLayouts
import androidx.compose.material3.Text
import app.theme.ThemeColors
import androidx.compose.material3.Typography
import material.TypographyLocal
import measure.Layouts
import measure.MeasurePolicy
import models.OrderTotals
import models.PageClient
import nav.NavAction
import nav.NavController
import nav.NavEntry
import nav.NavGraphState
import newsletter.NewsletterSubmitLambda
import node.NodeSetters
import orderdetails.OrderDetailsLambda
import app.orders.model.OrderDetails
import platform.ContextLambda
import registration.CountrySelectLambda
import registration.RegistrationStartEffect
import registration.RegistrationSuccessEffect
import routes.OrderRoutes
import routes.RegistrationRoutes
import routes.TutorialRoutes
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.RuntimeHelpers
import runtime.State
import saveable.SaveableStateHolder
import screens.ColorResources
import app.auth.password.DismissableDialog
import screens.LifecycleEffects
import app.auth.password.OfferScreensKt
import app.auth.password.OrderScreens
import screens.PainterResources
import app.auth.password.RegistrationFormSections
import app.auth.password.StringResources
import scroll.ScrollState
import selection.SelectionManager
import settings.SettingsItem
import settingsitems.SettingsEntry
import size.SmartSizeScreens
import style.TextAlignment
import suggestphoto.SuggestPhotoLambda
import text.DecorationBoxes
import text.InputState
import text.KeyboardConfig
import textstyle.TextStyle
import theme.AppColors
import theme.Fonts
import theme.Spacing
import tooling.PreviewInvoker
import tracking.TrackedScreen
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import unit.Density
import views.CartScreens
import app.cart.ui.InboxKt
import views.OrderDetailsSections
import app.cart.ui.ScreenTrackingComposables
import views.SettingsScreens
import views.TextUnits
import views.TutorialScreens
import web.WebViews
import widgets.FeedbackScreens
import app.checkout.shipping.ImageScreens
import widgets.InputFields
import app.checkout.shipping.LabeledIconItem
import app.checkout.shipping.LabelledButtonsKt
import widgets.ListSections
import widgets.NavEntryProviders
import widgets.Scrolling
import widgets.StateChecks
import app.checkout.shipping.SuggestPhotoScreenKt

// Shared two-argument lambda: [kind] selects the variant, the captures hold the values that variant closes over.
class ScreenContentLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Builds the dialog variant, kind 11. The first and second arguments are cast to Lambda here,
     * so anything else throws at construction, while the third is stored as it is. The flags value
     * does not reach any capture. When invoked, all three are handed to DismissableDialog.show as
     * Function0 callbacks, in the same order.
     */
    constructor(flags: Int, first: Function0<*>, second: Function0<*>, third: Function0<*>) :
        this(first as Lambda<*>, second as Lambda<*>, third, 11)

    /**
     * Stores owner, value and action as the first, second and third capture, in that order, with
     * the caller's kind. The modifier and flags are not stored, so whichever branch the kind
     * selects can read only those three values.
     */
    constructor(
        modifier: Modifier,
        owner: androidx.lifecycle.X_2,
        value: Any?,
        action: Lambda<*>,
        flags: Int,
        kind: Int
    ) : this(owner, value, action, kind)

    /**
     * Fixes kind 16, the inbox screen. The graph state and the two actions become the captures in
     * constructor order. The view model and flags are not stored, so the inbox branch receives
     * only the graph state and the two actions.
     */
    constructor(graph: NavGraphState, first: NavAction, second: NavAction, viewModel: InboxViewmodel, flags: Int) :
        this(graph, first, second, 16)

    /**
     * Fixes kind 10, the registration form. The model, routes and openLink become the first,
     * second and third capture. The form casts the third capture to Function1 outside any
     * condition, so openLink must be a Function1 even when no link is shown.
     */
    constructor(model: RegistrationViewModel, routes: RegistrationRoutes, flags: Int, openLink: Function1<*, *>) :
        this(model, routes, openLink, 10)

    /**
     * General form: it keeps the three values and the kind unchanged and drops flags, so callers
     * choose the branch directly.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Fixes kind 28, the legal web content. The UiState supplies the HTML, the context is used by
     * both client lambdas, and the NavController goes into the ActionLambda.
     */
    constructor(state: UiState, context: Context, navController: NavController) :
        this(state, context, navController, 28)

    // Scrolls by the part of the new drag value that has not been consumed yet.
    private fun scrollBy(p1: Any?, p2: Any?): Any {
        // p1 is the new cumulative drag value. p2 is also converted, so it must be a Number, but
        // its value does not enter the computation.
        val floatValue = (p1 as Number).toFloat()
        (p2 as Number).toFloat()
        // firstCapture keeps the running total of what has actually been scrolled. It has to
        // persist across calls, because each call subtracts it from the new cumulative value.
        val consumed = firstCapture as Ref.FloatRef
        // Example: with 10 already consumed and a new value of 25, delta is 15. Only this
        // not-yet-scrolled remainder is dispatched.
        val delta = floatValue - consumed.element
        val logic = secondCapture as ScrollLogic
        // The delta is reversed when the scroll logic requires it and only then converted to an
        // offset, so the dispatched direction matches the logic's orientation.
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val scopeLogic = (thirdCapture as ScrollingScope).logic
        // The offset is dispatched with source 1 through the scope's own logic and scope. The
        // amount actually scrolled comes back as an offset, is converted to a float and is
        // reversed again, so it is in the same direction as the drag value.
        val scrolled = logic.reverseIfNeeded(logic.toFloat(ScrollLogic.dispatch(scopeLogic, scopeLogic.scope, offset, 1)))
        // If only 12 of the 15 are consumed, the total becomes 22. A later call with 25 then
        // retries the remaining 3 instead of losing them.
        consumed.element += scrolled
        return Unit
    }

    /**
     * Composes a web view for the URL in firstCapture. Its loading and error callbacks write to
     * the MutableStates held in secondCapture and thirdCapture.
     */
    private fun webContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The body is skipped only when the masked flags equal 2 and the composer reports
        // skipping. For example, p2 of 2 or 6 gives 2 when masked with 0xb, so the body may skip,
        // while 3 gives 3 and always composes.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // A null URL composes nothing, and the body still returns Unit.
            val url = firstCapture as String?
            if (url != null) {
                val state = WebViews.rememberUrlState(url, composer)
                val fillSize = androidx.compose.foundation.layout.d_2.c
                val impl = composer as ComposerImpl
                val loadingState = secondCapture as MutableState
                // The loading callback is rebuilt only when loadingState differs from the previous
                // composition or the slot still holds EMPTY on first composition. Otherwise the
                // same StateLambda instance is reused, which keeps the callback's identity stable
                // across recompositions.
                val loadingChanged = impl.changed(loadingState)
                var onLoading = impl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (loadingChanged || onLoading === empty) {
                    onLoading = StateLambda(loadingState, 8)
                    impl.updateRememberedValue(onLoading)
                }
                val onLoadingChanged = onLoading as Function1<*, *>
                val errorState = thirdCapture as MutableState
                // Same remember pattern for the error state. Remembered values are read by
                // position, so this block must stay after the loading one and neither block may
                // become conditional.
                val errorChanged = impl.changed(errorState)
                var onError = impl.rememberedValue()
                if (errorChanged || onError === empty) {
                    onError = StateLambda(errorState, 9)
                    impl.updateRememberedValue(onError)
                }
                val onErrorChanged = onError as Function1<*, *>
                // Only the loading and error callbacks are placed in the PageClient; its remaining
                // callback slots are null.
                val client = PageClient(null, null, onLoadingChanged, onErrorChanged, null, null, 51)
                // The web view gets the remembered URL state, the fill-size modifier,
                // HelpWebCallbacks.ON_CREATED as its creation callback and the client built above.
                WebViews.webView(state, fillSize, false, null, HelpWebCallbacks.ON_CREATED, null, client, null, impl, 24624, 428)
            }
        }
        return Unit
    }

    /**
     * Passes the list in firstCapture, the CallbackLambda in secondCapture and the Function0 in
     * thirdCapture to ListSections.list.
     */
    private fun listSection(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The flags passed on come from updateChangedFlags with a fixed argument rather than from
        // p2. p2 only has to be a Number.
        val changed = RuntimeHelpers.updateChangedFlags(9)
        val callback = secondCapture as CallbackLambda
        val action = thirdCapture as Function0<*>
        ListSections.list(firstCapture as List<*>, callback, action, composer, changed)
        return Unit
    }

    /**
     * Forwards the tracking model, the smart size model and the sheet state to SmartSizeScreens in
     * capture order, with fixed change flags.
     */
    private fun smartSizeScreen(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changed = RuntimeHelpers.updateChangedFlags(73)
        val model = secondCapture as SmartSizeViewModel
        val sheetState = thirdCapture as SheetState
        SmartSizeScreens.smartSizeScreen(firstCapture as ScreenTrackingViewModel, model, sheetState, composer, changed)
        return Unit
    }

    /**
     * General layout wrapper: the modifier, content and measure policy come from the three
     * captures in that order.
     */
    private fun layoutContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changed = RuntimeHelpers.updateChangedFlags(49)
        val content = secondCapture as ComposableContent
        val measurePolicy = thirdCapture as MeasurePolicy
        Layouts.layout(firstCapture as Modifier, content, measurePolicy, composer, changed)
        return Unit
    }

    /**
     * Capture order here is the photo view model first and the tracking model second. This is the
     * reverse of kind 26, so the same three values cannot be shared between the two kinds in the
     * same order.
     */
    private fun suggestPhotoScreen(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The flags handed to the screen come from updateChangedFlags(577) and do not depend on
        // p2.
        val changed = RuntimeHelpers.updateChangedFlags(577)
        val hostState = thirdCapture as MessageHostState
        SuggestPhotoScreenKt.suggestPhotoScreen(
            firstCapture as FashionSuggestPhotoViewModel,
            secondCapture as ScreenTrackingViewModel,
            hostState,
            composer,
            changed
        )
        return Unit
    }

    /**
     * Composes the photo-suggestion instructions. Captures: first is the tracking model, second
     * the photo view model and third a MutableState that the submit button's lambda uses. The tree
     * is an outer box holding a scrolling column and a scrollbar.
     */
    private fun suggestPhotoInstructions(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The same skip test as the web content: flag values that mask to 2 with 0xb let an
        // already-composed group be skipped.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Reports SUGGEST_PHOTO to tracking each time this body actually executes, before any
            // node is emitted.
            ScreenTrackingComposables.trackScreen(
                TrackedScreen.SUGGEST_PHOTO,
                firstCapture as ScreenTrackingViewModel,
                composer,
                70,
                0
            )
            val companion = EmptyModifier.INSTANCE
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // Outer box policy with TOP_START alignment. The box holds the scrolling column and
            // the scrollbar laid over it.
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
            val impl = composer as ComposerImpl
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(impl, fillWidth)
            val factory = NodeSetters.CONSTRUCTOR
            // Node emission pattern used throughout: startReusableNode, then createNode on first
            // insertion or useNode when reusing. After that the measure policy, composition
            // locals, compound key hash and modifier are pushed to the node. Each node opened this
            // way stays open until its matching impl.end(true).
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            RuntimeHelpers.updateNode(impl, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_LOCALS
            RuntimeHelpers.updateNode(impl, localMap, setLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key hash, so an unchanged node does not get a redundant
            // update.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                R5_2.r(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            RuntimeHelpers.updateNode(impl, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The scroll state is remembered once and used both by the column's vertical scroll
            // and by the scrollbar below, so the two stay in step.
            val scrollState = Scrolling.rememberScrollState(impl)
            val scrolled = Scrolling.verticalScroll(companion, scrollState)
            val spacing = Spacing.DEFAULT
            val padded = androidx.compose.foundation.layout.a_2.o(scrolled, spacing, 0.0F, 2)
            val top = Arrangements.TOP
            // Column nested in the box, with TOP arrangement and START alignment. It is opened
            // here and closed by the impl.end(true) just before the scrollbar.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.START, impl, 0)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(impl, padded)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, columnPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                R5_2.r(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, columnMaterialized, setModifier)
            val large = Spacing.LARGE
            val titleModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0F, large, 0.0F, 0.0F, 13)
            // The title style is bodyLarge overridden with 18 sp, bold weight and the HEADLINE
            // font. The same override is repeated for the steps heading further down.
            val title = StringResources.string(impl, 2131886589)
            val bodyLarge = MaterialTheme.typography(impl).bodyLarge
            val titleSize = TextUnits.sp(18)
            val bold = FontWeight.BOLD
            val headline = Fonts.HEADLINE
            Text.text(
                title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(bodyLarge, 0L, titleSize, bold, headline, 0L, 0L, null, null, 16777177),
                impl, 48, 0, 65532
            )
            val medium = Spacing.MEDIUM
            val subtitleModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0F, medium, 0.0F, 0.0F, 13)
            Text.text(
                StringResources.string(impl, 2131886588), subtitleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, MaterialTheme.typography(impl).bodyMedium, impl, 48, 0, 65532
            )
            // Info panel modifier built from fillWidth with top padding, the INFO_BACKGROUND
            // colour on RECTANGLE and DEFAULT spacing.
            val infoModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0F, medium, 0.0F, 0.0F, 13),
                    AppColors.INFO_BACKGROUND,
                    Shapes.RECTANGLE
                ), spacing, spacing
            )
            // Centred column for the info panel, holding the icon and the link text. It is closed
            // by the impl.end(true) right after linkText.
            val infoPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.CENTER_HORIZONTALLY, impl, 48)
            val infoKeyHash = impl.compoundKeyHash
            val infoLocals = impl.currentCompositionLocalMap()
            val infoMaterialized = ModifierMaterializer.materialize(impl, infoModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, infoPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, infoLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != infoKeyHash) {
                R5_2.r(infoKeyHash, impl, infoKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, infoMaterialized, setModifier)
            Icon.icon(PainterResources.painterResource(2131231072, 0, impl), null, null, AppColors.INFO_ICON, impl, 3128, 4)
            // The link opener is read from the OPEN_LINK composition local, so the click goes
            // through whatever opener the surrounding tree provides.
            val openLink = impl.consume(CommonLocals.OPEN_LINK) as Function1<*, *>
            val linkModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0F, spacing, 0.0F, 0.0F, 13)
            val infoText = StringResources.string(impl, 2131886590)
            val infoStyle = TextStyle.copy(
                MaterialTheme.typography(impl).bodyMedium, 0L, 0L, FontWeight.MEDIUM, null, 0L, 0L, null, null, 16777211
            )
            val linkText = StringResources.string(impl, 2131886591)
            // The click lambda, LinkActionLambda variant 17, is rebuilt only when the opener
            // changes or on first composition.
            val openLinkChanged = impl.changed(openLink)
            var onLinkClick = impl.rememberedValue()
            if (openLinkChanged || onLinkClick === ComposerConstants.EMPTY) {
                onLinkClick = LinkActionLambda(openLink, 17)
                impl.updateRememberedValue(onLinkClick)
            }
            val onClick = onLinkClick as Function0<*>
            // A single span pairs linkText with the remembered click lambda. LinkText receives the
            // full infoText together with this span.
            val links = listOf(LinkSpan(linkText, onClick))
            LinkText.linkText(infoText, linkModifier, infoStyle, TextAlignment.CENTER, 0L, null, links, impl, 3120, 48)
            // Closes the info panel column. The image and headings that follow are children of the
            // scrolling column again.
            impl.end(true)
            val imageModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, large)
            // The image fills the width with LARGE spacing and has no content description.
            ImageScreens.image(
                PainterResources.painterResource(2131231186, 0, impl), null, imageModifier, null, null, 0.0F, null, impl,
                440, 120
            )
            // The steps heading uses the same 18 sp bold HEADLINE override as the title, but
            // without extra padding.
            Text.text(
                StringResources.string(impl, 2131886592), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(
                    MaterialTheme.typography(impl).bodyLarge, 0L, TextUnits.sp(18), bold, headline, 0L, 0L, null, null,
                    16777177
                ), impl, 0, 0, 65534
            )
            // numbered steps, one row each
            val firstStepModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0F, spacing, 0.0F, 0.0F, 13)
            // All five step rows share START arrangement and TOP alignment. Each row holds the
            // literal step number followed by its resource text.
            val stepArrangement = Arrangements.START
            val stepAlignment = Alignments.TOP
            // The first row is padded by DEFAULT spacing at the top; the later rows use SMALL.
            val firstStepPolicy = RowPolicies.rowMeasurePolicy(stepArrangement, stepAlignment, impl, 0)
            val firstStepKeyHash = impl.compoundKeyHash
            val firstStepLocals = impl.currentCompositionLocalMap()
            val firstStepMaterialized = ModifierMaterializer.materialize(impl, firstStepModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, firstStepPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, firstStepLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != firstStepKeyHash) {
                R5_2.r(firstStepKeyHash, impl, firstStepKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, firstStepMaterialized, setModifier)
            Text.text(
                "1.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 6, 0, 65534
            )
            Text.text(
                StringResources.string(impl, 2131886554), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 0, 0, 65534
            )
            // Closes the first step row. Each of the five rows is opened and closed by its own
            // start/end pair.
            impl.end(true)
            val small = Spacing.SMALL
            // The second to fifth rows differ only in their step number and string resource. Each
            // sits SMALL spacing below the previous row.
            val secondStepModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0F, small, 0.0F, 0.0F, 13)
            val secondStepPolicy = RowPolicies.rowMeasurePolicy(stepArrangement, stepAlignment, impl, 0)
            val secondStepKeyHash = impl.compoundKeyHash
            val secondStepLocals = impl.currentCompositionLocalMap()
            val secondStepMaterialized = ModifierMaterializer.materialize(impl, secondStepModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, secondStepPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, secondStepLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != secondStepKeyHash) {
                R5_2.r(secondStepKeyHash, impl, secondStepKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, secondStepMaterialized, setModifier)
            Text.text(
                "2.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 6, 0, 65534
            )
            Text.text(
                StringResources.string(impl, 2131886555), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 0, 0, 65534
            )
            // Closes the second step row.
            impl.end(true)
            val thirdStepModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0F, small, 0.0F, 0.0F, 13)
            val thirdStepPolicy = RowPolicies.rowMeasurePolicy(stepArrangement, stepAlignment, impl, 0)
            val thirdStepKeyHash = impl.compoundKeyHash
            val thirdStepLocals = impl.currentCompositionLocalMap()
            val thirdStepMaterialized = ModifierMaterializer.materialize(impl, thirdStepModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, thirdStepPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, thirdStepLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != thirdStepKeyHash) {
                R5_2.r(thirdStepKeyHash, impl, thirdStepKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, thirdStepMaterialized, setModifier)
            Text.text(
                "3.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 6, 0, 65534
            )
            Text.text(
                StringResources.string(impl, 2131886556), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 0, 0, 65534
            )
            // Closes the third step row.
            impl.end(true)
            val fourthStepModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0F, small, 0.0F, 0.0F, 13)
            val fourthStepPolicy = RowPolicies.rowMeasurePolicy(stepArrangement, stepAlignment, impl, 0)
            val fourthStepKeyHash = impl.compoundKeyHash
            val fourthStepLocals = impl.currentCompositionLocalMap()
            val fourthStepMaterialized = ModifierMaterializer.materialize(impl, fourthStepModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, fourthStepPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, fourthStepLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != fourthStepKeyHash) {
                R5_2.r(fourthStepKeyHash, impl, fourthStepKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, fourthStepMaterialized, setModifier)
            Text.text(
                "4.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 6, 0, 65534
            )
            Text.text(
                StringResources.string(impl, 2131886557), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 0, 0, 65534
            )
            // Closes the fourth step row.
            impl.end(true)
            val fifthStepModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0F, small, 0.0F, 0.0F, 13)
            val fifthStepPolicy = RowPolicies.rowMeasurePolicy(stepArrangement, stepAlignment, impl, 0)
            val fifthStepKeyHash = impl.compoundKeyHash
            val fifthStepLocals = impl.currentCompositionLocalMap()
            val fifthStepMaterialized = ModifierMaterializer.materialize(impl, fifthStepModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.updateNode(impl, fifthStepPolicy, setMeasurePolicy)
            RuntimeHelpers.updateNode(impl, fifthStepLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != fifthStepKeyHash) {
                R5_2.r(fifthStepKeyHash, impl, fifthStepKeyHash, setKeyHash)
            }
            RuntimeHelpers.updateNode(impl, fifthStepMaterialized, setModifier)
            Text.text(
                "5.", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 6, 0, 65534
            )
            Text.text(
                StringResources.string(impl, 2131886558), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(impl).bodyMedium, impl, 0, 0, 65534
            )
            // Closes the fifth step row.
            impl.end(true)
            // The button sits under the steps with DEFAULT vertical spacing.
            val buttonModifier = androidx.compose.foundation.layout.a_2.o(companion, 0.0F, spacing, 1)
            val buttonText = StringResources.string(impl, 2131886359)
            // The click lambda is SuggestPhotoLambda variant 2, built from the photo view model
            // and the MutableState in thirdCapture. It is constructed on every execution rather
            // than remembered.
            LabelledButtonsKt.primaryButton(
                SuggestPhotoLambda(secondCapture as FashionSuggestPhotoViewModel, thirdCapture as MutableState, 2),
                buttonModifier, false, false, false, false, buttonText, null, null, false, 0L, null, impl, 48, 0, 4028
            )
            // Closes the scrolling column. Everything after this line is a sibling inside the
            // outer box.
            impl.end(true)
            // Scrollbar aligned with the box scope at CENTER_END and padded by MEDIUM spacing. It
            // reads the same scrollState as the column.
            SuggestPhotoScreenKt.scrollbar(
                androidx.compose.foundation.layout.d_2.m(boxScope.a(companion, Alignments.CENTER_END), medium),
                scrollState,
                0.0F,
                0L,
                impl,
                0
            )
            // Closes the outer box. Eight nodes are opened in this body (box, column, info panel
            // and five rows) and eight impl.end(true) calls close them.
            impl.end(true)
        }
        return Unit
    }

    /**
     * Decoration wrapper: modifier, selection manager and content come from the captures, with
     * fixed change flags.
     */
    private fun decoratedContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changed = RuntimeHelpers.updateChangedFlags(385)
        val manager = secondCapture as SelectionManager
        val content = thirdCapture as ComposableContent
        DecorationBoxes.decorated(firstCapture as Modifier, manager, content, composer, changed)
        return Unit
    }

    /**
     * Shows HTML from firstCapture's UiState in a web view, using a client wired to
     * secondCapture's context and thirdCapture's NavController.
     */
    private fun legalWebContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val fillSize = androidx.compose.foundation.layout.d_2.c
            // Null data becomes an empty string, so a UiState without data still composes a web
            // view, just with empty content.
            val html = (firstCapture as UiState).data as String?
            val state = WebViews.rememberHtmlState(html ?: "", composer)
            val context = secondCapture as Context
            // The client gets ContextLambda variant 7 and ActionLambda variant 16, which carries
            // both the NavController and the context. Neither is remembered, so a new client is
            // built each time this body runs.
            val client = LegalWebClient(ContextLambda(context, 7), ActionLambda(thirdCapture as NavController, 16, context))
            // LegalWebCallbacks.ON_CREATED is passed as the creation callback, in place of the
            // help variant's callback.
            WebViews.webView(state, fillSize, false, null, LegalWebCallbacks.ON_CREATED, null, client, null, composer, 24960, 424)
        }
        return Unit
    }

    /**
     * Reads the captures into locals once, then dispatches on kind. Every branch returns Unit
     * except kind 0, which returns the computed threshold.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val modifierCompanion = EmptyModifier.INSTANCE
        val empty = ComposerConstants.EMPTY
        val first = firstCapture
        val third = thirdCapture
        val second = secondCapture
        return when (kind) {
            // Kind 0 does not compose anything: p1 and p2 are anchor positions and the result is a
            // threshold value.
            0 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue2 = (p2 as Number).toFloat()
                val anchors = first as LinkedHashMap<Any?, Any?>
                // Positions are looked up as boxed Float keys. getValue throws
                // NoSuchElementException for a position that is not a key of the map.
                val fromKey = anchors.getValue(floatValue)
                val toKey = anchors.getValue(floatValue2)
                // second maps the pair of anchor keys to a threshold config. For example,
                // positions 0f and 300f mapped to keys A and B yield the config for moving from A
                // to B. That config then computes the threshold from the density in third and the
                // two raw positions.
                val threshold = (second as Function2<Any?, Any?, Any?>).invoke(fromKey, toKey)
                val density = third as Density
                (threshold as ThresholdConfig).computeThreshold(density, floatValue, floatValue2)
            }

            1 -> {
                // Kind 1: titled text with the modifier from first, and the title and value
                // strings from second and third.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(391)
                val value = third as String
                OfferScreensKt.titledText(first as Modifier, second as String, value, composer, changed)
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Kind 2: order details screen with the view model and two OrderRoutes, passed on
                // in capture order.
                val changed = RuntimeHelpers.updateChangedFlags(9)
                val routes = second as OrderRoutes
                val routes2 = third as OrderRoutes
                OrderScreens.orderDetails(first as OrderDetailsViewModel, routes, routes2, composer, changed)
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                // Kind 3: a padded column holding one primary button. It uses the same 0xb skip
                // test as the other emitting branches.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.m(modifierCompanion, Spacing.DEFAULT)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeHelpers.updateNode(composer, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    val model = first as NewsletterViewModel
                    val messages = second as MessageHandler
                    val scope = third as TaskScope
                    // The button submits through NewsletterSubmitLambda, built from the model, the
                    // message handler and the task scope. The lambda is created anew on each
                    // execution.
                    LabelledButtonsKt.primaryButton(
                        NewsletterSubmitLambda(model, messages, scope), null, false, false, false, false,
                        StringResources.string(composer, 2131886895), null, null, false, 0L, null, composer, 0, 0, 4030
                    )
                    // Closes the column opened above.
                    impl.end(true)
                }
                Unit
            }

            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Kind 4: slot layout with the first content, the modifier and the second content,
                // taken from the captures in that order.
                val changed = RuntimeHelpers.updateChangedFlags(391)
                val content = third as ComposableContent
                SlotLayouts.slotLayout(first as ComposableContent, second as Modifier, content, composer, changed)
                Unit
            }

            5 -> {
                val composer = p1 as Composer
                // This branch masks with 3 instead of 0xb. For example, p2 of 6 gives 2 and may
                // skip, while 7 gives 3 and always composes.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val verticalPadding = MenuDimens.VERTICAL_PADDING
                    // first is the caller's modifier. MENU vertical padding is added before the
                    // scroll is applied.
                    val padded = androidx.compose.foundation.layout.a_2.o(first as Modifier, 0.0F, verticalPadding, 1)
                    val intrinsicMin = IntrinsicSize.Min
                    val scrolled = Scrolling.verticalScroll(
                        androidx.compose.foundation.layout.a_2.r(padded),
                        second as ScrollState
                    )
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, scrolled)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeHelpers.updateNode(composer, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    val columnScope = ColumnScopeImpl.INSTANCE
                    (third as ComposableContent).invoke(columnScope, composer, 6)
                    // Closes the column. The content must have balanced its own groups before this
                    // call.
                    impl.end(true)
                }
                Unit
            }

            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(385)
                val content = third as ComposableContent
                // Kind 6: theme provider with colours from first, the modifier from second and the
                // wrapped content from third.
                MaterialTheme.provide(first as ThemeColors, second as EmptyModifier, content, composer, changed)
                Unit
            }

            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                // Kind 7: lifecycle observer wiring. first is the owner, second a Function1 and
                // third a Function0.
                LifecycleEffects.observeLifecycle(
                    first as androidx.lifecycle.u_2,
                    second as Function1<*, *>,
                    third as Function0<*>,
                    composer,
                    changed
                )
                Unit
            }

            8 -> {
                val composer = p1 as Composer
                // Kind 8 uses the two-bit mask, like kind 5.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(modifierCompanion, "Container")
                    val state = first as MutableState
                    val valueReference = state::value
                    val containerSize = ContainerDimens.DEFAULT_SIZE
                    val padding = second as PaddingValues
                    // The draw lambda captures a bound reference to the state's value property
                    // plus the padding. It therefore reads the current value whenever it runs, not
                    // a copy taken during composition.
                    val drawn = androidx.compose.ui.draw.a_2.c(container, CallbackLambda(valueReference, 7, padding))
                    // TOP_START box policy with the second argument true, unlike the other boxes
                    // in this function, which pass false.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, true)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, drawn)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeHelpers.updateNode(composer, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    (third as ComposableContent).invoke(composer, 0)
                    impl.end(true)
                }
                Unit
            }

            9 -> {
                val composer = p1 as Composer
                // Kind 9: a padded column with a title, a description, a save button and a cancel
                // button.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = EmptyModifier.INSTANCE
                    val spacing = Spacing.DEFAULT
                    val padded = androidx.compose.foundation.layout.a_2.m(companion, spacing)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeHelpers.updateNode(composer, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    val title = StringResources.string(composer, 2131887148)
                    val typographyLocal = TypographyLocal.LOCAL
                    val bodyLarge = (impl.consume(typographyLocal) as Typography).bodyLarge
                    val bold = FontWeight.BOLD
                    // The title uses bodyLarge overridden with 19 sp and bold weight, with no font
                    // family override.
                    Text.text(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(bodyLarge, 0L, TextUnits.sp(19), bold, null, 0L, 0L, null, null, 16777209),
                        composer, 0, 0, 65534
                    )
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(companion, 0.0F, spacing, 1)
                    Text.text(
                        StringResources.string(composer, 2131887145), descriptionModifier, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (impl.consume(typographyLocal) as Typography).bodyMedium, composer, 48,
                        0, 65532
                    )
                    // Capture roles: first is the selection state, second the saving state and
                    // third the view model. The save lambda, TripleLambda variant 6, takes them in
                    // the order saving, model, selection.
                    val model = third as UserPaymentDecisionPreferencesViewModel
                    val selection = first as MutableState
                    val saving = second as MutableState
                    // The save lambda is built on every execution and is not remembered.
                    LabelledButtonsKt.primaryButton(
                        TripleLambda(saving, model, selection, 6), null, false, false, false, false,
                        StringResources.string(composer, 2131886359), null, null, false, 0L, null, composer, 0, 0, 4030
                    )
                    val cancelModifier =
                        androidx.compose.foundation.layout.a_2.q(companion, 0.0F, Spacing.MEDIUM, 0.0F, 0.0F, 13)
                    val cancelText = StringResources.string(composer, 2131886210)
                    // The cancel lambda, StateActionLambda variant 18, is remembered and rebuilt
                    // only when the selection state object changes.
                    val selectionChanged = impl.changed(selection)
                    var onCancel = impl.rememberedValue()
                    if (selectionChanged || onCancel === empty) {
                        onCancel = StateActionLambda(selection, 18)
                        impl.updateRememberedValue(onCancel)
                    }
                    LabelledButtonsKt.primaryButton(
                        onCancel as Function0<*>, cancelModifier, false, false, false, false, cancelText, null, null,
                        false, 0L, null, composer, 48, 0, 4028
                    )
                    // Closes the column opened for this branch.
                    impl.end(true)
                }
                Unit
            }

            10 -> {
                val composer = p1 as Composer
                // Kind 10: the full registration form inside a scrolling column, with captures
                // model, routes and openLink.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val model = first as RegistrationViewModel
                    // state() is read once here and reused by most of the form. The legal text
                    // further down calls state() again.
                    val state = model.state()
                    val impl = composer as ComposerImpl
                    // The checkbox state is seeded from state.newsletterChecked only while the
                    // slot is EMPTY, that is, on first composition. Later changes to the view
                    // model's flag do not overwrite it.
                    var rememberedNewsletter = impl.rememberedValue()
                    if (rememberedNewsletter === empty) {
                        rememberedNewsletter = RuntimeHelpers.mutableStateOf(state.newsletterChecked)
                        impl.updateRememberedValue(rememberedNewsletter)
                    }
                    val newsletterChecked: State = rememberedNewsletter as MutableState
                    val start = true
                    // The effect is keyed on the constant true, so its key never changes between
                    // compositions and RegistrationStartEffect is not restarted by recomposition.
                    RuntimeHelpers.launchedEffect(impl, start, RegistrationStartEffect(model, null))
                    // The replace group around the conditional success effect keeps the slot
                    // positions after it identical whether or not the effect is emitted.
                    impl.startReplaceGroup(-319393649)
                    // The success effect runs only when submission.data equals true. Null or false
                    // data skips it.
                    if (state.submission.data == start) {
                        val routes = second as RegistrationRoutes
                        val routesChanged = impl.changed(routes)
                        var onSuccess = impl.rememberedValue()
                        // The success effect object is remembered per routes value and rebuilt
                        // when routes changes.
                        if (routesChanged || onSuccess === empty) {
                            onSuccess = RegistrationSuccessEffect(routes, null)
                            impl.updateRememberedValue(onSuccess)
                        }
                        RuntimeHelpers.launchedEffect(impl, start, onSuccess as Function2<*, *, *>)
                    }
                    impl.end(false)
                    val companion = EmptyModifier.INSTANCE
                    // Column scrolled with a scroll state remembered in this group. All the form
                    // sections below are its children.
                    val scrolled = Scrolling.verticalScroll(companion, Scrolling.rememberScrollState(impl))
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, scrolled)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    RuntimeHelpers.updateNode(impl, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    RuntimeHelpers.updateNode(impl, localMap, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    RuntimeHelpers.updateNode(impl, materialized, setModifier)
                    RegistrationFormSections.sectionHeader(2131231136, 2131887216, 0, impl, 0, 4)
                    val medium = Spacing.MEDIUM
                    val topPadded = androidx.compose.foundation.layout.a_2.q(companion, 0.0F, medium, 0.0F, 0.0F, 13)
                    val spacing = Spacing.DEFAULT
                    val sidePadded = androidx.compose.foundation.layout.a_2.o(topPadded, spacing, 0.0F, 2)
                    val endAlignment = Alignments.END
                    // The required-fields hint is aligned to the end with HorizontalAlignElement,
                    // on top of the top and side padding.
                    val hintModifier = sidePadded.then(HorizontalAlignElement(endAlignment))
                    val requiredHint = StringResources.string(impl, 2131887217)
                    val typographyLocal = TypographyLocal.LOCAL
                    Text.text(
                        requiredHint, hintModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typographyLocal) as Typography).labelSmall, impl, 0, 0, 65532
                    )
                    val firstName = model.firstName
                    val firstNamePadded = androidx.compose.foundation.layout.a_2.o(companion, spacing, 0.0F, 2)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val firstNameModifier = firstNamePadded.then(fillWidth)
                    val submission = state.submission
                    // Every input is disabled while submission.loading is true, so field values
                    // cannot be edited during a submit.
                    InputFields.textInput(
                        firstName, firstNameModifier, !submission.loading, StringResources.string(impl, 2131887206),
                        listOf(ContentType.PersonFirstName), null, KeyboardConfig(6, 119), null, null, false, false,
                        impl, 12607544, 0, 3936
                    )
                    InputFields.textInput(
                        model.lastName,
                        androidx.compose.foundation.layout.a_2.q(companion, spacing, spacing, spacing, 0.0F, 8).then(fillWidth),
                        !submission.loading, StringResources.string(impl, 2131887222),
                        listOf(ContentType.PersonLastName), null, KeyboardConfig(6, 119), null, null, false, false,
                        impl, 12607496, 0, 3936
                    )
                    // The email and email confirmation fields both declare Username and
                    // EmailAddress content types. Each field is padded on the start, top and end
                    // sides.
                    val email = model.email
                    val emailModifier =
                        androidx.compose.foundation.layout.a_2.q(companion, spacing, spacing, spacing, 0.0F, 8).then(fillWidth)
                    val emailEnabled = !submission.loading
                    val emailLabel = StringResources.string(impl, 2131887198)
                    InputFields.textInput(
                        email, emailModifier, emailEnabled, emailLabel,
                        listOf(ContentType.Username, ContentType.EmailAddress), null, KeyboardConfig(6, 119), null,
                        null, false, false, impl, 12607496, 0, 3936
                    )
                    InputFields.textInput(
                        model.emailConfirmation,
                        androidx.compose.foundation.layout.a_2.q(companion, spacing, spacing, spacing, 0.0F, 8).then(fillWidth),
                        !submission.loading, StringResources.string(impl, 2131887195),
                        listOf(ContentType.Username, ContentType.EmailAddress), null, KeyboardConfig(6, 119), null,
                        null, false, false, impl, 12607496, 0, 3936
                    )
                    // The password field is the only one with a PasswordMask and KeyboardConfig(6,
                    // 115). It also passes true for the two flags that the other fields leave
                    // false.
                    InputFields.textInput(
                        model.password,
                        androidx.compose.foundation.layout.a_2.q(companion, spacing, spacing, spacing, 0.0F, 8).then(fillWidth),
                        !submission.loading, StringResources.string(impl, 2131887208),
                        listOf(ContentType.Password), PasswordMask(), KeyboardConfig(6, 115), null, null, true, true,
                        impl, 24584, 54, 800
                    )
                    RegistrationFormSections.sectionHeader(2131230998, 2131887189, 2131887187, impl, 0, 0)
                    // Different replace group keys for the two field sets make the composer treat
                    // them as distinct content. Flipping useAlternateForm therefore discards the
                    // old group's remembered state instead of reusing it.
                    if (state.useAlternateForm) {
                        impl.startReplaceGroup(-1930428059)
                        RegistrationFormSections.alternateFields(model, state, impl, 576)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1930427899)
                        RegistrationFormSections.defaultFields(model, state, impl, 576)
                        impl.end(false)
                    }
                    // The address details group is always opened and closed, even when
                    // showAddressDetails is false, so later slots do not shift.
                    impl.startReplaceGroup(-1930427730)
                    if (state.showAddressDetails) {
                        InputFields.textInput(
                            model.addressDetails,
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.a_2.q(companion, 0.0F, spacing, 0.0F, 0.0F, 13),
                                spacing, 0.0F, 2
                            ).then(fillWidth),
                            !submission.loading, StringResources.string(impl, 2131887184),
                            listOf(ContentType.AddressAuxiliaryDetails), null, KeyboardConfig(6, 119), null, null,
                            false, false, impl, 12607544, 0, 3936
                        )
                    }
                    impl.end(false)
                    // postal code and city share one row
                    val spaceEvenly = Arrangements.SPACE_EVENLY
                    val topAlignment = Alignments.TOP
                    // Row with SPACE_EVENLY arrangement across the full width. It holds two boxes,
                    // each closed by its own end call, and the row closes after the city box.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(spaceEvenly, topAlignment, impl, 6)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(impl, fillWidth)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(impl, rowPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(impl, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        R5_2.r(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(impl, rowMaterialized, setModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    // Weights 0.4 and 0.6 give the postal code and city boxes a 2:3 share of the
                    // row.
                    val postalWeight = RowWeights.weight(rowScope, companion, 0.4F)
                    val topStart = Alignments.TOP_START
                    val postalPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val postalKeyHash = impl.compoundKeyHash
                    val postalLocals = impl.currentCompositionLocalMap()
                    val postalMaterialized = ModifierMaterializer.materialize(impl, postalWeight)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(impl, postalPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(impl, postalLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != postalKeyHash) {
                        R5_2.r(postalKeyHash, impl, postalKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(impl, postalMaterialized, setModifier)
                    InputFields.textInput(
                        model.postalCode,
                        androidx.compose.foundation.layout.a_2.q(companion, spacing, spacing, medium, 0.0F, 8).then(fillWidth),
                        !submission.loading, StringResources.string(impl, 2131887191),
                        listOf(ContentType.PostalCode), null, KeyboardConfig(6, 119), null, null, false, false,
                        impl, 12607496, 0, 3936
                    )
                    // Closes the postal code box.
                    impl.end(true)
                    val cityWeight = RowWeights.weight(rowScope, companion, 0.6F)
                    val cityPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val cityKeyHash = impl.compoundKeyHash
                    val cityLocals = impl.currentCompositionLocalMap()
                    val cityMaterialized = ModifierMaterializer.materialize(impl, cityWeight)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(impl, cityPolicy, setMeasurePolicy)
                    RuntimeHelpers.updateNode(impl, cityLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != cityKeyHash) {
                        R5_2.r(cityKeyHash, impl, cityKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(impl, cityMaterialized, setModifier)
                    InputFields.textInput(
                        model.city,
                        androidx.compose.foundation.layout.a_2.q(companion, 0.0F, spacing, spacing, 0.0F, 9).then(fillWidth),
                        !submission.loading, StringResources.string(impl, 2131887185),
                        listOf(ContentType.AddressLocality), null, KeyboardConfig(6, 119), null, null, false, false,
                        impl, 12607496, 0, 3936
                    )
                    // Closes the city box.
                    impl.end(true)
                    // Closes the postal and city row.
                    impl.end(true)
                    val country = model.country
                    val options = state.options
                    // Country choices go to CountrySelectLambda variant 0 with the model. The
                    // field uses the current options and the selected option, and is disabled
                    // while submitting.
                    val onSelect = CountrySelectLambda(model, 0)
                    val selectionEnabled = !submission.loading
                    RegistrationFormSections.selectionField(
                        country, options, state.selectedOption, onSelect, selectionEnabled, impl, 4672, 1
                    )
                    // Group always emitted around the optional newsletter block, so the slots
                    // after it keep their positions.
                    impl.startReplaceGroup(-1930425141)
                    val center = TextAlignment.CENTER
                    val showNewsletter = state.showNewsletterOptIn
                    // openLink is cast before the newsletter check because the terms and privacy
                    // links below also use it. third must therefore be a Function1 even when the
                    // opt-in is hidden.
                    val openLink = third as Function1<*, *>
                    if (showNewsletter) {
                        RegistrationFormSections.sectionHeader(2131231103, 2131887207, 0, impl, 0, 4)
                        // The checkbox row's modifier carries PairLambda variant 27, built with
                        // the remembered checkbox state and the screen state.
                        val checkboxRowModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.e(
                                companion, null, PairLambda(newsletterChecked, 27, state), 7
                            ), medium
                        )
                        val checkboxRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, topAlignment, impl, 48)
                        val checkboxKeyHash = impl.compoundKeyHash
                        val checkboxLocals = impl.currentCompositionLocalMap()
                        val checkboxMaterialized = ModifierMaterializer.materialize(impl, checkboxRowModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        RuntimeHelpers.updateNode(impl, checkboxRowPolicy, setMeasurePolicy)
                        RuntimeHelpers.updateNode(impl, checkboxLocals, setLocals)
                        if (impl.inserting || impl.rememberedValue() != checkboxKeyHash) {
                            R5_2.r(checkboxKeyHash, impl, checkboxKeyHash, setKeyHash)
                        }
                        RuntimeHelpers.updateNode(impl, checkboxMaterialized, setModifier)
                        // The checkbox shows the remembered state's value, not
                        // state.newsletterChecked. After the first composition, only the
                        // remembered state drives it.
                        RegistrationFormSections.consentCheckbox(0, impl, null, newsletterChecked.value as Boolean)
                        val checkboxLabelModifier =
                            androidx.compose.foundation.layout.a_2.q(companion, medium, 0.0F, 0.0F, 0.0F, 14).then(fillWidth)
                        Text.text(
                            StringResources.string(impl, 2131886904), checkboxLabelModifier, 0L, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, (impl.consume(typographyLocal) as Typography).titleMedium,
                            impl, 48, 0, 65532
                        )
                        // Closes the checkbox row. The consent text and note below are children of
                        // the form column.
                        impl.end(true)
                        val linkText = StringResources.string(impl, 2131886902)
                        val formatArgs = arrayOf<Any?>(linkText)
                        val extraLarge = Spacing.EXTRA_LARGE
                        val consentModifier =
                            androidx.compose.foundation.layout.a_2.q(companion, extraLarge, 0.0F, spacing, 0.0F, 10)
                        // The consent text is formatted with linkText as its argument, and the
                        // same linkText is the span made clickable.
                        val consentText = StringResources.formatted(2131886901, formatArgs, impl)
                        val bodySmall = (impl.consume(typographyLocal) as Typography).bodySmall
                        val linkWeight = FontWeight.MEDIUM
                        // Remembered link lambdas follow: variants 8, 9 and 10 over the same
                        // openLink. Each occupies its own slot in this order, so adding one
                        // between them would shift the others.
                        val openLinkChanged = impl.changed(openLink)
                        var onLinkClick = impl.rememberedValue()
                        if (openLinkChanged || onLinkClick === empty) {
                            onLinkClick = LinkActionLambda(openLink, 8)
                            impl.updateRememberedValue(onLinkClick)
                        }
                        val onClick = onLinkClick as Function0<*>
                        LinkText.linkText(
                            consentText, consentModifier, bodySmall, center, 0L, linkWeight,
                            listOf(LinkSpan(linkText, onClick)), impl, 199728, 16
                        )
                        val noteModifier = androidx.compose.foundation.layout.a_2.p(companion, extraLarge, medium, spacing, 40)
                        // The note uses bodySmall with its colour replaced by a colour resource.
                        Text.text(
                            StringResources.string(impl, 2131886903), noteModifier, 0L, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            TextStyle.copy(
                                (impl.consume(typographyLocal) as Typography).bodySmall,
                                ColorResources.colorResource(impl, 2131099813), 0L, null, null, 0L, 0L, null, null,
                                16777214
                            ), impl, 0, 0, 65532
                        )
                    }
                    impl.end(false)
                    // The terms text is formatted with termsArgument from a fresh state() call.
                    val legalText = StringResources.formatted(2131887193, arrayOf<Any?>(model.state().termsArgument), impl)
                    val legalModifier = androidx.compose.foundation.layout.a_2.q(companion, spacing, 0.0F, spacing, medium, 2)
                    val legalWeight = FontWeight.MEDIUM
                    val termsText = StringResources.string(impl, 2131886347)
                    val termsChanged = impl.changed(openLink)
                    var onTerms = impl.rememberedValue()
                    if (termsChanged || onTerms === empty) {
                        onTerms = LinkActionLambda(openLink, 9)
                        impl.updateRememberedValue(onTerms)
                    }
                    val onTermsClick = onTerms as Function0<*>
                    val termsLink = LinkSpan(termsText, onTermsClick)
                    val privacyText = StringResources.string(impl, 2131886330)
                    val privacyChanged = impl.changed(openLink)
                    var onPrivacy = impl.rememberedValue()
                    if (privacyChanged || onPrivacy === empty) {
                        onPrivacy = LinkActionLambda(openLink, 10)
                        impl.updateRememberedValue(onPrivacy)
                    }
                    val onPrivacyClick = onPrivacy as Function0<*>
                    // Two spans, terms and privacy, each open through openLink via its remembered
                    // lambda.
                    LinkText.linkText(
                        legalText, legalModifier, null, center, 0L, legalWeight,
                        listOf(termsLink, LinkSpan(privacyText, onPrivacyClick)), impl, 199728, 20
                    )
                    // loading reflects submitStatus, and submission.loading is passed to the
                    // button as a separate argument.
                    val loading = StateChecks.isLoading(model.submitStatus)
                    var rememberedGuard = impl.rememberedValue()
                    // The ClickGuard is created only on first composition, so every recomposition
                    // hands the same guard to the submit lambda.
                    if (rememberedGuard === empty) {
                        rememberedGuard = ClickGuard()
                        impl.updateRememberedValue(rememberedGuard)
                    }
                    val clickGuard = rememberedGuard as ClickGuard
                    val submitText = StringResources.string(impl, 2131887197)
                    val submitModifier = androidx.compose.foundation.layout.a_2.m(companion, spacing)
                    // The submit lambda is PairLambda variant 28, built from the guard and the
                    // model. It is rebuilt on each execution, while the guard inside it persists.
                    LabelledButtonsKt.primaryButton(
                        PairLambda(clickGuard, 28, model), submitModifier, false, loading, submission.loading, false,
                        submitText, null, null, false, 0L, null, impl, 48, 0, 4004
                    )
                    // Closes the registration column.
                    impl.end(true)
                }
                Unit
            }

            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                // Kind 11: the three captures are passed to DismissableDialog.show as Function0
                // values, in the order set by the dialog constructor.
                val onDismiss = second as Lambda<*>
                DismissableDialog.show(
                    (first as Lambda<*>) as Function0<*>,
                    onDismiss as Function0<*>,
                    third as Function0<*>,
                    composer,
                    changed
                )
                Unit
            }

            12 -> {
                val composer = p1 as Composer
                // Kind 12: the order details body inside a scrollable column that also fills the
                // width.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = EmptyModifier.INSTANCE
                    val scrolled = Scrolling.verticalScroll(companion, Scrolling.rememberScrollState(composer))
                        .then(androidx.compose.foundation.layout.d_2.a)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, scrolled)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeHelpers.updateNode(composer, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    val title = StringResources.string(composer, 2131887260)
                    val spacing = Spacing.DEFAULT
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(companion, spacing, 0.0F, spacing, spacing, 2)
                    val typographyLocal = TypographyLocal.LOCAL
                    Text.text(
                        title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typographyLocal) as Typography).headlineMedium, composer, 48, 0, 65532
                    )
                    Text.text(
                        StringResources.string(composer, 2131887248),
                        androidx.compose.foundation.layout.a_2.q(companion, spacing, 0.0F, spacing, 0.0F, 10), 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typographyLocal) as Typography).bodyMedium, composer, 48, 0, 65532
                    )
                    // The info box uses LARGE top and MEDIUM bottom spacing inside DEFAULT side
                    // padding.
                    LabeledIconItem.infoBox(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(companion, spacing, 0.0F, 2),
                            0.0F, Spacing.LARGE, 0.0F, Spacing.MEDIUM, 5
                        ), 2131231072, null, 2131887243, null, null, composer, 6, 52
                    )
                    val headerModifier = androidx.compose.foundation.layout.a_2.o(companion, spacing, 0.0F, 2)
                    // The data may be null. The header then gets null tracking, totals fall back
                    // to an empty OrderTotals() and the address is null.
                    val details = (first as UiState).data as OrderDetails?
                    OrderDetailsSections.header(headerModifier, details?.tracking, composer, 70, 0)
                    val model = second as OrderDetailsViewModel
                    val totals = details?.totals ?: OrderTotals()
                    // The loading flag comes from thirdCapture's UiState, separately from
                    // firstCapture's UiState, which supplies the data.
                    val detailsState = third as UiState
                    val address = details?.address
                    // OrderDetailsLambda variant 6 receives the positions' actions. It is built on
                    // each execution.
                    val onAction = OrderDetailsLambda(model, 6)
                    OrderDetailsSections.positions(
                        model.priceFormatter, address, totals, detailsState.loading, onAction, composer, 512
                    )
                    // Closes the order details column.
                    impl.end(true)
                }
                Unit
            }

            13 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(65)
                val action = second as ActionLambda
                val contextAction = third as ContextLambda
                // Kind 13: settings screen with the view model, an ActionLambda and a
                // ContextLambda.
                SettingsScreens.settingsScreen(first as SettingsViewModel, action, contextAction, composer, changed)
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                val item = third as SettingsItem
                // Kind 14: one settings row with the modifier, the entry and the item, in capture
                // order.
                SettingsScreens.settingsRow(first as Modifier, second as SettingsEntry, item, composer, changed)
                Unit
            }

            15 -> {
                val composer = p1 as Composer
                // p2 is decoded directly. parametersChanged is true unless the low two bits equal
                // 2, and the force flag is bit 0. For example, p2 of 2 gives false and 0, while p2
                // of 1 gives true and 1.
                val intValue = (p2 as Number).toInt()
                val parametersChanged = (intValue and 3) != 2
                val forceFlag = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, parametersChanged)) {
                    // copyOf() yields a full copy, so the composable is invoked with every captured
                    // argument.
                    val args = (third as Array<Any?>).copyOf()
                    // first and second are passed as the two String arguments, and third's copied
                    // elements are spread as the remaining arguments.
                    PreviewInvoker.invokeComposable(first as String, second as String, impl, *args)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(9)
                val secondAction = third as NavAction
                val firstAction = second as NavAction
                // The local names swap roles: second holds the first action and third the second,
                // which matches the inbox constructor's parameter order.
                InboxKt.inboxScreen(first as NavGraphState, firstAction, secondAction, composer, changed)
                Unit
            }

            17 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(65)
                val routes = second as TutorialRoutes
                val routes2 = third as TutorialRoutes
                // Kind 17: tutorial screen with the view model and two TutorialRoutes.
                TutorialScreens.tutorialScreen(first as TutorialViewModel, routes, routes2, composer, changed)
                Unit
            }

            18 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(65)
                val inputState = second as InputState
                val navController = third as NavController
                // Kind 18: cart screen with the view model, the input state and the NavController.
                CartScreens.cartScreen(first as CartScreenViewModel, inputState, navController, composer, changed)
                Unit
            }

            19 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(457)
                val content = third as ComposableContent
                // Kind 19: provides the nav entry and the saveable state holder to the content
                // while it is composed.
                NavEntryProviders.provideOwners(first as NavEntry, second as SaveableStateHolder, content, composer, changed)
                Unit
            }

            // Kinds 20 to 28 call the private helpers with the raw arguments. Kind 28 is the value
            // fixed by the UiState, Context and NavController constructor.
            20 -> scrollBy(p1, p2)
            21 -> webContent(p1, p2)
            22 -> listSection(p1, p2)
            23 -> smartSizeScreen(p1, p2)
            24 -> layoutContent(p1, p2)
            25 -> suggestPhotoScreen(p1, p2)
            26 -> suggestPhotoInstructions(p1, p2)
            27 -> decoratedContent(p1, p2)
            28 -> legalWebContent(p1, p2)

            else -> {
                // Any kind not matched above, including negative values and values above 28,
                // composes the feedback screen with its view model, NavController and message host
                // state.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(65)
                val navController = second as NavController
                val hostState = third as MessageHostState
                FeedbackScreens.feedbackScreen(first as FeedbackViewModel, navController, hostState, composer, changed)
                Unit
            }
        }
    }
}
