package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Money fields are BigDecimal marked Contextual, so the format in use must register a BigDecimal
 * and a LocalDate serializer.
 */
@Serializable
data class FashionPayment(
    val type : FashionPaymentType?,
    @Contextual val payoutDate : LocalDate?,
    @Contextual val value : BigDecimal,
    val bonusPercentage : Int,
    @Contextual val redeemedVoucherValue : BigDecimal,
    @Contextual val returnShippingFee : BigDecimal,
    val status : FashionPaymentStatus?,
    val vouchers : List<FashionPaymentVoucher>,
)
