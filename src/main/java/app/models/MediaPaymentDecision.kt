/*
 * Holds a nullable decision, two contextual BigDecimal amounts, an Int percentage and a contextual
 * LocalDate, handled by MediaPaymentDecisionSerializer.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MediaPaymentDecisionSerializer::class)
data class MediaPaymentDecision(
        val decision: MediaPaymentDecision2?,
        val payoutValue: @Contextual BigDecimal,
        val bonusValue: @Contextual BigDecimal,
        val bonusPercentage: Int,
        val expiryDate: @Contextual LocalDate) {
    /**
     * Only indexes 1, 2 and 4 get a ContextualSerializer, none with a fallback, so the serializers
     * module must register BigDecimal and LocalDate; the decision and bonusPercentage entries are
     * null.
     */
    companion object {
        // element serializers used by MediaPaymentDecisionSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            null,
            ContextualSerializer(LocalDate::class, null, emptyArray()),
        )
    }
}
