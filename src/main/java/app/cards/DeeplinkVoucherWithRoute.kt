package app.cards

import java.util.ArrayList
import app.cards.DeeplinkVoucher as Voucher

/**
 * Deep link target with the vouchers that come with it.
 */
data class DeeplinkVoucherWithRoute(val deeplink: String, val vouchers: ArrayList<Voucher>)
