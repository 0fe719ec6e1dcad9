/*
 * Voucher with a code, a BigDecimal value, a relative flag and a BigDecimal minimum item value,
 * handled by VoucherDetailSerializer.
 */
package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable(with = VoucherDetailSerializer::class)
data class VoucherDetail(

    val code: String,

    @Contextual val value: BigDecimal,

    // is a relative voucher
    val isRelative: Boolean,

    @Contextual val minItemValue: BigDecimal
) {
    companion object {
    }
}
