/*
 * Holds one voucher code together with the condition text attached to it.
 */
package app.cards

data class DeeplinkVoucher(val code: String, val condition: String)
