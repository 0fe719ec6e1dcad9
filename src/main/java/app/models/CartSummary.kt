package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Unlike MediaCartSummary, minAmount and itemCount use snake_case keys, so the two types don't
 * share JSON.
 * The amounts are contextual, so the serializers module must provide a BigDecimal serializer.
 */
@Serializable
@SerialName("de.melrefen.mxapi.models.CartSummary")
data class CartSummary(
    val marketplace: String,
    val currency: Currency?,
    @SerialName("min_amount") @Contextual val minAmount: BigDecimal,
    @Contextual val total: BigDecimal,
    @SerialName("item_count") val itemCount: Int,
)
