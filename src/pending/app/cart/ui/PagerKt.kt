/*
 * Composes a pager on top of LazyRows.lazyRow, with a wrapper that may replace the modifier,
 * spacing, padding, alignment, scroll flag and fling with defaults before calling it. Both
 * functions use ComposeContextImpl the same way. startRestart comes first, then change bits packed
 * per argument into Ints and a skip path when nothing changed. Remembered objects are rebuilt only
 * when their inputs changed, and endRestart registers an object that replays the call. In pager,
 * the PagerItems state gets a fling target provider and launched effects for page count, sync,
 * scroll sync and spacing.
 */
package app.cart.ui

import androidx.compose.foundation.layout.a_2
import common.LazyRows
import decay.DecaySpecs
import functions.CapturingLambda
import gestures.FlingHandler
import itemlist.PageItemsContent
import lambdas.ComposableBlock
import layout.ArrangementAlign
import layout.Padding
import layout.PaddingImpl
import layout.SpacedArrangement
import pager.ItemScope
import pager.PageCountEffect
import pager.PageSyncEffect
import pager.PagerFlingDefaults
import app.lazy.PagerItems
import pager.PagerRestart
import pager.PagerWithDefaultsRestart
import pager.ScrollConsumer
import pager.ScrollSyncEffect
import pager.SpacingEffect
import platform.Locals
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.EffectTask
import runtime.Effects
import runtime.Slots
import snapping.LazyListSnapInfo
import snapping.SnapDefaults
import snapping.SnapFling
import snapping.StartOffset
import ui.Alignments
import ui.ElementModifier
import ui.EmptyModifier
import ui.HorizontalAlign
import ui.VerticalAlign
import units.Direction
import units.DpValue
import units.PixelDensity

/**
 * pageCount, state and content are always used as passed; whether the others are used depends on
 * which branch below runs.
 */
internal fun pagerWithDefaults(
    pageCount: Int,
    modifier: ElementModifier,
    state: PagerItems,
    itemSpacing: Float,
    contentPadding: Padding,
    verticalAlignment: VerticalAlign?,
    flingBehavior: FlingHandler,
    userScrollEnabled: Boolean,
    content: ComposableBlock?,
    composer: ComposeContext,
    changed: Int,
) {
    val composerImpl = composer as ComposeContextImpl
    composerImpl.startRestart(-131850087)
    // Each argument owns a group of change bits. pageCount's 0xe bits are kept when the caller set
    // them, otherwise they become 4 if the composer reports a change and 2 if not. state gets 256
    // or 128, and the remaining slots get fixed bits without any comparison.
    val dirty =
        (if ((changed and 0xe) == 0) changed or (if (composerImpl.changedInt(pageCount)) 4 else 2) else changed) or
            0x30 or (if (composerImpl.changed(state)) 256 else 128) or 0x365b6c00
    var spacing = itemSpacing
    var scrollEnabled = userScrollEnabled
    val currentModifier: ElementModifier
    val currentPadding: Padding
    val currentAlignment: VerticalAlign?
    val currentFling: FlingHandler
    // When the masked bits match the fixed pattern and the composer is skipping, the body is
    // skipped and the arguments as passed go to the restart object.
    if ((0x5b6db6db and dirty) == 306783378 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentPadding = contentPadding
        currentAlignment = verticalAlignment
        currentFling = flingBehavior
    } else {
        composerImpl.startDefaults()
        val dirtyDefaults: Int
        // When bit 1 of changed is set and defaults are still valid, the defaults group is skipped
        // and every passed argument is reused, spacing and scrollEnabled included.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            currentPadding = contentPadding
            currentAlignment = verticalAlignment
            currentFling = flingBehavior
            dirtyDefaults = dirty and 0x1c00000.inv()
            currentModifier = modifier
        } else {
            // Defaults replace every argument except pageCount, state and content.
            val defaultModifier = EmptyModifier.INSTANCE
            spacing = 0f
            val zero = 0f
            val zeroPadding = PaddingImpl(zero, zero, zero, zero)
            currentAlignment = Alignments.DEFAULT_VERTICAL
            val endPadding = a_2.e(zeroPadding, Direction.Ltr)
            // The seven startReplaceable calls in this branch are closed, innermost first, by the
            // seven endGroup calls that follow; adding or dropping one leaves the groups
            // unbalanced.
            composerImpl.startReplaceable(132228799)
            val decaySpec = DecaySpecs.rememberDefault(composerImpl)
            val springSpec = SnapDefaults.ANIMATION_SPEC
            val pagerDefaults = PagerFlingDefaults.INSTANCE
            composerImpl.startReplaceable(-776119664)
            val snapOffset = StartOffset.INSTANCE
            val listState = state.listState
            composerImpl.startReplaceable(-632875458)
            composerImpl.startReplaceable(-1050829263)
            composerImpl.startReplaceable(-3686552)
            // Kotlin's infix or evaluates both sides, so changed runs for both listState and
            // snapOffset on every pass. The snap info is rebuilt when either changed or the slot
            // still holds Slots.EMPTY.
            val layoutInfoInvalid = composerImpl.changed(listState) or composerImpl.changed(snapOffset)
            var layoutInfo = composerImpl.rememberedValue()
            val empty = Slots.EMPTY
            if (layoutInfoInvalid || layoutInfo == empty) {
                layoutInfo = LazyListSnapInfo(listState, snapOffset)
                composerImpl.updateRemembered(layoutInfo)
            }
            composerImpl.endGroup(false)
            val keys = arrayOfNulls<Any>(4)
            val snapInfo = layoutInfo as LazyListSnapInfo
            // The end padding is rounded to pixels with the current density and written into the
            // snap info's endPaddingPx on every pass through this branch, not only when the snap
            // info is rebuilt.
            val endPaddingPx = (composerImpl.consume(Locals.DENSITY) as PixelDensity).roundToPixels(endPadding)
            val endPaddingState = snapInfo.endPaddingPx
            keys[0] = snapInfo
            keys[1] = decaySpec
            keys[2] = springSpec
            keys[3] = pagerDefaults
            endPaddingState.setValue(endPaddingPx)
            composerImpl.endGroup(false)
            composerImpl.startReplaceable(-632874525)
            composerImpl.startReplaceable(-3685570)
            var keysChanged = false
            // All four keys are compared each pass. Any change, or an empty slot, builds a new
            // SnapFling from the snap info, decay spec and spring spec; pagerDefaults serves only
            // as a key.
            for (key in keys) {
                keysChanged = keysChanged or composerImpl.changed(key)
            }
            var fling = composerImpl.rememberedValue()
            if (keysChanged || fling == empty) {
                fling = SnapFling(snapInfo, decaySpec, springSpec)
                composerImpl.updateRemembered(fling)
            }
            composerImpl.endGroup(false)
            val snapFling = fling as SnapFling
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            dirtyDefaults = dirty and 0x1c00000.inv()
            currentFling = snapFling
            currentModifier = defaultModifier
            scrollEnabled = true
            currentPadding = zeroPadding
        }
        composerImpl.endDefaults()
        // The pageCount and state bits come from dirtyDefaults, and every other slot is filled
        // with fixed bits except 0x380000. That slot stays zero, so pager compares flingBehavior
        // itself. For example, 0x30 fills the modifier slot, so pager's changed and 0x70 test is
        // nonzero and it does not call changed(modifier) for this caller.
        pager(
            pageCount,
            currentModifier,
            state,
            spacing,
            currentFling,
            currentPadding,
            scrollEnabled,
            currentAlignment,
            null,
            content,
            composerImpl,
            (dirtyDefaults and 0x380) or ((dirtyDefaults and 0xe) or 0x30030) or 0x36c06c00,
            390,
        )
    }
    // The restart object captures the resolved values rather than the raw arguments, together with
    // the original changed, so a restart replays the choices made here.
    val restartScope = composerImpl.endRestart()
    if (restartScope != null) {
        restartScope.updater = PagerWithDefaultsRestart(
            pageCount,
            currentModifier,
            state,
            spacing,
            currentPadding,
            currentAlignment,
            currentFling,
            scrollEnabled,
            content,
            changed,
        )
    }
}

/**
 * Validates pageCount, wires the state to the fling behavior and its effects, builds the page
 * content and lays the pages out in a lazy row. When the body runs, horizontalAlignment is not
 * read, and DEFAULT_HORIZONTAL goes to the restart object instead.
 */
fun pager(
    pageCount: Int,
    modifier: ElementModifier,
    state: PagerItems,
    itemSpacing: Float,
    flingBehavior: FlingHandler,
    contentPadding: Padding,
    userScrollEnabled: Boolean,
    verticalAlignment: VerticalAlign?,
    horizontalAlignment: HorizontalAlign?,
    content: ComposableBlock?,
    composer: ComposeContext,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as ComposeContextImpl
    composerImpl.startRestart(-1072219707)
    // Bit flags record which arguments changed since the last composition.
    var dirty: Int
    // A slot the caller left zero is filled from the composer. For example, with changed = 0, a
    // pageCount that differs from last time gives 4 in 0xe and an equal one gives 2; nonzero
    // caller bits are kept.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changedInt(pageCount)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(state)) 256 else 128)
    }
    // The slots at 0x1c00 and 0x70000 compare the constant false, and the slot at 0x1c00000
    // compares the constant null, rather than any argument.
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(false)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(itemSpacing)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(false)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(flingBehavior)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(null)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(userScrollEnabled)) 536870912 else 268435456)
    }
    // The second group holds verticalAlignment in 0xe, a fixed 0x30, and content in 0x380: 256
    // when its instance changed and 128 when not.
    val dirty1Base =
        (if ((changed1 and 0xe) == 0) changed1 or (if (composerImpl.changed(verticalAlignment)) 4 else 2) else changed1) or 0x30
    val dirty1 =
        if ((changed1 and 0x380) == 0) dirty1Base or (if (composerImpl.changedInstance(content)) 256 else 128) else dirty1Base
    // Both groups must match their fixed patterns and the composer must be skipping for the body
    // to be skipped; the passed horizontal alignment is then kept.
    val currentHorizontalAlignment: HorizontalAlign?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        currentHorizontalAlignment = horizontalAlignment
    } else {
        currentHorizontalAlignment = Alignments.DEFAULT_HORIZONTAL
        // Checked only when the body runs; zero pages is allowed.
        if (pageCount < 0) {
            throw IllegalArgumentException("pageCount must be >= 0")
        }
        composerImpl.startReplaceable(-510390079)
        // A fling slot equal to 1048576 marks a changed flingBehavior, so a new provider wrapping
        // it is remembered. Either way the provider is stored in state.flingTargetProvider on
        // every pass.
        val flingBits = dirty and 0x380000
        val flingInvalid = flingBits == 1048576
        var flingTarget = composerImpl.rememberedValue()
        val empty = Slots.EMPTY
        if (flingInvalid || flingTarget == empty) {
            flingTarget = CapturingLambda(5, flingBehavior)
            composerImpl.updateRemembered(flingTarget)
        }
        val flingTargetProvider = flingTarget as Function0<*>
        composerImpl.endGroup(false)
        state.flingTargetProvider.setValue(flingTargetProvider)
        composerImpl.startReplaceable(-510389932)
        // stateBits == 256 marks a changed state and countBits == 4 a changed pageCount; these
        // tests decide which remembered blocks below are rebuilt.
        val stateBits = dirty and 0x380
        val countBits = dirty and 0xe
        val countInvalid = (stateBits == 256) or (countBits == 4)
        var countEffect = composerImpl.rememberedValue()
        if (countInvalid || countEffect == empty) {
            countEffect = PageCountEffect(state, pageCount, null)
            composerImpl.updateRemembered(countEffect)
        }
        val countBlock = countEffect as Function2<*, *, *>
        composerImpl.endGroup(false)
        Effects.launch(composerImpl, pageCount, countBlock)
        composerImpl.startReplaceable(-510389756)
        // The sync and scroll-sync blocks are rebuilt only when state changed, and each is
        // launched with state as its key.
        val syncInvalid = stateBits == 256
        var syncEffect = composerImpl.rememberedValue()
        if (syncInvalid || syncEffect == empty) {
            syncEffect = PageSyncEffect(state, null)
            composerImpl.updateRemembered(syncEffect)
        }
        val syncBlock = syncEffect as Function2<*, *, *>
        composerImpl.endGroup(false)
        val shiftedBy6 = dirty shr 6
        Effects.launch(composerImpl, state, syncBlock)
        composerImpl.startReplaceable(-510389361)
        val scrollInvalid = stateBits == 256
        var scrollEffect = composerImpl.rememberedValue()
        if (scrollInvalid || scrollEffect == empty) {
            scrollEffect = ScrollSyncEffect(state, null)
            composerImpl.updateRemembered(scrollEffect)
        }
        val scrollBlock = scrollEffect as Function2<*, *, *>
        composerImpl.endGroup(false)
        Effects.launch(composerImpl, state, scrollBlock)
        val density = composerImpl.consume(Locals.DENSITY) as PixelDensity
        val spacingKey = DpValue(itemSpacing)
        composerImpl.startReplaceable(-510389095)
        // Rebuilt when density, state or itemSpacing changed. The block then runs through an
        // EffectTask remembered under density, state and DpValue(itemSpacing), outside any
        // replaceable group.
        val spacingInvalid =
            composerImpl.changed(density) or (stateBits == 256) or ((dirty and 0xe000) == 16384)
        var spacingEffect = composerImpl.rememberedValue()
        if (spacingInvalid || spacingEffect == empty) {
            spacingEffect = SpacingEffect(density, state, itemSpacing, null)
            composerImpl.updateRemembered(spacingEffect)
        }
        val spacingBlock = spacingEffect as Function2<*, *, *>
        composerImpl.endGroup(false)
        val shiftedBy3 = dirty shr 3
        val effectContext = composerImpl.parentContext.effectContext()
        val taskInvalid =
            composerImpl.changed(density) or composerImpl.changed(state) or composerImpl.changed(spacingKey)
        var effectTask = composerImpl.rememberedValue()
        if (taskInvalid || effectTask == empty) {
            effectTask = EffectTask(effectContext, spacingBlock)
            composerImpl.updateRemembered(effectTask)
        }
        composerImpl.startReplaceable(-510388995)
        // A new scope is made only when state changed; it also keys the page content, so a new
        // scope rebuilds that content.
        val scopeInvalid = stateBits == 256
        var itemScope = composerImpl.rememberedValue()
        if (scopeInvalid || itemScope == empty) {
            itemScope = ItemScope()
            composerImpl.updateRemembered(itemScope)
        }
        val scope = itemScope as ItemScope
        composerImpl.endGroup(false)
        composerImpl.startReplaceable(-510388795)
        // Rebuilt when the 0x70000 slot reads 131072, which depends on the constant comparison
        // above, or when the slot is empty.
        val consumerInvalid = (dirty and 0x70000) == 131072
        var scrollConsumer = composerImpl.rememberedValue()
        if (consumerInvalid || scrollConsumer == empty) {
            scrollConsumer = ScrollConsumer(true, state)
            composerImpl.updateRemembered(scrollConsumer)
        }
        val consumer = scrollConsumer as ScrollConsumer
        composerImpl.endGroup(false)
        composerImpl.startReplaceable(-510387365)
        val arrangement = SpacedArrangement(itemSpacing, true, ArrangementAlign(2, 1))
        composerImpl.startReplaceable(-510386937)
        // Page content is rebuilt when pageCount, the 0x1c00000 slot, the consumer or scope
        // instance, or the content lambda changed.
        val contentInvalid = (countBits == 4) or ((dirty and 0x1c00000) == 8388608) or
            composerImpl.changed(consumer) or ((dirty1 and 0x380) == 256) or composerImpl.changed(scope)
        var listContent = composerImpl.rememberedValue()
        if (contentInvalid || listContent == empty) {
            listContent = PageItemsContent(pageCount, consumer, content, scope)
            composerImpl.updateRemembered(listContent)
        }
        val contentBlock = listContent as Function1<*, *>
        composerImpl.endGroup(false)
        // The flags move slots: modifier bits go to 0xe, contentPadding to 0x380,
        // verticalAlignment from dirty1 to 0x70000, and userScrollEnabled to 0x1c00000. The 0x1c00
        // slot and the fling bits stay in place.
        LazyRows.lazyRow(
            modifier,
            state.listState,
            contentPadding,
            arrangement,
            verticalAlignment,
            flingBehavior,
            userScrollEnabled,
            contentBlock,
            composerImpl,
            (shiftedBy3 and 0xe) or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or
                ((dirty1 shl 15) and 0x70000) or flingBits or (shiftedBy6 and 0x1c00000),
        )
        // Closes the group opened before the arrangement, so the lazy row is composed inside it;
        // this branch has nine starts and nine ends.
        composerImpl.endGroup(false)
    }
    val restartScope = composerImpl.endRestart()
    if (restartScope != null) {
        // Unlike the wrapper, this passes the original arguments, except horizontal alignment,
        // plus both changed values.
        restartScope.updater = PagerRestart(
            pageCount,
            modifier,
            state,
            itemSpacing,
            flingBehavior,
            contentPadding,
            userScrollEnabled,
            verticalAlignment,
            currentHorizontalAlignment,
            content,
            changed,
            changed1,
        )
    }
}
