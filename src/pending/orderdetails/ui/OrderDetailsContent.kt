/*
 * Lays out the checkout summary as a fixed header, a scrolling body and a fixed bottom bar. The
 * body shows the offer, then shipping, payment and bank account sections, a media hint, a voucher
 * section and the item list, each only when its data or condition is present. State comes from the
 * ViewModel, the details object and the checkout state, and user input goes out through the passed
 * callbacks.
 */
package orderdetails.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import checkout.CheckoutAction
import checkout.CheckoutDetails
import checkout.CheckoutState
import checkout.CheckoutStep
import app.cards.CheckoutViewModel
import checkout.ui.BankAccountSection
import checkout.ui.CheckoutBottomBar
import checkout.ui.CheckoutProgress
import checkout.ui.ItemList
import checkout.ui.MediaHint
import checkout.ui.OfferHeader
import checkout.ui.PaymentSection
import checkout.ui.ShippingSection
import checkout.ui.VoucherSection
import model.CartItem
import app.cart.CartType
import app.theme.Dimens

@Composable
fun CheckoutSummaryContent(
    showSummary: Boolean,
    viewModel: CheckoutViewModel,
    onEditOffer: () -> Unit,
    details: CheckoutDetails?,
    cartType: CartType,
    checkoutState: CheckoutState,
    onVoucherApply: () -> Unit,
    onVoucherRemove: () -> Unit,
    items: List<CartItem>,
    onCartTypeSelected: (CartType) -> Unit,
    onShippingClick: () -> Unit,
    onPaymentClick: () -> Unit,
    onBankAccountClick: () -> Unit,
    onConfirm: CheckoutAction
) {
    Column {
        // The progress indicator is drawn only when showSummary is true and is pinned above the
        // scrolling area.
        if (showSummary) {
            CheckoutProgress(CheckoutStep.SUMMARY)
        }
        val horizontalPadding = Modifier.padding(horizontal = Dimens.screenPadding)
        // weight(1f) gives the scrolling column all the height left over after the bottom bar,
        // which keeps the bar on screen.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(Dimens.spacingLarge))
            val offer = viewModel.uiState.offer.data
            // The header receives both onEditOffer and a trailing lambda that calls
            // viewModel.editOffer, and the offer summary may be null while the offer data is
            // absent.
            OfferHeader(horizontalPadding, offer?.summary, onEditOffer) { viewModel.editOffer() }

            // When details is null, the shipping, payment and bank account sections are all
            // omitted.
            val shipping = details?.shipping
            if (shipping != null) {
                ShippingSection(shipping, onShippingClick, Modifier.padding(bottom = Dimens.spacingMedium))
            }

            val payment = details?.payment
            if (payment != null) {
                PaymentSection(payment, onPaymentClick, Modifier.padding(bottom = Dimens.spacingMedium))
            }

            val bankAccount = details?.bankAccount
            if (bankAccount != null) {
                // The bank account section takes larger bottom padding than the shipping and
                // payment sections above it.
                BankAccountSection(bankAccount, onBankAccountClick, Modifier.padding(bottom = Dimens.spacingLarge))
            }

            // The hint appears only for a MEDIA cart.
            if (cartType == CartType.MEDIA) {
                MediaHint(horizontalPadding)
            }

            val voucherResult = checkoutState.voucherResult
            // The voucher section and its divider appear only when the voucher result is a
            // success. The code and value are passed as nullable, so a success without data still
            // shows the section.
            if (voucherResult.isSuccess) {
                val voucher = voucherResult.data
                VoucherSection(
                    Modifier.padding(top = Dimens.spacingSmall),
                    onVoucherApply,
                    onVoucherRemove,
                    voucher?.code,
                    voucher?.value
                )
                HorizontalDivider(Modifier.padding(top = Dimens.screenPadding))
            }

            // The trailing lambda passes the current cartType back to onCartTypeSelected, not a
            // newly chosen type.
            ItemList(
                Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.screenPadding),
                cartType,
                items
            ) { onCartTypeSelected(cartType) }
        }
        // The shadow sets the bottom bar apart from the content scrolling beneath it.
        Surface(shadowElevation = Dimens.shadowElevation) {
            CheckoutBottomBar(cartType, items, checkoutState, details, viewModel, onConfirm)
        }
    }
}
