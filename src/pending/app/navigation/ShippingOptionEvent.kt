/*
 * ComposeLambda wraps one MutableState and a kind code into a two-argument function. Kinds 0 and 1
 * act as a layout callback that stores the originFor result of two IntRects. The other kinds act
 * as composable content that receives a Composer and changed flags. Those kinds either emit a box
 * node around a composable stored in the state, draw a visibility icon chosen by the state's
 * Boolean, or build a toggle button whose click action is a remembered StateAction. Button kinds
 * nest a new ComposeLambda over the same state, so the button and its icon share one value. What
 * the state holds depends on kind (an origin, a composable or a Boolean), so mixing them makes the
 * casts fail.
 */
package app.navigation

import app.cart.ui.ScaffoldContainer
import app.common.StateAction
import app.components.IconContent
import app.icons.VisibilityIcon
import app.icons.VisibilityOffIcon
import app.layout.BoxPolicies
import app.theme.AppColors
import app.window.WindowSemantics
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntRect

/** Shared two-argument lambda over one state holder; [kind] selects the body. */
class ComposeLambda(val visibilityState: MutableState<Any?>, val kind: Int) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 run the same body, and each call overwrites the previous origin.
                visibilityState.value = originFor(first as IntRect, second as IntRect)
            }
            1 -> {
                visibilityState.value = originFor(first as IntRect, second as IntRect)
            }
            2 -> {
                val composer = first as Composer
                // This branch masks changed with 3, while kinds 3 to 15 mask it with 11. In both
                // cases the group is skipped only for the result 2 while the composer is skipping.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box layout node wrapping the stored content.
                    val modifier = Modifier.semantics(false, SheetSemantics.dialogRoot)
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, composer as ComposerImpl, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (visibilityState.value as (Composer, Int) -> Unit).invoke(composer, 0)
                    composer.endNode()
                }
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composeState = visibilityState
                    // True selects the visibility-off icon and false the visibility icon.
                    val icon = if (composeState.value as Boolean) VisibilityOffIcon.visibilityOff() else VisibilityIcon.visibility()
                    // The StateAction is rebuilt only when the composer reports the state as
                    // changed or nothing is remembered yet. Otherwise the stored instance is
                    // reused, so the click lambda keeps the same identity across recompositions.
                    val isChangeInvalid = composer.changed(composeState)
                    var rememberedValue = composer.rememberedValue()
                    if (isChangeInvalid || rememberedValue == Composer.Empty) {
                        rememberedValue = StateAction(composeState, 8)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    ShippingOptionEvent.invoke(rememberedValue as () -> Unit, null, false, null, composableLambda(composer, -1518465538, true, IconContent(icon, 0)), composer, 196608, 30)
                }
            }
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composeState = visibilityState
                    val icon = if (composeState.value as Boolean) VisibilityOffIcon.visibilityOff() else VisibilityIcon.visibility()
                    val isChangeInvalid = composer.changed(composeState)
                    var rememberedValue = composer.rememberedValue()
                    if (isChangeInvalid || rememberedValue == Composer.Empty) {
                        // Kind 4 matches kind 3 except for the StateAction kind, the composable
                        // key and the IconContent kind.
                        rememberedValue = StateAction(composeState, 13)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    ShippingOptionEvent.invoke(rememberedValue as () -> Unit, null, false, null, composableLambda(composer, -429098933, true, IconContent(icon, 1)), composer, 196608, 30)
                }
            }
            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 5 hands the state's Boolean to VisibilityIndicator instead of drawing
                    // the icon here.
                    VisibilityIndicator.show(0, composer, null, visibilityState.value as Boolean)
                }
            }
            6, 8, 10, 14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = if (visibilityState.value as Boolean) VisibilityOffIcon.visibilityOff() else VisibilityIcon.visibility()
                    // Kinds 6, 8, 10 and 14 are the icons nested by the toggle buttons of kinds 7,
                    // 9, 11 and 15, and they carry a content description. Kind 12 is the same icon
                    // without a description and is nested by kind 13.
                    VectorIcon(icon, "show password", null, AppColors.iconTint, composer, 3120, 4)
                }
            }
            // For example, kind 7 remembers StateAction(state, 22) and nests ComposeLambda(state,
            // 6) as the button's icon, so a click and the icon both use this same state.
            7 -> toggleButton(first as Composer, second as Number, 22, -1850867832, 6)
            9 -> toggleButton(first as Composer, second as Number, 23, 1602434609, 8)
            11 -> toggleButton(first as Composer, second as Number, 24, 1484797840, 10)
            12 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = if (visibilityState.value as Boolean) VisibilityOffIcon.visibilityOff() else VisibilityIcon.visibility()
                    VectorIcon(icon, null, null, AppColors.iconTint, composer, 3120, 4)
                }
            }
            13 -> toggleButton(first as Composer, second as Number, 26, -824559622, 12)
            15 -> toggleButton(first as Composer, second as Number, 27, -897392335, 14)
            else -> {
                // Kind 16 and above, or any negative kind, lands here. The stored composable is
                // wrapped in ScaffoldContainer with popup semantics, and it is composed only when
                // shouldExecute accepts the changed bits.
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val parametersChanged = (flags and 3) != 2
                if (composer.shouldExecute(parametersChanged, flags and 1)) {
                    ScaffoldContainer(Modifier.semantics(false, WindowSemantics.popupRoot), visibilityState.value as (Composer, Int) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // Button that toggles the state and shows the matching icon lambda of kind [iconKind].
    private fun toggleButton(composer: Composer, changed: Number, actionKind: Int, key: Int, iconKind: Int) {
        if ((changed.toInt() and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composeState = visibilityState
            val isChangeInvalid = composer.changed(composeState)
            var rememberedValue = composer.rememberedValue()
            // Recreating the action only on a state change or an empty slot keeps the button's
            // click callback stable between recompositions.
            if (isChangeInvalid || rememberedValue == Composer.Empty) {
                rememberedValue = StateAction(composeState, actionKind)
                composer.updateRememberedValue(rememberedValue)
            }
            // The nested icon lambda gets its own composable key and the same state, so after a
            // toggle the icon kind rereads the updated Boolean.
            ShippingOptionEvent.invoke(rememberedValue as () -> Unit, null, false, null, composableLambda(composer, key, true, ComposeLambda(composeState, iconKind)), composer, 196608, 30)
        }
    }
}
