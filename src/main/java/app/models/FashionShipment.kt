/*
 * Models a fashion shipment, encoded through FashionShipmentSerializer, with a label count, an
 * optional provider and pickup, and a list of tracking entries.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = FashionShipmentSerializer::class)
data class FashionShipment(
    val labelCount: Int,
    val logisticProvider: LogisticProvider?,
    val pickup: FashionPickup?,
    val tracking: List<@Serializable(with = ShipmentTrackingSerializer::class) ShipmentTracking>
) {
    /**
     * Only index 3, the tracking list, has a prebuilt serializer: a list wrapper around
     * ShipmentTrackingSerializer. The other entries are null.
     */
    companion object {
        // element serializers used by FashionShipmentSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, ListSerializer(ShipmentTrackingSerializer))
    }
}
