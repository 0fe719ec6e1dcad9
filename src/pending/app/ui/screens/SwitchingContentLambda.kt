/*
 * Packs five separate composable bodies into one Function2 object, where each constructor fills
 * the six untyped slots and fixes variant, and invoke(composer, changed) casts the slots back for
 * that variant and emits its UI. Variant 0 forwards to SelectableContent. Variant 1 builds a
 * column with a title, two toggle rows and a button, plus a footer link, inside a ConstraintScope.
 * Variant 2 builds a screen with optional bank and PayPal payment options above an elevated save
 * area. Variant 3 renders one entry of an animated content switch, and variant 4 shows a category
 * list or a loading indicator. Because the slots carry no types, the casts in invoke must follow
 * the exact slot order each constructor used, and a mismatch only shows up as a ClassCastException
 * during composition.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import app.bankaccount.BankAccount
import app.bankaccount.PaymentMethod
import app.bankaccount.PaymentMethodSelectAction
import app.bankaccount.SaveButtonContent
import app.bankaccount.details.PaymentMethodDetails
import app.constraint.ConstraintScope
import app.constraint.VisibleStateCheck
import app.dispose.ShouldDisposeCheck
import app.measure.ContentMeasureBlock
import app.models.CategoryHeader
import app.models.CustomerPaypalAccount
import app.navigation.CategoryNavigator
import app.navigation2.ScreenRouter
import app.newsletter.LinkClickAction
import app.newsletter.NewsletterConstraints
import app.payment.PaymentMethodOption
import app.resources.formattedStringResource
import app.resources.stringResource
import app.state.ToggleStateAction
import app.theme.ColorPalette
import app.theme.Dimens
import app.ui.common.CategoryListContent
import app.ui.common.LoadingIndicator
import app.ui.common.PrimaryButton
import app.ui.common.applyScreenState
import app.ui.common.listOfItem
import app.ui.common.rememberScreenState
import app.ui.components.AnimatedContentItem
import app.ui.components.AppText
import app.ui.components.AppTypography
import app.ui.components.ElevatedSurface
import app.ui.components.LocalAppTypography
import app.ui.components.Toggle
import app.ui.layout.insetsPadding
import app.ui.state.ScreenConfig
import app.ui3.Hyperlink
import app.ui3.LinkHandler
import app.ui3.LinkText
import app.ui3.ResultStatus
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import fashion.categories.ui.Category
import fashion.categories.ui.CategoryListMode
import fashion.categories.ui.FashionCategoryUiState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Several composable lambda bodies grouped in one class; [variant] selects which one runs,
 * and the meaning of the captured values depends on it.
 */
class SwitchingContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Assigned once by each constructor and read only by invoke to choose a branch. Variants 0 to
     * 3 have their own branches, and any other value, in practice 4, falls into the category
     * branch.
     */
    val variant: Int
    /**
     * Positional slots whose types depend on variant. For example, first is a
     * SelectableContentState in 0, a ConstraintScope in 1, a ResultStatus in 2, a Transition in 3
     * and a ScreenConfig in 4. Every constructor assigns all six slots.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        state: SelectableContentState,
        modifier: Modifier,
        selected: Set<*>,
        onSelect: Function1<*, *>,
        itemContent: Function3<*, *, *, *>,
        content: ComposableLambda,
        changed: Int,
    ) : super(2) {
        // Slots follow argument order here, which is also the order in which invoke passes them to
        // SelectableContent.
        variant = 0
        first = state
        second = modifier
        third = selected
        fourth = onSelect
        fifth = itemContent
        sixth = content
    }

    /**
     * Variant 1 slots: the constraint scope, the two toggle states, the view model shared by the
     * button and the link action, then the link handler and coroutine scope used only by the
     * footer link.
     */
    constructor(
        layoutScope: ConstraintScope,
        callback: Function0<*>,
        firstToggle: MutableState<*>,
        secondToggle: MutableState<*>,
        model: NewsletterViewModel,
        linkHandler: LinkHandler,
        scope: CoroutineScope,
    ) : super(2) {
        variant = 1
        first = layoutScope
        second = firstToggle
        third = secondToggle
        fourth = model
        fifth = linkHandler
        sixth = scope
    }

    /**
     * transitionSpec goes into fourth and rootScope into third, the reverse of the argument order.
     * The variant 3 branch of invoke reads them from those same slots, so both places must change
     * together.
     */
    constructor(
        transition: Transition<*>,
        stateForContent: Any?,
        transitionSpec: Function1<*, *>,
        rootScope: AnimatedContentTransitionScopeImpl<*>,
        currentlyVisible: SnapshotStateList<*>,
        content: ComposableLambda,
    ) : super(2) {
        variant = 3
        first = transition
        second = stateForContent
        fourth = transitionSpec
        third = rootScope
        fifth = currentlyVisible
        sixth = content
    }

    constructor(
        bankAccount: ResultStatus<*>,
        payPalAccount: ResultStatus<*>,
        selection: ResultStatus<*>,
        model: UpdateBankAccountViewModel,
        integer: Int?,
        state: MutableState<*>,
    ) : super(2) {
        // Variant 2 slots: the bank and PayPal results, the selected-method result and the view
        // model. The last two slots are handed unchanged to SaveButtonContent.
        variant = 2
        first = bankAccount
        second = payPalAccount
        third = selection
        fourth = model
        fifth = integer
        sixth = state
    }

    constructor(
        config: ScreenConfig,
        model: FashionCategoryViewModel,
        navigator: CategoryNavigator,
        router: ScreenRouter,
        onCategoryClick: Function1<*, *>,
        secondRouter: ScreenRouter,
        changed: Int,
    ) : super(2) {
        // router is stored in fifth and onCategoryClick in fourth. The category branch passes
        // fifth as the first router and fourth as the click callback, so this swap is matched
        // there.
        variant = 4
        first = config
        second = model
        third = navigator
        fifth = router
        fourth = onCategoryClick
        sixth = secondRouter
    }

    /**
     * p0 is the Composer in every branch, and p1 is read as the changed-flag Int by every branch
     * except 0. The result is always Unit, and all real output is UI emitted through the composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p0 as Composer
                // This branch ignores p1 and passes fixed flags through updateChangedFlags, so it
                // never short-circuits on its own and always calls SelectableContent.
                val flags = updateChangedFlags(224257)
                val content = sixth as ComposableLambda
                val selected = third as Set<*>
                val onSelect = fourth as Function1<*, *>
                SelectableContent(
                    first as SelectableContentState,
                    second as Modifier,
                    selected,
                    onSelect,
                    fifth as Function3<*, *, *, *>,
                    content,
                    composer,
                    flags,
                )
                Unit
            }
            1 -> {
                val composer = p0 as Composer
                // This is the usual Compose skip test: when the changed bits under mask 0xb equal
                // 2 and the composer reports skipping, the whole group is skipped and nothing
                // below runs.
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val layoutScope = first as ConstraintScope
                    layoutScope.reset()
                    // Both refs come from the same refs scope created after the reset. contentRef
                    // places the column and footerRef places the link text, each through its own
                    // NewsletterConstraints entry.
                    val refsScope = layoutScope.createRefs().scope as ConstraintScope
                    val contentRef = refsScope.createRef()
                    val footerRef = refsScope.createRef()
                    val modifier = Modifier
                    val horizontalPadding = Dimens.contentPadding
                    val paddedModifier = modifier.padding(horizontal = horizontalPadding)
                    val verticalSpacing = Dimens.itemSpacing
                    val contentModifier = ConstraintScope.constrainAs(
                        paddedModifier.padding(top = verticalSpacing),
                        contentRef,
                        NewsletterConstraints.content,
                    )
                    // From here to the endNode after the button, a column node is emitted by hand.
                    // The code sets its measure policy, composition locals, key hash and modifier
                    // on a reusable UI node, then emits the children between startReusableNode and
                    // endNode.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(contentModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting, which is the
                    // first composition of this group. On recomposition, the existing node is
                    // reused through useNode.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setResolvedLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setResolvedLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is written to the node only on insertion or when it
                    // differs from the remembered one. This avoids a node update on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // The title gets contentPadding above it and itemSpacing below it.
                    val titleModifier = modifier.padding(top = horizontalPadding, bottom = verticalSpacing)
                    val title = stringResource(composer, 2131886915)
                    val typographyLocal = LocalAppTypography
                    AppText(
                        title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as AppTypography).subtitle, composer, 48, 0, 65532,
                    )
                    val fillWidth = Modifier.fillMaxWidth()
                    val firstToggle = second as MutableState<Boolean>
                    val firstChanged = composer.changed(firstToggle)
                    var firstToggleAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // This remember is keyed by hand. A new ToggleStateAction is built only when
                    // the state object changes identity or nothing is stored yet (Composer.Empty),
                    // so the click handler instance stays the same across recompositions.
                    if (firstChanged || firstToggleAction === empty) {
                        firstToggleAction = ToggleStateAction(firstToggle, 4)
                        composer.updateRememberedValue(firstToggleAction)
                    }
                    // The whole row, padded vertically by itemSpacing, is the click target, so
                    // tapping either the label or the indicator runs the same action.
                    val firstRowModifier = fillWidth
                        .clickable(onClick = firstToggleAction as () -> Unit)
                        .padding(vertical = verticalSpacing)
                    val centerVertically = Alignment.CenterVertically
                    val rowArrangement = Arrangement.Start
                    val firstRowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    val firstRowKeyHash = composer.compoundKeyHash
                    val firstRowLocals = composer.currentCompositionLocalMap
                    val firstRowMaterialized = composer.materializeModifier(firstRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(firstRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(firstRowLocals, setResolvedLocals)
                    if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
                        composer.updateRememberedValue(firstRowKeyHash)
                        composer.apply(firstRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(firstRowMaterialized, setModifier)
                    val rowScope = RowScopeInstance
                    val firstState: State<Boolean> = firstToggle
                    // weight(1f) lets the label take all width the toggle does not need, which
                    // pushes the toggle to the row's end.
                    val firstLabelModifier = with(rowScope) { modifier.weight(1.0f) }
                    AppText(
                        stringResource(composer, 2131886914), firstLabelModifier, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, (composer.consume(typographyLocal) as AppTypography).body, composer,
                        0, 0, 65532,
                    )
                    val firstIndicatorModifier = modifier.padding(start = horizontalPadding)
                    // The state's value is read during composition, so a change to this
                    // MutableState recomposes the branch and updates the indicator.
                    Toggle(firstState.value, null, firstIndicatorModifier, false, null, composer, 432)
                    // Closes the first row node. The second row below repeats the same node
                    // sequence with its own state and remembered action.
                    composer.endNode()
                    val secondToggle = third as MutableState<Boolean>
                    val secondChanged = composer.changed(secondToggle)
                    var secondToggleAction = composer.rememberedValue()
                    // This is keyed on the second state object in the same way as the first row,
                    // with its own remembered slot.
                    if (secondChanged || secondToggleAction === empty) {
                        secondToggleAction = ToggleStateAction(secondToggle, 5)
                        composer.updateRememberedValue(secondToggleAction)
                    }
                    val secondRowModifier = fillWidth
                        .clickable(onClick = secondToggleAction as () -> Unit)
                        .padding(vertical = verticalSpacing)
                    val secondRowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    val secondRowKeyHash = composer.compoundKeyHash
                    val secondRowLocals = composer.currentCompositionLocalMap
                    val secondRowMaterialized = composer.materializeModifier(secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(secondRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(secondRowLocals, setResolvedLocals)
                    if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
                        composer.updateRememberedValue(secondRowKeyHash)
                        composer.apply(secondRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(secondRowMaterialized, setModifier)
                    val secondLabelModifier = with(rowScope) { modifier.weight(1.0f) }
                    val secondLabel = stringResource(composer, 2131886913)
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).body
                    // The one-element argument array is allocated here but filled only after the
                    // link label string is read, just before the footer text is formatted.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val secondState: State<Boolean> = secondToggle
                    AppText(
                        secondLabel, secondLabelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65532,
                    )
                    val secondIndicatorModifier = modifier.padding(start = horizontalPadding)
                    Toggle(secondState.value, null, secondIndicatorModifier, false, null, composer, 432)
                    composer.endNode()
                    val buttonModifier = modifier.padding(top = horizontalPadding)
                    val buttonLabel = stringResource(composer, 2131886900)
                    val viewModel = fourth as NewsletterViewModel
                    // The button action captures the view model and both toggle states, so a click
                    // can read both current values together.
                    PrimaryButton(
                        ButtonClickAction(viewModel, firstState, secondState, 2), buttonModifier, false, false,
                        false, false, buttonLabel, null, null, false, 0L, null, composer, 48, 0, 4028,
                    )
                    // Closes the column node. The footer that follows is a sibling inside the
                    // constraint scope, positioned by footerRef rather than by the column.
                    composer.endNode()
                    val linkLabel = stringResource(composer, 2131886906)
                    // The same linkLabel string serves as the format argument of the footer
                    // sentence and as the text of the single Hyperlink passed to LinkText.
                    formatArgs[0] = linkLabel
                    val footerModifier = ConstraintScope.constrainAs(
                        modifier.padding(horizontalPadding),
                        footerRef,
                        NewsletterConstraints.footer,
                    )
                    // The link action captures the link handler, the coroutine scope and the view
                    // model from the fifth, sixth and fourth slots.
                    LinkText(
                        formattedStringResource(2131886905, formatArgs, composer),
                        footerModifier,
                        (composer.consume(typographyLocal) as AppTypography).body,
                        null,
                        0L,
                        null,
                        listOfItem(
                            Hyperlink(
                                linkLabel,
                                LinkClickAction(fifth as LinkHandler, sixth as CoroutineScope, viewModel),
                            )
                        ),
                        composer,
                        0,
                        56,
                    )
                }
                Unit
            }
            2 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The outer column fills the screen, gets insetsPadding, is wrapped by
                    // applyScreenState with a remembered screen state, and paints screenBackground
                    // behind everything.
                    val screenModifier = applyScreenState(
                        insetsPadding(Modifier.fillMaxSize()),
                        rememberScreenState(composer),
                    ).background(ColorPalette.screenBackground, RectangleShape)
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val outerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(screenModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setResolvedLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setResolvedLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        composer.updateRememberedValue(outerKeyHash)
                        composer.apply(outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                    // The inner column has a plain Modifier and holds the title and the payment
                    // options. It is closed before the Spacer, so the Spacer belongs to the outer
                    // column.
                    val innerPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocals, setResolvedLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        composer.updateRememberedValue(innerKeyHash)
                        composer.apply(innerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                    val padding = Dimens.contentPadding
                    val titleModifier = modifier.padding(start = padding, top = padding, end = padding)
                    val title = stringResource(composer, 2131887127)
                    val typographyLocal = LocalAppTypography
                    AppText(
                        title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as AppTypography).title, composer, 0, 0, 65532,
                    )
                    // data is cast to a nullable type, so a result without data yields null and
                    // hides the bank option instead of throwing.
                    val bankAccount = (first as ResultStatus<*>).data as BankAccount?
                    composer.startReplaceGroup(-316718999)
                    val selection = third as ResultStatus<*>
                    val viewModel = fourth as UpdateBankAccountViewModel
                    // The selected method is taken from the third slot's data and compared with
                    // each option's PaymentMethod. A null selection leaves neither option
                    // selected.
                    val selectedMethod = selection.data
                    if (bankAccount != null) {
                        val optionModifier = modifier.padding(padding)
                        val label = stringResource(composer, 2131887123)
                        val method = PaymentMethod.BANK
                        val isSelected = selectedMethod == method
                        PaymentMethodOption(
                            optionModifier, label, 2131231013, method, PaymentMethodSelectAction(viewModel, 12),
                            isSelected, composableLambda(composer, -1552334238, PaymentMethodDetails(viewModel, 2)),
                            composer, 1575942,
                        )
                    }
                    composer.endReplaceGroup()
                    val payPalAccount = (second as ResultStatus<*>).data as CustomerPaypalAccount?
                    composer.startReplaceGroup(1798802820)
                    if (payPalAccount != null) {
                        // The PayPal option gets only horizontal and bottom padding, unlike the
                        // bank option's padding on all sides.
                        val optionModifier = modifier.padding(horizontal = padding).padding(bottom = padding)
                        val label = stringResource(composer, 2131887124)
                        val method = PaymentMethod.PAY_PAL
                        val isSelected = selectedMethod == method
                        PaymentMethodOption(
                            optionModifier, label, 2131231133, method, PaymentMethodSelectAction(viewModel, 13),
                            isSelected, composableLambda(composer, -935572156, PaymentMethodDetails(viewModel, 3)),
                            composer, 1575942,
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the inner column. Its height now bounds the area above the Spacer.
                    composer.endNode()
                    // A weight(1f) Spacer inside the outer column takes all remaining height,
                    // which pushes the ElevatedSurface to the bottom of the screen.
                    Spacer(composer, with(ColumnScopeInstance) { modifier.weight(1.0f) })
                    // The save area content gets the view model, the selection result and the
                    // fifth and sixth slots, cast to Int? and MutableState.
                    ElevatedSurface(
                        null, null, 0L, 0L, 0.0f, Dimens.surfaceElevation, null,
                        composableLambda(
                            composer,
                            -917185003,
                            SaveButtonContent(viewModel, selection, fifth as Int?, sixth as MutableState<*>),
                        ),
                        composer, 12779520, 95,
                    )
                    // Closes the outer column opened for the whole screen.
                    composer.endNode()
                }
                Unit
            }
            3 -> {
                val composer = p0 as Composer
                val changed = (p1 as Number).toInt()
                // This branch decodes p1 differently. parametersChanged is false only when the low
                // two bits equal 2, and bit 0 is passed on as flags. For example, changed = 2
                // gives false and 0, while changed = 5 gives true and 1. shouldExecute then
                // chooses between composing and skipToGroupEnd.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    var rememberedTransform = composer.rememberedValue()
                    val empty = Composer.Empty
                    val transitionSpec = fourth as Function1<Any?, Any?>
                    val rootScope = third as AnimatedContentTransitionScopeImpl<*>
                    // There is no key on this remember, so transitionSpec is applied to rootScope
                    // once, on the first composition of this item, and the stored ContentTransform
                    // is reused afterwards.
                    if (rememberedTransform === empty) {
                        rememberedTransform = transitionSpec.invoke(rootScope) as ContentTransform
                        composer.updateRememberedValue(rememberedTransform)
                    }
                    val contentTransform = rememberedTransform as ContentTransform
                    val transition = first as Transition<Any?>
                    val segmentTarget = transition.segment.targetState
                    val stateForContent = second
                    // The exit is keyed on whether this item is the current segment's target.
                    // While it is, the exit is ExitTransition.None. Once the target moves away,
                    // transitionSpec is called again for its initialContentExit. For example, in a
                    // switch from A to B, the item for A gets the spec's exit, and the item for B
                    // gets None.
                    val exitKeyChanged = composer.changed(segmentTarget == stateForContent)
                    var rememberedExit = composer.rememberedValue()
                    if (exitKeyChanged || rememberedExit === empty) {
                        rememberedExit = if (transition.segment.targetState == stateForContent) {
                            ExitTransition.None
                        } else {
                            (transitionSpec.invoke(rootScope) as ContentTransform).initialContentExit
                        }
                        composer.updateRememberedValue(rememberedExit)
                    }
                    val exit = rememberedExit as ExitTransition
                    var rememberedChildData = composer.rememberedValue()
                    // ChildData is created once with the initial target check. Its isTarget flag
                    // is then overwritten on every composition below, so the object stays the same
                    // while its value stays current.
                    if (rememberedChildData === empty) {
                        rememberedChildData =
                            AnimatedContentTransitionScopeImpl.ChildData(stateForContent == transition.targetState)
                        composer.updateRememberedValue(rememberedChildData)
                    }
                    val childData = rememberedChildData as AnimatedContentTransitionScopeImpl.ChildData
                    val enter = contentTransform.targetContentEnter
                    val modifier = Modifier
                    val transformChanged = composer.changedInstance(contentTransform)
                    var measureBlock = composer.rememberedValue()
                    // The layout block is rebuilt only when the ContentTransform instance changes.
                    // Otherwise the remembered ContentMeasureBlock is reused.
                    if (transformChanged || measureBlock === empty) {
                        measureBlock = ContentMeasureBlock(8, contentTransform)
                        composer.updateRememberedValue(measureBlock)
                    }
                    val layoutModifier =
                        modifier.layout(measureBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                    // Compares against transition.targetState, the overall target, rather than the
                    // segment target used for the exit key above.
                    val isTarget = stateForContent == transition.targetState
                    childData.isTarget = isTarget
                    // Appends the remembered ChildData after the layout modifier, so the item's
                    // layout node carries both.
                    val contentModifier = layoutModifier.then(childData)
                    val stateChanged = composer.changedInstance(stateForContent)
                    var visibleCheck = composer.rememberedValue()
                    // The visibility predicate is rebuilt when stateForContent changes by instance
                    // and is otherwise reused from the remembered slot.
                    if (stateChanged || visibleCheck === empty) {
                        visibleCheck = VisibleStateCheck(7, stateForContent)
                        composer.updateRememberedValue(visibleCheck)
                    }
                    val visible = visibleCheck as (Any?) -> Boolean
                    val exitChanged = composer.changed(exit)
                    var disposeCheck = composer.rememberedValue()
                    // The dispose predicate depends on the chosen exit, so it is rebuilt whenever
                    // the exit changes.
                    if (exitChanged || disposeCheck === empty) {
                        disposeCheck = ShouldDisposeCheck(28, exit)
                        composer.updateRememberedValue(disposeCheck)
                    }
                    // The item body is wrapped in a remembered composable lambda with a fixed key.
                    // It captures the currently visible list, this item's state, the root scope
                    // and the caller's content.
                    AnimatedEnterExitImpl(
                        transition,
                        visible,
                        contentModifier,
                        enter,
                        exit,
                        disposeCheck as (EnterExitState, EnterExitState) -> Boolean,
                        rememberComposableLambda(
                            -616195562,
                            AnimatedContentItem(
                                fifth as SnapshotStateList<Any?>,
                                stateForContent,
                                rootScope,
                                sixth as ComposableLambda,
                                2,
                            ),
                            composer,
                        ),
                        composer,
                        12582912,
                    )
                } else {
                    // shouldExecute returned false, so the item's group is skipped and keeps its
                    // previous output.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Comparing with true means both a false and a null visibility take the
                    // loading-indicator path.
                    val visible = (first as ScreenConfig).visibility.value == true
                    var header: CategoryHeader? = null
                    if (visible) {
                        // The two branches use distinct replace-group keys, so switching between
                        // list and indicator replaces the group's contents cleanly.
                        composer.startReplaceGroup(-1704691572)
                        val viewModel = second as FashionCategoryViewModel
                        // uiState.value is read during composition, so changes to that state
                        // recompose this branch.
                        val categories = (viewModel.uiState.value as FashionCategoryUiState).categories
                        // While categories are loading, the visible branch emits nothing. The
                        // LoadingIndicator appears only when the config is not visible.
                        if (!categories.isLoading) {
                            val items = categories.data as List<*>?
                            val mode = CategoryListMode.DEFAULT
                            if (items != null) {
                                // The header comes from the first category. A null or empty list
                                // leaves the header null, and the list is still passed on
                                // unchanged.
                                val firstCategory = items.firstOrNull() as Category?
                                if (firstCategory != null) {
                                    header = firstCategory.header
                                }
                            }
                            // The slots are passed by position: third as the navigator, fifth as
                            // the first router, fourth as the click callback and sixth as the
                            // second router.
                            val secondRouter = sixth as ScreenRouter
                            CategoryListContent(
                                viewModel, categories, items, mode, header, third as CategoryNavigator,
                                fifth as ScreenRouter, fourth as Function1<*, *>, secondRouter, composer, 1609288,
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1704690790)
                        LoadingIndicator(null, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
                Unit
            }
        }
    }
}
