/*
 * Return decision with an optional choice, a shipping fee and an expiry date; the fee and date use
 * contextual serializers.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import java.math.BigDecimal
import java.time.LocalDate

@kotlinx.serialization.Serializable(with = FashionReturnDecisionSerializer::class)
data class FashionReturnDecision(

    val decision: ReturnDecisionOption?,

    @Contextual
    @SerialName("shipping_fee")
    val shippingFee: BigDecimal,

    @Contextual
    @SerialName("expiry_date")
    val expiryDate: LocalDate

)
