/*
 * Holds cash and voucher amounts, an Int bonus percentage and an expiry date, read and written by
 * FashionPaymentDecisionSerializer.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FashionPaymentDecisionSerializer::class)
data class FashionPaymentDecision(
    @Contextual val cashValue: BigDecimal,
    @Contextual val voucherValue: BigDecimal,
    val bonusPercentage: Int,
    @Contextual val expiryDate: LocalDate
) {
    /**
     * The BigDecimal and LocalDate slots find their serializer in the format's serializers module
     * at run time and have no fallback, so a module without them makes encoding or decoding fail.
     * Slot 2, for the Int bonusPercentage, is null, which is why the array type allows nulls.
     */
    companion object {
        // element serializers used by FashionPaymentDecisionSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()), null,
            ContextualSerializer(LocalDate::class, null, emptyArray())
        )
    }
}
