/*
 * Immutable state for the order details screen: load and decision results, voucher and packet shop
 * data, the selected voucher value and a QR dialog flag.
 */
package orderdetails.ui

import state.ResultState

data class OrderDetailsUiState(
    val orderDetailsStatus: ResultState<*>,
    val decisionStatus: ResultState<*>,
    val qrCodeDialogWasShownInitially: Boolean,
    val voucherState: VoucherState?,
    val packetShop: PacketShop?,
    val voucherValue: Int?
)
