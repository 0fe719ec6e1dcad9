/*
 * Immutable order summary read and written by FashionOrderListWithTypeSerializer, with BigDecimal
 * prices and a nullable status and productType.
 */
package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable(with = FashionOrderListWithTypeSerializer::class)
data class FashionOrderListWithType(
    val id: Int,
    val created: OffsetDateTime,
    val melrefenOrderId: Int,
    val status: OrderStatus?,
    val bankAccountStatus: String,
    val numItems: Int,
    val totalPrice: BigDecimal,
    val estimatedTotalPrice: BigDecimal,
    val currency: String,
    val productType: FashionOrderListType?,
)
