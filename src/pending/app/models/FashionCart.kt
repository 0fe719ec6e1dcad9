package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * @param marketplace String
 * @param currency Currency?
 * @param minAmount BigDecimal
 * @param redeemedVoucher RedeemedVoucher?
 * @param voucher DeprecatedCartVoucher?
 * @param items FashionCartItem
 */
@Serializable
data class FashionCart(
    val marketplace: String,
    val currency: Currency?,
    @Contextual
    val minAmount: BigDecimal,
    val redeemedVoucher: RedeemedVoucher?,
    val voucher: DeprecatedCartVoucher?,
    val items: List<FashionCartItem>,
)
