/*
 * Holds a redeemed voucher with its amounts, affected item ids and optional voucher, serialized by
 * FashionRedeemedVoucherSerializer.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = FashionRedeemedVoucherSerializer::class)
data class FashionRedeemedVoucher(
  val code: String,
  val value: java.math.BigDecimal,
  val announcedValue: java.math.BigDecimal,
  val appliedItems: List<Int>?,
  val voucher: Voucher? = null
) {
  companion object {
    /**
     * Indexed like the serializer's descriptor; the null slots are elements it encodes directly.
     * Both BigDecimal slots are contextual with no fallback, so the format must register a
     * BigDecimal serializer.
     */
    internal val serializers: Array<KSerializer<*>?> = arrayOf(
      null,
      ContextualSerializer(BigDecimal::class, null, emptyArray()),
      ContextualSerializer(BigDecimal::class, null, emptyArray()),
      ListSerializer(Int.serializer()),
      null
    )
  }
}
