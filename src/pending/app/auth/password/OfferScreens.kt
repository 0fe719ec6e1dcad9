/*
 * Builds the media offer screens as composable functions on an explicitly driven composer.
 * showOfferContent loads the offer, wires back handling, screen tracking and event effects, and
 * hands the current OfferItem to a content sheet body. showOfferDetails and showNoSaleContent lay
 * out nested column or box nodes and reuse showStatusItem, showPriceInfo and showHelpSection for
 * their parts. Every companion function opens a restart group, emits its nodes in strict start/end
 * order, and after endRestartGroup stores a restart object built from its own arguments on the
 * returned scope. Each node is emitted the same way: create or reuse it, then update its measure
 * policy, locals, key hash and modifier.
 */
package app.auth.password

import androidx.compose.foundation.layout.FillElement
import actions.ModelAction
import blocks.ComposableBlocks
import common.Price
import components.BackHandling
import components.ContentSheet
import components.RemoteImage
import components.Scrolling
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import font.FontWeights
import graphics.Rectangles
import hooks.ScreenHooks
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnWeights
import layout.Spacers
import material.ColorPalette
import material.ColorPalettes
import material.OfferDetailsRestart
import material.Texts
import material.TypeScale
import material.TypeScales
import node.NodeSetters
import offer.EventEffect
import offer.LoadOfferEffect
import offer.NavigateAction
import offer.OfferItem
import offer.OfferScreenState
import offer.TitleEffect
import offerbody.OfferBody
import offerbody.PriceInfoRestart
import offercontent.OfferContentRestart
import pricing.PriceState
import restarts.IntRestart
import routing.NavEntry
import routing.Navigator
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.Effects
import runtime.RememberSlot
import screenids.ScreenIds
import sections.NoSaleRestart
import sections.TitledSectionRestart
import shape.ShapeFactory
import statusitem.StatusItemRestart
import style.TextAlignment
import text.Style
import theme.AppShapes
import app.theme.Dimens
import theme.Palette
import tracking.ScreenTracker
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import ui.UiModifier
import java.math.BigDecimal

/**
 * Both screen hooks are empty overrides, so showing or hiding the screen triggers nothing here;
 * all drawing lives in the static companion functions.
 */
abstract class OfferScreens : ScreenHooks {
    override fun onShown() {}

    override fun onHidden() {}

    companion object {
        /**
         * Draws a title and three help links, each with its own tag string; the second and third
         * links also get itemGap on top of the shared horizontal dimension. It takes no data, so
         * when changed is 0 and the composer is skipping, the whole group is skipped and its
         * earlier output is kept.
         */
        @JvmStatic
        fun showHelpSection(composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(801341475)
            if (changed == 0 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifier = ModifierRoot.INSTANCE
                val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                val horizontal = Dimens.horizontal
                val titleModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0f, 0.0f, 0.0f, horizontal, 7),
                    horizontal,
                    0.0f,
                    2
                )
                val title = StringResources.get(composerImpl, R.string.help_section_title)
                // Copies the heading style from the current TypeScales.LOCAL and sets
                // FontWeights.emphasized as the weight.
                val titleStyle = Style.copyOf(
                    (composerImpl.consume(TypeScales.LOCAL) as TypeScale).heading,
                    0L, 0L, FontWeights.emphasized, null, 0L, 0L, null, null, 16777211
                )
                Texts.text(title, titleModifier, 0L, 0L, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65020)
                OfferComponents.helpLink(
                    androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 0.0f, 2),
                    StringResources.get(composerImpl, R.string.help_media_sale_terms_text),
                    "help-media-sale-terms", composerImpl, 390
                )
                val shippingModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 0.0f, 2)
                val itemGap = Dimens.itemGap
                OfferComponents.helpLink(
                    androidx.compose.foundation.layout.a_2.q(shippingModifier, 0.0f, itemGap, 0.0f, 0.0f, 13),
                    StringResources.get(composerImpl, R.string.help_question_shipping_title),
                    "help-shipping", composerImpl, 390
                )
                OfferComponents.helpLink(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 0.0f, 2),
                        0.0f, itemGap, 0.0f, 0.0f, 13
                    ),
                    StringResources.get(composerImpl, R.string.help_question_payment_title),
                    "help-payment", composerImpl, 390
                )
            }
            // An IntRestart holding changed is stored as the scope's block only when
            // endRestartGroup returns a scope; a null scope gets nothing.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = IntRestart(changed, 7)
            }
        }

        /**
         * Entry composable for the offer screen. It derives dirty bits for title and the
         * navigation callbacks and starts load and title effects keyed on title. It registers a
         * remembered exit action as the back handler, tracks MEDIA_OFFER, and shows a content
         * sheet whose body block receives every argument plus dirty.
         */
        @JvmStatic
        fun showOfferContent(
            title: String,
            viewModel: MediaOfferViewModel,
            onExit: Navigator,
            onScan: Navigator,
            onBack: Navigator,
            onTitleUpdate: (String) -> Unit,
            onProceed: Navigator,
            navEntry: NavEntry,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1608927139)
            var dirty: Int
            // Each parameter slot in changed is a three-bit field. When the caller left a slot at
            // 0, the composer is asked and 4 (changed) or 2 (same) is or-ed in; for example,
            // changed = 0 with a new title gives dirty = 4. viewModel has no such check, so its
            // slot keeps the caller's bits.
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onExit)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onScan)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBack)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onTitleUpdate)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProceed)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navEntry)) 8388608 else 4194304)
            }
            // When bit 0 of changed is set and the defaults are still valid, skipToGroupEnd runs
            // inside the defaults group, which endDefaults then closes.
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            // Keyed on title, so a new title restarts the load; the title effect below uses the
            // same key.
            Effects.launchedEffect(composerImpl, title, LoadOfferEffect(viewModel, null))
            // The exit action is rebuilt only when onExit changed or the slot is still empty, so
            // BackHandling receives the same instance across passes while onExit stays the same.
            val exitChanged = composerImpl.changed(onExit)
            var exitAction = composerImpl.rememberedValue()
            if (exitChanged || exitAction === RememberSlot.EMPTY) {
                exitAction = NavigateAction(onExit, 0)
                composerImpl.updateRememberedValue(exitAction)
            }
            BackHandling.handle(0, 1, composerImpl, exitAction as () -> Unit, false)
            // Called on every pass of this group with the MEDIA_OFFER id.
            ScreenTracker.track(ScreenIds.MEDIA_OFFER, null, composerImpl, 6, 2)
            Effects.launchedEffect(composerImpl, title, TitleEffect(viewModel, title, null))
            val state = viewModel.screenState()
            // The cast throws ClassCastException if the content holds anything other than an
            // OfferItem.
            val item = state.content.value as OfferItem
            // Keyed on the events object, so the event effect restarts only when the state exposes
            // a different events value.
            Effects.launchedEffect(composerImpl, state.events, EventEffect(state, onExit, null))
            val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val shape = AppShapes.container
            // The body block captures every argument, the OfferItem and the dirty bits, so
            // ContentSheet.show receives all of them as one value.
            val body = ComposableBlocks.create(
                composerImpl,
                -1398513436,
                OfferBody(item, onTitleUpdate, onScan, onBack, dirty, viewModel, navEntry, onExit, state, onProceed)
            )
            // The sheet gets state.content itself rather than the cast item, together with the
            // container shape from AppShapes.
            ContentSheet.show(fillSize, state.content, null, shape, 0L, 0L, 0.0f, 0.0f, body, composerImpl, 805309510, 500)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = OfferContentRestart(title, viewModel, onExit, onScan, onBack, onTitleUpdate, onProceed, navEntry, changed)
            }
        }

        /**
         * Draws the shipping cost column only when priceInfo is false; when priceInfo is true, it
         * emits nothing but the restart group. When shippingCost is true and the amount equals
         * 0.01, a covered-by-you label and its small print come first, then the cost label and the
         * price text.
         */
        @JvmStatic
        fun showPriceInfo(
            modifier: UiModifier,
            offerPrice: Price,
            priceInfo: Boolean,
            shippingCost: Boolean,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(480343972)
            if (!priceInfo) {
                // The background colour comes from the current ColorPalettes.LOCAL and is drawn
                // with Rectangles.SHAPE.
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    modifier.then(androidx.compose.foundation.layout.d_2.a),
                    (composerImpl.consume(ColorPalettes.LOCAL) as ColorPalette).background,
                    Rectangles.SHAPE
                )
                val horizontal = Dimens.horizontal
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(backgroundModifier, horizontal)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val measurePolicy = ColumnPolicies.create(Arrangements.TOP, centerHorizontally, composerImpl, 48)
                // Emits the column node and applies its policy, locals, key hash and modifier.
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val materialized = Modifiers.materialize(composerImpl, paddedModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                // While inserting, a fresh node is created from the constructor; otherwise the
                // node already at this position is reused and only updated below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.update(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The next call runs only when inserting or when the remembered value differs from
                // compoundKeyHash, so an unchanged node skips it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                // The conditional texts are bracketed in a replace group of their own, closed by
                // end(false) below, before the always-present cost texts.
                composerImpl.startReplaceGroup(-1466387330)
                if (shippingCost) {
                    // BigDecimal.equals also compares scale. The threshold is 0.01 with scale 2,
                    // so an amount of 0.01 matches while 0.010 or 0.0100 does not.
                    val threshold = BigDecimal(0.01.toString())
                    if (offerPrice.amount == threshold) {
                        val coveredText = StringResources.get(composerImpl, R.string.payment_shipping_cost_covered_by_you)
                        val typography = TypeScales.LOCAL
                        Texts.text(
                            coveredText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            Style.copyOf((composerImpl.consume(typography) as TypeScale).label, 0L, 0L, FontWeights.emphasized, null, 0L, 0L, null, null, 16777211),
                            composerImpl, 0, 0, 65534
                        )
                        Texts.text(
                            StringResources.get(composerImpl, R.string.payment_shipping_cost_covered_by_you_small_print),
                            androidx.compose.foundation.layout.a_2.q(ModifierRoot.INSTANCE, 0.0f, Dimens.smallGap, 0.0f, horizontal, 5),
                            0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composerImpl.consume(typography) as TypeScale).smallPrint, composerImpl, 48, 0, 65532
                        )
                    }
                }
                composerImpl.end(false)
                val costLabel = StringResources.get(composerImpl, R.string.payment_shipping_cost)
                val typography = TypeScales.LOCAL
                Texts.text(
                    costLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(typography) as TypeScale).label, composerImpl, 0, 0, 65534
                )
                // The price is shown through offerPrice.toString(), so its formatting depends on
                // Price.
                Texts.text(
                    offerPrice.toString(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(typography) as TypeScale).highlight, composerImpl, 0, 0, 65534
                )
                // Closes the column node opened by startReusableNode above.
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = PriceInfoRestart(modifier, offerPrice, priceInfo, shippingCost, changed, 2)
            }
        }

        /**
         * Stacks the offer title, a remote image loaded from imageUrl and the description in the
         * secondary text colour, each modifier built from the caller's modifier. There is no skip
         * check, so every pass of this group draws all three again.
         */
        @JvmStatic
        fun showStatusItem(modifier: UiModifier, offerUi: OfferItem, composer: ComposeContext, changed: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(1163810774)
            val title = offerUi.title
            val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
            val titleModifier = modifier.then(fillWidth)
            val typography = TypeScales.LOCAL
            val titleStyle = Style.copyOf(
                (composerImpl.consume(typography) as TypeScale).heading,
                0L, 0L, FontWeights.emphasized, null, 0L, 0L, null, null, 16777211
            )
            Texts.text(title, titleModifier, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 2, false, 3, 0, null, titleStyle, composerImpl, 0, 3120, 54780)
            val imageModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.j(modifier, 128.0f),
                0.0f,
                Dimens.horizontal,
                1
            )
            RemoteImage.show(offerUi.imageUrl, null, imageModifier, null, composerImpl, 48, 8)
            val descriptionModifier = modifier.then(fillWidth)
            val textColor = Palette.textSecondary
            val alignment = TextAlignment(3)
            val bodyStyle = (composerImpl.consume(typography) as TypeScale).body
            Texts.text(offerUi.description, descriptionModifier, textColor, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 384, 0, 65016)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = StatusItemRestart(modifier, offerUi, changed, 18)
            }
        }

        /**
         * Reports the no-sale header through onTitleUpdate, then draws a full-size box. The box
         * holds a scrollable column with the status item, a highlighted order status label and the
         * no-sale help link, and, after that column closes, a bottom bar aligned to BOTTOM_CENTER
         * that receives onHomeClick.
         */
        @JvmStatic
        fun showNoSaleContent(
            viewModel: MediaOfferViewModel,
            navEntry: NavEntry,
            onTitleUpdate: (String) -> Unit,
            onHomeClick: Navigator,
            offerUi: OfferItem,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(1063807874)
            val modifier = ModifierRoot.INSTANCE
            // This runs on every pass of the group, not inside an effect, so onTitleUpdate has to
            // tolerate repeated calls with the same string.
            onTitleUpdate(StringResources.get(composerImpl, R.string.no_sale_header))
            val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val boxPolicy = BoxPolicies.create(Alignments.TOP_START, false)
            // Emits the outer box node.
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val boxModifier = Modifiers.materialize(composerImpl, fillSize)
            val factory = NodeSetters.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.update(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_LOCALS
            Effects.update(composerImpl, locals, setLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.update(composerImpl, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val horizontal = Dimens.horizontal
            val columnModifier = Scrolling.scroll(
                androidx.compose.foundation.layout.a_2.q(fillSize, 0.0f, horizontal, 0.0f, 82.0f, 5),
                Scrolling.remember(composerImpl)
            )
            val centerHorizontally = Alignments.CENTER_HORIZONTALLY
            val columnPolicy = ColumnPolicies.create(Arrangements.TOP, centerHorizontally, composerImpl, 48)
            // Emits the scrollable column node inside the box.
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentLocals()
            val columnMaterialized = Modifiers.materialize(composerImpl, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Effects.update(composerImpl, columnPolicy, setMeasurePolicy)
            Effects.update(composerImpl, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            Effects.update(composerImpl, columnMaterialized, setModifier)
            showStatusItem(androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 0.0f, 2), offerUi, composerImpl, 70)
            val statusModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.n(modifier, horizontal, Dimens.vertical),
                    Palette.highlightBackground,
                    ShapeFactory.rounded(4)
                ),
                horizontal
            )
            val statusText = StringResources.get(composerImpl, R.string.order_status)
            val statusStyle = Style.copyOf(
                (composerImpl.consume(TypeScales.LOCAL) as TypeScale).label,
                0L, 0L, FontWeights.emphasized, null, 0L, 0L, null, null, 16777211
            )
            Texts.text(statusText, statusModifier, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, statusStyle, composerImpl, 0, 0, 65020)
            OfferComponents.helpLink(
                androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 0.0f, 2),
                StringResources.get(composerImpl, R.string.no_sale_info),
                "help-no-sale", composerImpl, 390
            )
            // Closes the scrollable column before the bottom bar, so the bar is a sibling of the
            // column inside the box and does not take the column's scroll modifier.
            composerImpl.end(true)
            OfferComponents.bottomBar(
                (changed shr 9) and 0x70,
                0,
                composerImpl,
                boxScope.a(modifier, Alignments.BOTTOM_CENTER).then(androidx.compose.foundation.layout.d_2.a),
                onHomeClick
            )
            // Closes the outer box node.
            composerImpl.end(true)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = NoSaleRestart(modifier, viewModel, navEntry, onTitleUpdate, onHomeClick, offerUi, changed)
            }
        }

        /**
         * Lays out an outer column. It holds a scrollable inner column weighted 1.0 (status item,
         * price info, price section, help section), followed by the primary button, whose enabled
         * flag comes from screenState.buttonState. The header is reported through onTitleUpdate on
         * every pass, and the price is read from the collected priceState.
         */
        @JvmStatic
        fun showOfferDetails(
            viewModel: MediaOfferViewModel,
            screenState: OfferScreenState,
            offerUi: OfferItem,
            onTitleUpdate: (String) -> Unit,
            onBack: Navigator,
            onNext: Navigator,
            navEntry: NavEntry,
            priceInfo: Boolean,
            composer: ComposeContext,
            changed: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1504451487)
            val modifier = ModifierRoot.INSTANCE
            onTitleUpdate(StringResources.get(composerImpl, R.string.no_sale_header))
            val priceState = Effects.collectAsState(viewModel.priceState, composerImpl)
            val top = Arrangements.TOP
            val outerPolicy = ColumnPolicies.create(top, Alignments.START, composerImpl, 0)
            // Emits the outer column node.
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val outerModifier = Modifiers.materialize(composerImpl, modifier)
            val factory = NodeSetters.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.update(composerImpl, outerPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_LOCALS
            Effects.update(composerImpl, locals, setLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.update(composerImpl, outerModifier, setModifier)
            val scrollModifier = Scrolling.scroll(ColumnWeights.weight(modifier, 1.0f), Scrolling.remember(composerImpl))
            val horizontal = Dimens.horizontal
            val innerModifier = androidx.compose.foundation.layout.a_2.q(scrollModifier, 0.0f, horizontal, 0.0f, 0.0f, 13)
            val innerPolicy = ColumnPolicies.create(top, Alignments.CENTER_HORIZONTALLY, composerImpl, 48)
            // Emits the scrollable inner column node.
            val innerKeyHash = composerImpl.compoundKeyHash
            val innerLocals = composerImpl.currentLocals()
            val innerMaterialized = Modifiers.materialize(composerImpl, innerModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Effects.update(composerImpl, innerPolicy, setMeasurePolicy)
            Effects.update(composerImpl, innerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2.r(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            Effects.update(composerImpl, innerMaterialized, setModifier)
            // The status item gets this modifier as is; the price info gets it with a further
            // dimension applied.
            val itemModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 0.0f, 2)
            showStatusItem(itemModifier, offerUi, composerImpl, 70)
            // The flags move the caller's bits at 0xe000000 down to 0x380 and add 0x46; for
            // example, changed = 0x8000000 gives 0x200 or 0x46 = 0x246.
            showPriceInfo(
                androidx.compose.foundation.layout.a_2.o(itemModifier, 0.0f, horizontal, 1),
                offerUi.price,
                priceInfo,
                screenState.shippingCovered,
                composerImpl,
                ((changed shr 18) and 0x380) or 0x46
            )
            val price = (priceState.value as PriceState).price()
            // nextAction is built afresh on every pass, while the back action is remembered and
            // rebuilt only when onBack changed or the slot is empty.
            val nextAction = ModelAction(viewModel, 6, onNext)
            val backChanged = composerImpl.changed(onBack)
            var backAction = composerImpl.rememberedValue()
            if (backChanged || backAction === RememberSlot.EMPTY) {
                backAction = NavigateAction(onBack, 1)
                composerImpl.updateRememberedValue(backAction)
            }
            // (changed shr 12) and 0xe000 takes the same source bits at 0xe000000 as the price
            // info flags, this time placing them at 0xe000.
            OfferComponents.priceSection(null, price, nextAction, backAction as () -> Unit, priceInfo, composerImpl, ((changed shr 12) and 0xe000) or 0x40, 1)
            showHelpSection(composerImpl, 0)
            // Closes the inner column, so the primary button follows the scrolling area inside the
            // outer column.
            composerImpl.end(true)
            val buttonState = screenState.buttonState
            OfferComponents.primaryButton(2131886486, 0, composerImpl, ModelAction(viewModel, 7, offerUi), buttonState.enabled)
            // Closes the outer column node.
            composerImpl.end(true)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = OfferDetailsRestart(modifier, viewModel, screenState, offerUi, onTitleUpdate, onBack, onNext, navEntry, priceInfo, changed)
            }
        }

        /**
         * Reports the payment information header, then shows payment info, a weighted spacer and
         * the payment actions in one column. onNext is not checked for changes, so only
         * onTitleUpdate and onBack affect whether the group skips.
         */
        @JvmStatic
        fun showTitledSection(
            modifier: UiModifier,
            onTitleUpdate: (String) -> Unit,
            onBack: Navigator,
            onNext: Navigator,
            composer: ComposeContext,
            changed: Int
        ) {
            var currentModifier: UiModifier = modifier
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-2099996877)
            // Or-ing 6 fills the modifier slot, so the composer is never asked whether modifier
            // changed.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onTitleUpdate)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBack)) 256 else 128)
            }
            // The group skips only when bits 1, 4 and 7 are set and bits 0, 3, 6 and 9 are clear.
            // For example, changed = 0 with both callbacks unchanged gives dirty = 6 or 16 or 128
            // = 150, and 150 and 0x2db = 146, so it skips; a new onBack gives 256 instead, the
            // result is 18, and the group recomposes.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // On a pass that is not skipped, the modifier is replaced by
                // ModifierRoot.INSTANCE, and that is what the restart stores; a skipped pass
                // stores the caller's modifier.
                currentModifier = ModifierRoot.INSTANCE
                onTitleUpdate(StringResources.get(composerImpl, R.string.payment_information_header))
                val measurePolicy = ColumnPolicies.create(Arrangements.TOP, Alignments.START, composerImpl, 0)
                // Emits the column node.
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val materialized = Modifiers.materialize(composerImpl, currentModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.update(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                OfferComponents.paymentInfo(composerImpl, 0)
                Spacers.spacer(composerImpl, ColumnWeights.weight(currentModifier, 1.0f))
                // Both flag fields take onBack's bits at 0x380: shifted by 3 to 0x70 and by 6 to
                // 0xe, matching onBack passed as both arguments. For example, dirty holding 256
                // gives 0x20 or 0x4 = 0x24.
                OfferComponents.paymentActions(onBack, onBack, composerImpl, ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0xe))
                composerImpl.end(true)
            }
            val restartModifier = currentModifier
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TitledSectionRestart(restartModifier, onTitleUpdate, onBack, onNext, changed, 16)
            }
        }
    }
}
