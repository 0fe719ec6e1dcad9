package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * value needs a contextual BigDecimal serializer; appliedItems and error are nullable but still
 * required keys.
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
  companion object
}
