package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
@SerialName("de.melrefen.mxapi.models.MediaCartSummary")
data class MediaCartSummary(
    val marketplace: String,
    val currency: Currency?,
    @Contextual val minAmount: BigDecimal,
    @Contextual val total: BigDecimal,
    val itemCount: Int,
    val bonus: CartBonus?,
)
