package app.models

import kotlinx.serialization.Serializable

/**
 * Each tracking entry is handled by ShipmentTrackingSerializer rather than its own default
 * serializer.
 */
@Serializable
data class MediaShipment(
  val labelCount: Int,
  val logisticProvider: LogisticProvider?,
  val pickup: MediaPickup?,
  val tracking: List<@Serializable(with = ShipmentTrackingSerializer::class) ShipmentTracking>
)
