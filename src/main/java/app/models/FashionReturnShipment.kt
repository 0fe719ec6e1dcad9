/*
 * Return shipment details with tracking code and URL. provider has no serial name override, so its
 * key is provider.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FashionReturnShipmentSerializer::class)
data class FashionReturnShipment(
    @SerialName("tracking_code") val trackingCode: String,
    val provider: ShippingProvider,
    @SerialName("tracking_url") val trackingUrl: String
)
