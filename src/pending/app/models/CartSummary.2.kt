package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amounts are contextual, so the serializers module must provide a BigDecimal serializer.
 */
@Serializable
data class CartSummary(
    val marketplace: String,
    val currency: Currency?,
    @SerialName(value = "min_amount") @Contextual val minAmount: BigDecimal,
    @Contextual val total: BigDecimal,
    @SerialName(value = "item_count") val itemCount: Int,
)
