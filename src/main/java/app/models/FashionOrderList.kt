/*
 * Models one fashion order list entry, serialized by the kotlinx plugin. Its creation time and
 * both price amounts go through contextual serializers, so serializers for OffsetDateTime and
 * BigDecimal must be available in the SerializersModule at runtime.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.time.OffsetDateTime

@Serializable
data class FashionOrderList(
  @SerialName("id")
  val id: Int,
  @Contextual
  @SerialName("created")
  val created: OffsetDateTime,
  @SerialName("melrefen_order_id")
  val melrefenOrderId: Int,
  @SerialName("status")
  val status: OrderStatus?,
  @SerialName("bank_account_status")
  val bankAccountStatus: String,
  @SerialName("num_items")
  val numItems: Int,
  @Contextual
  @SerialName("total_price")
  val totalPrice: BigDecimal,
  @Contextual
  @SerialName("estimated_total_price")
  val estimatedTotalPrice: BigDecimal,
  @SerialName("currency")
  val currency: String,
) {
  /**
   * There are nine entries, one per property in declaration order. Contextual serializers sit at
   * index 1 (created) and at 6 and 7 (the two prices), and null is used everywhere else.
   */
  companion object {
    // element serializers used by FashionOrderListSerializer, indexed like the descriptor
    val serializers: Array<KSerializer<*>?> = arrayOf(
      null, ContextualSerializer(OffsetDateTime::class, null, emptyArray()), null, null, null, null,
      ContextualSerializer(BigDecimal::class, null, emptyArray()),
      ContextualSerializer(BigDecimal::class, null, emptyArray()), null
    )
  }
}
