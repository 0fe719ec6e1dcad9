/*
 * Composable content for the cart footer, chosen by variant. Any variant other than 0 draws a
 * padded Surface with the footer shape. Its content is a new instance of this class with variant 0
 * and the same pager, checked state and checkout callback. Variant 0 emits a column holding a
 * title, a subtitle, a CartPager whose pages receive the checked state, a page indicator and a
 * checkout button. One pager object drives the indicator and the button. The checked state gates
 * the button on every page except the first.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.actions.PagerClickLambda
import app.cart.ui.CartPager
import app.cart.ui.ColoredIndicator
import app.checkout.shipping.LabelledButton
import app.lazy.PagerItems
import app.theme.AppShapes
import app.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import orderdetails.ui.StateContentLambda

/**
 * Variant 0 builds the column content; any other value builds the Surface wrapper that hosts it.
 */
internal class CartContentLambda(
    val pagerState: PagerItems,
    val checkedState: MutableState<Boolean>,
    val onCheckout: () -> Unit,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips the whole body when the change flags allow it and the composer is
                // skipping; otherwise the column is emitted again.
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // footerPadding pads the column on every side and also spaces the title from
                    // the subtitle below it.
                    val padding = Dimens.footerPadding
                    val widthModifier = Modifier.padding(padding)
                    val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Column layout node
                    val compositeKeyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(widthModifier)
                    // A new layout node is created on first insertion and the existing one is
                    // reused on recomposition. Everything emitted before endNode becomes a child
                    // of this node. Its measure policy, locals, key hash and modifier are then
                    // written in this order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so recompositions where nothing changed skip that update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        R5_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                    val titleModifier = Modifier.padding(bottom = padding)
                    // The title uses the theme's titleMedium style enlarged to 19sp.
                    val title = stringResource(composer, 2131886221)
                    val typographyLocal = LocalTypography
                    Text(
                        title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(typographyLocal).titleMedium.copy(fontSize = 19.sp),
                        composer, 48, 0, 65532
                    )
                    Text(
                        stringResource(composer, 2131886220), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070
                    )
                    val state = checkedState
                    // The page content is keyed through composableLambda and captures
                    // checkedState, so the pages share the same state that later gates the button.
                    val pagerContent = composableLambda(composer, 1772093834, StateContentLambda(3, state))
                    val pager = pagerState
                    // The same pager object feeds CartPager, the indicator and the button, so all
                    // three read one current page.
                    CartPager(2, null, pager, 0f, null, null, null, false, pagerContent, composer, 6)
                    val indicatorAlignment = Alignment.CenterHorizontally
                    val indicatorSize = 12f
                    // A 12 by 12 indicator, centred horizontally below the pager, is given the
                    // current page and the theme's primary colour.
                    ColoredIndicator(
                        2,
                        HorizontalAlignElement(indicatorAlignment).padding(top = Dimens.footerOuterPadding),
                        pager.currentPage(),
                        composer.consume(LocalColorScheme).primary,
                        0L,
                        indicatorSize,
                        indicatorSize,
                        composer,
                        1769478,
                        16
                    )
                    // The scope is created on the first composition, while the slot still holds
                    // Composer.Empty. It is then reused, so the click handler receives the same
                    // scope on every recomposition.
                    var scope = composer.rememberedValue()
                    if (scope == Composer.Empty) {
                        scope = createCompositionCoroutineScope(composer)
                        composer.updateRememberedValue(scope)
                    }
                    val coroutineScope = scope as CoroutineScope
                    val buttonModifier = d_2.o(d_2.a, 3).padding(top = Dimens.buttonTopPadding)
                    // On page 0 the button is always enabled; on later pages it follows the
                    // checked state. For example, page 1 with the value false gives a disabled
                    // button.
                    val enabled = if (pager.currentPage() == 0) true else state.value
                    val buttonText = stringResource(composer, R.string.cart_go_to_checkout)
                    // The click handler is built from the pager, the remembered scope and
                    // onCheckout each time this block composes.
                    LabelledButton(
                        PagerClickLambda(pager, coroutineScope, onCheckout, 11), buttonModifier, false, enabled, false, false,
                        buttonText, null, null, false, 0L, null, composer, 48, 0, 4020
                    )
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode()
                }
            }
            else -> {
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner variant 0 lambda is wrapped by composableLambda under a fixed key
                    // and passed as the Surface content, with footerOuterPadding around the
                    // Surface.
                    Surface(
                        d_2.o(d_2.a, 3).padding(Dimens.footerOuterPadding),
                        AppShapes.footerShape,
                        0L,
                        0L,
                        0f,
                        0f,
                        null,
                        composableLambda(composer, 1975802597, CartContentLambda(pagerState, checkedState, onCheckout, 0)),
                        composer,
                        12582966,
                        124
                    )
                }
            }
        }
    }
}
