/*
 * Pickup dates of one provider with min and max Long bounds.
 */
package app.orders.model

import app.models.PickupDates

data class ProviderPickupDates(
    val pickupDate: PickupDates,
    val min: Long,
    val max: Long
)
