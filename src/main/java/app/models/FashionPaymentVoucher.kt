package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * @param code String
 * @param value BigDecimal
 * @param validUntilDate Date
 * @param isBonus Boolean
 */
@Serializable(with = FashionPaymentVoucherSerializer::class)
data class FashionPaymentVoucher(
    val code: String?,
    @Contextual
    val value: BigDecimal,
    @Contextual
    val validUntilDate: LocalDate,
    val isBonus: Boolean,
) {
    companion object {
        // element serializers used by FashionPaymentVoucherSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null, ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(LocalDate::class, null, emptyArray()), null
        )
    }
}
