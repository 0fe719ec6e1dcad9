package app.orders.model

import app.models.LogoUrl as Country
import java.io.Serializable

/**
 * Serializable, so every field type, including Country in logoUrl, must be serializable as well.
 */
data class ShipmentProvider(
    val id: String,
    val name: String,
    val shortName: String,
    val isPickupService: Boolean,
    val supportsPaperless: Boolean,
    val logoUrl: Country,
    val packageStoresUrl: String?
) : Serializable
