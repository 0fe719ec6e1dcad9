/*
 * Carries a shipping fee, an expiry date and an optional ReturnDecisionOption that defaults to
 * null, all handled by MediaReturnDecisionSerializer.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

@Serializable(with = MediaReturnDecisionSerializer::class)
data class MediaReturnDecision(
    @Contextual
    val shippingFee: BigDecimal,
    @Contextual
    val expiryDate: LocalDate,
    val decision: ReturnDecisionOption? = null
) {
    /**
     * Slot 2 wraps ReturnDecisionSerializer with the library's nullable, so a null decision can be
     * encoded and decoded. Slots 0 and 1 look up their serializers in the format's serializers
     * module at run time.
     */
    companion object {
        // element serializers used by MediaReturnDecisionSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(LocalDate::class, null, emptyArray()),
            ReturnDecisionSerializer.nullable,
        )
    }
}
