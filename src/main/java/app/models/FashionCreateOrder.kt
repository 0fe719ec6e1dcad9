/*
 * Data for an order-creation payload with snake_case serial names. Only pickupDate has a default,
 * null, so it alone may be omitted.
 */
package app.models

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FashionCreateOrderSerializer::class)
data class FashionCreateOrder(
    @SerialName("logistic_provider") val logisticProvider: String,
    @SerialName("label_count") val labelCount: Int,
    @SerialName("cart_hash") val cartHash: String,
    @SerialName("pickup_date") val pickupDate: LocalDate? = null
)
