/*
 * Pairs a deeplink string with the list of vouchers belonging to it.
 */
package app.cards

import java.util.ArrayList
import app.cards.DeeplinkVoucher

data class DeeplinkVoucherWithRoute(val deeplink: String, val vouchers: ArrayList<DeeplinkVoucher>)
