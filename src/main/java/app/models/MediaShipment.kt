/*
 * Holds a shipment's label count, optional provider and pickup, and tracking entries.
 * MediaShipmentSerializer reads the tracking list serializer, built from
 * ShipmentTrackingSerializer, from slot 3 of the companion array.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MediaShipmentSerializer::class)
data class MediaShipment(
  val labelCount: Int,
  val logisticProvider: LogisticProvider?,
  val pickup: MediaPickup?,
  val tracking: List<@Serializable(with = ShipmentTrackingSerializer::class) ShipmentTracking>
) {
  companion object {
    // element serializers used by MediaShipmentSerializer, indexed like the descriptor
    val typeSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, ListSerializer(ShipmentTrackingSerializer))
  }
}
