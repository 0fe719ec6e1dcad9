package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Built from the plugin-generated serializer; the BigDecimal and LocalDate fields need contextual
 * serializers registered in the format's module.
 */
@Serializable
data class FashionPaymentDecision(
    @Contextual val cashValue: BigDecimal,
    @Contextual val voucherValue: BigDecimal,
    val bonusPercentage: Int,
    @Contextual val expiryDate: LocalDate
)
