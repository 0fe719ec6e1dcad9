package app.models

import kotlinx.serialization.Serializable

/**
 * Each tracking entry uses ShipmentTrackingSerializer; the list itself cannot be null.
 */
@Serializable
data class FashionShipment(
    val labelCount: Int,
    val logisticProvider: LogisticProvider?,
    val pickup: FashionPickup?,
    val tracking: List<@Serializable(with = ShipmentTrackingSerializer::class) ShipmentTracking>
)
