package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Built from the plugin-generated serializer; decision defaults to null, so input may omit it.
 */
@Serializable
data class MediaReturnDecision(
    @Contextual
    val shippingFee: BigDecimal,
    @Contextual
    val expiryDate: LocalDate,
    val decision: ReturnDecisionOption? = null
)
