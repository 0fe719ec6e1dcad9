/*
 * Models paired nullable fashion and media order stats, encoded by OrderStatsSerializer.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OrderStatsSerializer::class)
data class OrderStats(
  @SerialName("fashion")
  val fashion: FashionOrderStats?,
  @SerialName("media")
  val media: MediaOrderStats?,
) {
  companion object
}
