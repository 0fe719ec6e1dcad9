/*
 * Renders a step-by-step layout with the low-level Compose composer API, through a function-object
 * call that takes the composer and the change flags. With kind 0 it emits one outer column that
 * holds a title row, four step rows whose texts come from the Infobox, dashed connector lines
 * drawn by CanvasDrawer under badges 2 and 3, a note row inside step 2, and a final button that
 * calls onAction with a label taken from stringResId. Each node follows the same sequence: read
 * the key hash and local map, materialize the modifier, startReusableNode, create or reuse the
 * node, apply four setters, emit the children, then end(true), so every open and its end must stay
 * nested in matching order. The palette and state lambdas reach the screen only through a
 * remembered CaptureLambda that is given to the step 1 text.
 */
package app.compose

import android.graphics.DashPathEffect
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.R
import app.models.Infobox
import app.theme.Dimens
import app.theme.ShapeDefaults
import app.ui2.CaptureLambda
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import app.checkout.shipping.ButtonComposables
import components.DrawingCanvas
import app.checkout.shipping.LabelledButtonsKt
import components.ScrollModifiers
import components.StepBadge
import composables.ComposableLambda2
import graphics.Color
import graphics.PathEffectWrapper
import androidx.compose.material3.ColorScheme
import app.navigation.ColorSchemeLocal
import material.GraphicsSurface
import androidx.compose.material3.Icon
import app.navigation.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import measure.BoxMeasurePolicy
import measure.HorizontalArrangement
import measure.IntrinsicSize
import node.ComposeUiNode
import resources.ColorResources
import app.auth.password.IconPainterHolder
import app.auth.password.StringResources
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import runtime.ComposerUtils
import androidx.compose.ui.Alignment
import ui.ComposedModifierKt
import ui.ModifierCompanion

/**
 * Composable content with two modes. Kind 0 builds the step-by-step settings column. Any other
 * kind wraps a kind-0 instance in a surface card.
 */
class SettingsScreen(
    private val stringResId: Int,
    private val flags: Int,
    private val onAction: () -> Unit,
    private val infobox: Infobox,
    private val palette: () -> Unit,
    private val state: (Any?) -> Unit,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * The first argument must be a Composer and the second a Number of change flags. Any other
     * types fail at the casts.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Kind 0 renders the content directly. Every other value, negatives included, takes the
        // else branch, which builds this class again with kind 0 as the card's content.
        when (kind) {
            // The card branch also renders this branch, so a change here shows both in the
            // standalone layout and inside the card.
            0 -> {
                // The cast runs before the skip check, so a composerArg that is not a Composer
                // fails even on a call that would otherwise be skipped.
                val composer = composerArg as Composer
                // Recomposition is skipped only when the change flags masked with 11 equal 2 and
                // the composer reports that skipping is allowed.
                if (((changedArg as Number).toInt() and 11) == 2 && (composer as ComposerImpl).skipping()) {
                    // For example, flags 6 give 6 and 11 = 2 and may skip, while flags 3 give 3
                    // and 11 = 3 and go straight to the rendering branch. On this path no field is
                    // read, so the previous layout stays in place until a pass that does not skip.
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion
                    // contentPadding is read once and reused by the outer column, the title icon,
                    // every badge modifier, the note icon and the step 3 row, so changing it moves
                    // all of them together.
                    val contentPadding = Dimens.contentPadding
                    // The result is later materialized as the outer column's modifier, so the
                    // scrolling applies to the whole column and to every row nested inside it.
                    val scrollModifier = ScrollModifiers.verticalScroll(
                        a_2.m(modifierCompanion, contentPadding),
                        ScrollModifiers.rememberScroll(composer)
                    )
                    // The same column arrangement and alignment pair is reused for the outer
                    // column, both badge columns and the step 2 text column.
                    val columnArrangement = Arrangement.columnArrangement
                    val columnAlignment = Alignment.columnAlignment
                    // Outer scrollable column
                    val columnPolicy = BoxMeasurePolicy.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                    // The ComposerImpl cast in the skip check runs only when the masked flags
                    // equal 2, so with other flags this is the first place where a Composer that
                    // is not a ComposerImpl fails.
                    val composerImpl = composer as ComposerImpl
                    // Both values are read before the node is opened, so they match the current
                    // position in the composition. Each nested node reads its own fresh pair for
                    // the same reason.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    // The modifier is resolved against this composer before the node exists. After
                    // the policy, the local map and the key hash have been applied, it is stored
                    // on the node with the setModifier setter.
                    val columnModifier = ComposedModifierKt.materialize(composerImpl, scrollModifier)
                    // One node factory serves every layout node that this branch creates.
                    val nodeFactory = ComposeUiNode.nodeFactory
                    // Every startReusableNode must be closed by a matching end(true). If one is
                    // missing or extra, the composer's group structure goes out of sync.
                    composerImpl.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The four setters fetched here are reused by every nested node below, and
                    // each node applies them in the same order: measure policy, local map, key
                    // hash, modifier.
                    val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                    ComposerUtils.set(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.setCompositionLocalMap
                    ComposerUtils.set(composerImpl, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.setCompositeKeyHash
                    // The key hash is rewritten only on insert or when it differs from the
                    // remembered value, which avoids redundant updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.setModifier
                    ComposerUtils.set(composerImpl, columnModifier, setModifier)

                    // Title row
                    val fillMaxWidth = d_2.a
                    // This row arrangement and alignment pair is shared by the title row, the four
                    // step rows and the note row.
                    val rowArrangement = Arrangement.rowArrangement
                    val rowAlignment = Alignment.rowAlignment
                    val titleRowPolicy = HorizontalArrangement.measurePolicy(rowArrangement, rowAlignment, composerImpl, 0)
                    val keyHash2 = composerImpl.compoundKeyHash
                    val localMap2 = composerImpl.currentCompositionLocalMap()
                    // The fillMaxWidth value is the base modifier for the title, step 1 and step 4
                    // rows. It is extended with a_2.g for steps 2 and 3 and with d_2.o for the
                    // button.
                    val titleRowModifier = ComposedModifierKt.materialize(composerImpl, fillMaxWidth)
                    // The title row opens inside the outer column and stays open until the end
                    // call after the title text.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, titleRowPolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap2, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                        R5_2.r(keyHash2, composerImpl, keyHash2, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, titleRowModifier, setModifier)
                    val iconPadding = a_2.q(modifierCompanion, 0.0f, contentPadding, contentPadding, 0.0f, 9)
                    Icon.render(
                        IconPainterHolder.painter(R.drawable.ic_refresh, 0, composerImpl),
                        null,
                        iconPadding,
                        Color.defaultTint,
                        composerImpl,
                        3128,
                        0
                    )
                    // Reading the field once into a local means that every step row below draws
                    // from the same Infobox instance during this pass.
                    val infobox = this.infobox
                    // The title passes 24.0f where every other styledText call here passes 0.0f,
                    // so it is the only text given a nonzero value in that position.
                    ButtonComposables.styledText(
                        infobox.title,
                        null,
                        24.0f,
                        null,
                        composerImpl,
                        384,
                        10
                    )
                    // Closes the title row.
                    composerImpl.end(true)

                    // Step 1 row
                    val stepOnePolicy = HorizontalArrangement.measurePolicy(rowArrangement, rowAlignment, composerImpl, 0)
                    val keyHash3 = composerImpl.compoundKeyHash
                    val localMap3 = composerImpl.currentCompositionLocalMap()
                    val stepOneModifier = ComposedModifierKt.materialize(composerImpl, fillMaxWidth)
                    // The step 1 row opens as the second child of the outer column, after the
                    // title row has been closed.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, stepOnePolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap3, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                        R5_2.r(keyHash3, composerImpl, keyHash3, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, stepOneModifier, setModifier)
                    // Each step row passes its own step number, 1 to 4, as the first argument,
                    // together with the same 54 and the same a_2.q modifier built with
                    // contentPadding.
                    StepBadge.badge(
                        1,
                        54,
                        composerImpl,
                        a_2.q(modifierCompanion, 0.0f, 0.0f, contentPadding, 0.0f, 11)
                    )
                    // The remembered lambda is rebuilt when either palette or state has changed,
                    // or when nothing has been remembered yet. Otherwise the cached instance is
                    // reused.
                    val function31 = palette
                    val g = composerImpl.changed(function31)
                    val function32 = state
                    // The infix or evaluates both changed calls even when the first one is already
                    // true. Both lambdas are therefore checked on every pass, and the composer's
                    // slot order stays the same from pass to pass.
                    val a = g or composerImpl.changed(function32)
                    // The remembered value is read only after both changed calls, so it belongs to
                    // the slot that follows them.
                    var j9 = composerImpl.rememberedValue()
                    if (a || j9 == ComposerCompanion.Empty) {
                        j9 = CaptureLambda(function31, function32)
                        composerImpl.updateRememberedValue(j9)
                    }
                    // Step 1 is the only text whose fourth argument is non-null; every other
                    // styledText call here passes null in that position.
                    @Suppress("UNCHECKED_CAST")
                    ButtonComposables.styledText(
                        infobox.stepOne,
                        null,
                        0.0f,
                        j9 as (Any?) -> Unit,
                        composerImpl,
                        0,
                        6
                    )
                    // Closes the step 1 row.
                    composerImpl.end(true)

                    // Step 2 row
                    val modifier8 = IntrinsicSize.Min
                    // The step 2 row receives extra sizing on top of full width, so the
                    // connector's fill height can follow the text column.
                    val modifier7 = a_2.g(fillMaxWidth)
                    // The step 2 row is the only row that nests two columns, a badge column and a
                    // text column, and the note row sits inside the second one.
                    val stepTwoPolicy = HorizontalArrangement.measurePolicy(rowArrangement, rowAlignment, composerImpl, 0)
                    val keyHash4 = composerImpl.compoundKeyHash
                    val localMap4 = composerImpl.currentCompositionLocalMap()
                    val stepTwoModifier = ComposedModifierKt.materialize(composerImpl, modifier7)
                    // This node stays open across both inner columns and is closed by the last of
                    // the three end calls after the note text.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, stepTwoPolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap4, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash4) {
                        R5_2.r(keyHash4, composerImpl, keyHash4, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, stepTwoModifier, setModifier)
                    // This inner column stacks badge 2 above the dashed connector line.
                    val badgeColumnPolicy = BoxMeasurePolicy.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                    val keyHash5 = composerImpl.compoundKeyHash
                    val localMap5 = composerImpl.currentCompositionLocalMap()
                    // The badge column materializes the bare companion, so the column node itself
                    // carries no added modifier elements.
                    val badgeColumnModifier = ComposedModifierKt.materialize(composerImpl, modifierCompanion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, badgeColumnPolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap5, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash5) {
                        R5_2.r(keyHash5, composerImpl, keyHash5, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, badgeColumnModifier, setModifier)
                    // Badge 2 is emitted inside the badge column, before the connector canvas.
                    StepBadge.badge(
                        2,
                        54,
                        composerImpl,
                        a_2.q(modifierCompanion, 0.0f, 0.0f, contentPadding, 0.0f, 11)
                    )
                    // Dashed vertical connector line
                    val dashIntervals = floatArrayOf(20.0f, 10.0f)
                    // The dash pattern is 20 px drawn and then 10 px gap, starting with no phase
                    // offset.
                    val dashEffect = PathEffectWrapper(DashPathEffect(dashIntervals, 0.0f))
                    // The color is resolved through the composer on each pass that is not skipped.
                    // The step 3 line uses the same resource id.
                    val lineColor = ColorResources.colorResource(composerImpl, 2131100414)
                    // smallPadding and mediumPadding are shared by both connector canvases, the
                    // note divider and the note text modifier.
                    val smallPadding = Dimens.smallPadding
                    val mediumPadding = Dimens.mediumPadding
                    // The same 4-unit value sets both the canvas width and the stroke width given
                    // to the drawer.
                    val lineWidth = 4f
                    // lineWidth goes into d_2.m for the canvas modifier and into CanvasDrawer, and
                    // d_2.c receives 1.0f. The last CanvasDrawer argument is 0 here and 1 for step
                    // 3.
                    DrawingCanvas.canvas(
                        d_2.c(
                            d_2.m(a_2.q(modifierCompanion, smallPadding, mediumPadding, 0.0f, 0.0f, 12), lineWidth),
                            1.0f
                        ),
                        CanvasDrawer(lineColor, lineWidth, dashEffect, 0),
                        composerImpl,
                        6
                    )
                    // Closes the badge column. The text column that follows is a sibling inside
                    // the step 2 row.
                    composerImpl.end(true)
                    // The text column opens as the second child of the step 2 row and holds both
                    // the step 2 text and the note row.
                    val textColumnPolicy = BoxMeasurePolicy.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                    val keyHash6 = composerImpl.compoundKeyHash
                    val localMap6 = composerImpl.currentCompositionLocalMap()
                    val textColumnModifier = ComposedModifierKt.materialize(composerImpl, modifierCompanion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, textColumnPolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap6, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash6) {
                        R5_2.r(keyHash6, composerImpl, keyHash6, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, textColumnModifier, setModifier)
                    // Inside the text column, the step 2 text is emitted before the note row.
                    ButtonComposables.styledText(infobox.stepTwo, null, 0.0f, null, composerImpl, 0, 14)
                    // Note box
                    val surface = (composerImpl.consume(ColorSchemeLocal.local) as ColorScheme).surface
                    val roundedCornerShape = ShapeDefaults.noteShape
                    // This a_2 comes from androidx.compose.foundation, not from the imported
                    // layout package. It receives the modifier companion, the surface color and
                    // the note shape.
                    val modifier17 = androidx.compose.foundation.a_2.b(modifierCompanion, surface, roundedCornerShape)
                    val notePolicy = HorizontalArrangement.measurePolicy(rowArrangement, rowAlignment, composerImpl, 0)
                    val keyHash7 = composerImpl.compoundKeyHash
                    val localMap7 = composerImpl.currentCompositionLocalMap()
                    val noteModifier = ComposedModifierKt.materialize(composerImpl, modifier17)
                    // The note row opens inside the text column and is the first of the three
                    // nodes closed by the end calls after the note text.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, notePolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap7, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash7) {
                        R5_2.r(keyHash7, composerImpl, keyHash7, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, noteModifier, setModifier)
                    // Unlike the title icon, this one passes 0L where the title passed
                    // Color.defaultTint, and its modifier chain starts from a new
                    // VerticalAlignElement instead of the companion.
                    Icon.render(
                        IconPainterHolder.painter(R.drawable.ic_expand, 0, composerImpl),
                        null,
                        a_2.q(VerticalAlignElement(), contentPadding, 0.0f, 0.0f, 0.0f, 14),
                        0L,
                        composerImpl,
                        56,
                        8
                    )
                    // The divider is emitted between the note icon and the note text, and its
                    // modifier uses mediumPadding and smallPadding.
                    MaterialTheme.divider(
                        a_2.n(modifierCompanion, mediumPadding, smallPadding),
                        0.0f,
                        0L,
                        composerImpl,
                        6
                    )
                    val padding16 = a_2.q(modifierCompanion, 0.0f, smallPadding, smallPadding, 0.0f, 9)
                    // The note text is the only styledText call here with a non-null second
                    // argument.
                    ButtonComposables.styledText(infobox.stepTwoNote, padding16, 0.0f, null, composerImpl, 0, 12)
                    // These three ends close the note row, the text column and the step 2 row, in
                    // that order.
                    composerImpl.end(true)
                    composerImpl.end(true)
                    composerImpl.end(true)

                    // Step 3 row
                    val padding17 = a_2.q(a_2.g(fillMaxWidth), 0.0f, contentPadding, 0.0f, 0.0f, 13)
                    // The step 3 row uses the same a_2.g extension of fillMaxWidth as step 2,
                    // followed by an a_2.q step that uses contentPadding.
                    val stepThreePolicy = HorizontalArrangement.measurePolicy(rowArrangement, rowAlignment, composerImpl, 0)
                    val keyHash8 = composerImpl.compoundKeyHash
                    val localMap8 = composerImpl.currentCompositionLocalMap()
                    val stepThreeModifier = ComposedModifierKt.materialize(composerImpl, padding17)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, stepThreePolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap8, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash8) {
                        R5_2.r(keyHash8, composerImpl, keyHash8, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, stepThreeModifier, setModifier)
                    val badgeColumnPolicy2 = BoxMeasurePolicy.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                    val keyHash9 = composerImpl.compoundKeyHash
                    val localMap9 = composerImpl.currentCompositionLocalMap()
                    val badgeColumnModifier2 = ComposedModifierKt.materialize(composerImpl, modifierCompanion)
                    // The step 3 badge column repeats the step 2 badge column pattern: badge
                    // first, then the dashed connector.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, badgeColumnPolicy2, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap9, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash9) {
                        R5_2.r(keyHash9, composerImpl, keyHash9, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, badgeColumnModifier2, setModifier)
                    StepBadge.badge(
                        3,
                        54,
                        composerImpl,
                        a_2.q(modifierCompanion, 0.0f, 0.0f, contentPadding, 0.0f, 11)
                    )
                    // A separate DashPathEffect with the same 20 and 10 intervals is built for
                    // this line instead of reusing the one from step 2.
                    val dashIntervals2 = floatArrayOf(20.0f, 10.0f)
                    val dashEffect2 = PathEffectWrapper(DashPathEffect(dashIntervals2, 0.0f))
                    val lineColor2 = ColorResources.colorResource(composerImpl, 2131100414)
                    // Same connector as step 2. The extra bottom padding ends the line before the
                    // next row.
                    DrawingCanvas.canvas(
                        d_2.c(
                            d_2.m(a_2.q(modifierCompanion, smallPadding, mediumPadding, 0.0f, contentPadding, 4), lineWidth),
                            1.0f
                        ),
                        CanvasDrawer(lineColor2, lineWidth, dashEffect2, 1),
                        composerImpl,
                        6
                    )
                    // Closes the step 3 badge column.
                    composerImpl.end(true)
                    // The text is emitted after the badge column has been closed, so it is a
                    // sibling of that column inside the step 3 row.
                    ButtonComposables.styledText(infobox.stepThree, null, 0.0f, null, composerImpl, 0, 14)
                    // Closes the step 3 row.
                    composerImpl.end(true)

                    // Step 4 row
                    val stepFourPolicy = HorizontalArrangement.measurePolicy(rowArrangement, rowAlignment, composerImpl, 0)
                    val keyHash10 = composerImpl.compoundKeyHash
                    val localMap10 = composerImpl.currentCompositionLocalMap()
                    val stepFourModifier = ComposedModifierKt.materialize(composerImpl, fillMaxWidth)
                    // The step 4 row is the last step row and, unlike steps 2 and 3, has no inner
                    // column and no connector line.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, stepFourPolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, localMap10, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash10) {
                        R5_2.r(keyHash10, composerImpl, keyHash10, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, stepFourModifier, setModifier)
                    // The badge goes straight into the row, with the step text emitted right after
                    // it.
                    StepBadge.badge(
                        4,
                        54,
                        composerImpl,
                        a_2.q(modifierCompanion, 0.0f, 0.0f, contentPadding, 0.0f, 11)
                    )
                    ButtonComposables.styledText(infobox.stepFour, null, 0.0f, null, composerImpl, 0, 14)
                    // Closes the step 4 row.
                    composerImpl.end(true)

                    // The button built with this modifier is the last child of the outer column.
                    // Its change flags are ((flags shr 3) and 14) or 48, so flags 16 give 2 and 14
                    // = 2, or 48 = 50, and flags 0 give 48.
                    val padding19 = a_2.q(
                        d_2.o(fillMaxWidth, 3),
                        0.0f,
                        Dimens.buttonTopPadding,
                        0.0f,
                        0.0f,
                        13
                    )
                    // Resolves the button label from stringResId during composition, so it updates
                    // when the configuration changes.
                    val str2 = StringResources.stringResource(composerImpl, stringResId)
                    // The change flags passed to the button come from the caller's flags, shifted
                    // right by 3, masked with 14 and combined with 48.
                    LabelledButtonsKt.labelledButton(
                        onAction,
                        padding19,
                        false,
                        false,
                        false,
                        false,
                        str2,
                        null,
                        null,
                        false,
                        0L,
                        null,
                        composerImpl,
                        ((flags shr 3) and 14) or 48,
                        0,
                        4028
                    )
                    // Closes the outer scrollable column opened at the top of this branch.
                    composerImpl.end(true)
                }
            }
            else -> {
                // The card branch applies the same cast and skip rule as kind 0, so the same flag
                // values decide whether a pass is skipped.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 11) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The card fills the width and is padded on all sides.
                    val padding2 = a_2.m(d_2.o(d_2.a, 3), Dimens.mediumPadding)
                    // Despite the variable name, the value is ShapeDefaults.cardShape, and it is
                    // passed as the surface's second argument.
                    val buttonColors = ShapeDefaults.cardShape
                    // These locals shadow the fields, and the nested SettingsScreen receives them
                    // together with the other fields unchanged.
                    val palette = this.palette
                    val state = this.state
                    // The content is a kind-0 SettingsScreen built from the same fields. It is
                    // remembered under a fixed key, so the same slot is reused across
                    // recompositions.
                    GraphicsSurface.surface(
                        padding2,
                        buttonColors,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambda2.remember(
                            composer,
                            -150365184,
                            SettingsScreen(stringResId, flags, onAction, infobox, palette, state, 0)
                        ),
                        composer,
                        12582966,
                        124
                    )
                }
            }
        }
        // Every path, skipped or not, returns Unit, so callers get no useful value from the
        // function-type result.
        return Unit
    }
}
