/*
 * Shows a card listing the vouchers carried by a deeplink, with a title, an explanation, and a
 * select button plus a copy action for each voucher, followed by a dismiss button. The voucher
 * list comes from the caller's voucherWithRoute state, and a recomposition picks up any change to
 * it. Selecting a voucher goes to the view model. Copying uses the context, and dismissing clears
 * the shared state and then tells the view model.
 */
package voucher.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.cards.DeeplinkVoucherWithRoute
import app.checkout.shipping.LabelledButton
import app.theme.Dimens
import app.theme.ShapeDefaults
import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel
import java.net.URLDecoder

/**
 * The caller owns voucherWithRoute: this composable reads the voucher list from it and sets it to
 * null on dismiss, so every reader of that state sees the clear.
 */
@Composable
fun VoucherSelectionContent(
    voucherWithRoute: MutableState<DeeplinkVoucherWithRoute?>,
    viewModel: VoucherSelectionViewModel,
    context: Context,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(Dimens.itemSpacing),
        shape = ShapeDefaults.largeShape
    ) {
        val typography = MaterialTheme.typography

        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(2131887390),
                style = typography.titleMedium.copy(fontSize = 19.sp)
            )

            Text(
                text = stringResource(2131887389),
                modifier = Modifier.padding(top = Dimens.contentPadding, bottom = Dimens.sectionSpacing)
            )

            // With no deeplink data the list is empty and only the title, text and dismiss button
            // are shown.
            val vouchers = voucherWithRoute.value?.vouchers ?: emptyList()

            // Each voucher gets a select button, then a row with its code and a copy action.
            for (voucher in vouchers) {
                // The button label is the voucher's condition. Tapping it hands the whole voucher
                // object to the view model, not just its code.
                LabelledButton(
                    onClick = { viewModel.selectVoucher(voucher) },
                    modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.itemSpacing),
                    text = runCatching {
                        // The condition may arrive URL-encoded, so "10%25+off" is shown as "10%
                        // off". A malformed escape such as a trailing "50%" makes decode throw,
                        // and runCatching then shows the raw condition instead.
                        URLDecoder.decode(
                            voucher.condition,
                            Charsets.UTF_8.toString()
                        )
                    }.getOrDefault(voucher.condition)
                )
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.itemSpacing)
                ) {
                    // The raw code is shown undecoded, matching the value that is copied to the
                    // clipboard.
                    Text(
                        text = voucher.code,
                        textAlign = TextAlign.Center,
                        style = typography.titleSmall
                    )
                    // This is a plain visual divider between the code and the copy action, with
                    // spacing on both sides.
                    Text(
                        text = "|",
                        modifier = Modifier.padding(horizontal = Dimens.separatorSpacing)
                    )
                    // The copy action is clickable text rather than a button. It copies the raw
                    // voucher code, so the clipboard holds exactly the code shown in this row.
                    Text(
                        text = stringResource(2131886112),
                        modifier = Modifier.clickable {
                            context.copyToClipboard(
                                text = voucher.code,
                                label = "Voucher",
                            )
                        },
                        style = typography.titleSmall,
                    )
                }
            }

            // The shared deeplink state is set to null before dismiss is called, so the next
            // recomposition finds no vouchers even if the view model keeps this content on screen.
            LabelledButton(
                onClick = {
                    voucherWithRoute.value = null
                    viewModel.dismiss()
                },
                modifier = Modifier.fillMaxWidth(),
                true,
                text = stringResource(2131887387)
            )
        }
    }
}
