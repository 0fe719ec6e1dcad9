package app.orders.model

import app.models.LogoUrl
import java.io.Serializable

/**
 * Serializable, so every field type, including LogoUrl in logoUrl, must be serializable as well.
 */
data class ShipmentProvider(
    val id: String,
    val name: String,
    val shortName: String,
    val isPickupService: Boolean,
    val supportsPaperless: Boolean,
    val logoUrl: LogoUrl,
    val packageStoresUrl: String?
) : Serializable
