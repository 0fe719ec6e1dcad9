/*
 * SheetContentLambda is the composable body of a modal sheet. It captures every sheet parameter at
 * construction and, on each composition, emits one box layout node with a header and the sheet
 * body as children. The header's visibility comes from the sheet state's target value, so it
 * reacts as soon as the sheet starts moving toward Hidden, and the remaining parameters pass
 * straight through to the body.
 */
package app.navigation

import app.animation.SheetController
import app.layout.BoxPolicies
import app.layout.LayoutModifiers
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope

class SheetContentLambda(
    val scrimColor: Long,
    val onDismissRequest: Function0<Unit>,
    val sheetState: SheetState,
    val sheetController: SheetController,
    val scope: CoroutineScope,
    val onSettle: (Any?) -> Unit,
    val modifier: Modifier,
    val maxWidth: Float,
    val shape: Shape,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val handle: ComposableLambda,
    val config: SheetConfig,
    val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping; any other combination composes the node again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node holding the header and the sheet body.
            val sheetModifier = LayoutModifiers.fill(androidx.compose.foundation.layout.d_2.c).semantics(false, SheetSemantics.sheetRoot)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(sheetModifier)
            val factory = ComposeUiNode.Constructor
            // startReusableNode must be matched by endNode below. A node is created only while
            // inserting, and otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy, resolved locals and materialized modifier are written through
            // Updater, which applies each setter to the current node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // R5_2.r is called with the key hash only when the node is new or the remembered value
            // differs from the current compound key hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                R5_2.r(keyHash, composer as ComposerImpl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // This is true for any target other than Hidden, so it turns false when hiding begins,
            // before the animation ends.
            val isVisible = sheetState.state.targetValueState.value != SheetValue.Hidden
            SheetContentHeader(scrimColor, onDismissRequest, isVisible, composer, 0)
            // The header and the body are emitted between startReusableNode and endNode, which
            // makes both of them children of this box node.
            SheetContentBody(sheetController, scope, onDismissRequest, onSettle, modifier, sheetState, maxWidth, shape, containerColor, contentColor, elevation, handle, config, content, composer, 70)
            composer.endNode()
        }
    }
}
