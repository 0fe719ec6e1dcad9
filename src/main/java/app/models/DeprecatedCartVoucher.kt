/*
 * Models a cart voucher entry for kotlinx.serialization. It has a code, a BigDecimal amount read
 * and written through a contextual serializer, and a nullable list of applied item ids and error
 * text.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import java.math.BigDecimal

/**
 * appliedItems and error have no default values, so serialization still expects their keys in the
 * input even though null is accepted.
 */
@Serializable
data class DeprecatedCartVoucher(
  @SerialName("code")
  val code: String,
  @Contextual
  @SerialName("value")
  val `value`: BigDecimal,
  @SerialName("applied_items")
  val appliedItems: List<Int>?,
  @SerialName("error")
  val error: String?,
) {
  companion object {
    // element serializers used by DeprecatedCartVoucherSerializer, indexed like the descriptor
    val serializers: Array<KSerializer<*>?> = arrayOf(null, ContextualSerializer(BigDecimal::class, null, emptyArray()), ListSerializer(Int.serializer()), null)
  }
}
