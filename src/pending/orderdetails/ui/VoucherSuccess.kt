/*
 * Successful voucher result holding the code; toString prints Success(voucherCode=...).
 */
package orderdetails.ui

data class VoucherSuccess(val voucherCode: String) : VoucherResult {
    override fun toString(): String = "Success(voucherCode=$voucherCode)"
}
