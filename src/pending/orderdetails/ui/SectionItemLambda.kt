/*
 * Item content for the order-details lazy list; kind picks the section. Kind 0 builds a full-width
 * column by hand, holding a title, then OrderHeader. Kinds 1 to 3 and the default draw the body,
 * the status list, the QR codes and the summary. Each call first checks whether the composer may
 * skip this item.
 */
package orderdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.components.OrderDetailsBody
import app.components.OrderHeader
import app.components.OrderSummary
import app.components.QrCodeList
import app.auth.password.StringResources
import app.theme.Dimens
import app.orders.model.OrderDetails
import app.theme.AppText
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.cart.ui.ListItems

internal class SectionItemLambda(private val kind: Int, private val state: OrderDetails) : Function3<LazyItemScope, Any?, Any?, Any?> {
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when the masked changed bits equal exactly 0x10 and the composer reports
        // skipping. For example, changed 0x10 skips, while 0x11 has the low force bit set and
        // redraws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                // Column fills the width, uses the theme background colour with a rectangle shape,
                // and gets bottom padding.
                val columnModifier = Modifier.fillMaxWidth()
                    .background(composer.consume(LocalAppColors).background, RectangleShape)
                    .padding(bottom = Dimens.sectionBottomPadding)
                // Top arrangement with Start alignment stacks children vertically from the
                // top-left, as in a standard Column.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash, locals and materialized modifier are read before the node is
                // opened, then written into it below.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                // Column layout node, emitted by hand.
                composer.startReusableNode()
                // On first composition a new layout node is created from the factory; on
                // recomposition the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the resolved composition locals are pushed into the node
                // on every pass.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written only on insert or when it differs from the remembered
                // one, so an unchanged node is not touched again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Title text comes from a string resource resolved through the composer.
                val title = StringResources.string(composer, 2131887033)
                val titleModifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(bottom = Dimens.titleBottomPadding)
                    .padding(top = Dimens.titleTopPadding)
                // Title uses bodyMedium from the app typography; the other style arguments stay at
                // zero or null, so AppText falls back to its defaults.
                AppText(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.consume(LocalAppTypography).bodyMedium, composer, 48, 0, 65532)
                // Header is emitted inside the column, below the title, so both share the
                // background and bottom padding.
                OrderHeader(state, composer, 8)
                // Closes the node opened by startReusableNode; without it the later list content
                // would nest inside this column.
                composer.endNode()
            }
            1 -> OrderDetailsBody(state, composer, 8)
            // Only the order status is passed here, not the whole order.
            2 -> ListItems(state.orderStatus, composer, 0)
            // QR section gets the QR image urls and the document url.
            3 -> QrCodeList(state.qrCodeImageUrls, state.documentUrl, composer, 8)
            else -> OrderSummary(state, composer, 8)
        }
        return Unit
    }
}
