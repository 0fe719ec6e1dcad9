/*
 * Maps a numeric demand rating from 5 (highest) down to 1 onto a display string and drawable;
 * ProductInfo.getDemandStatus looks entries up by status.
 */
package de.melrefen.data.remote.dto.productInfo

enum class DemandStatus(val descId: Int, val iconId: Int, val status: Long) {
    VeryHigh(de.melrefen.R.string.demand_high, de.melrefen.R.drawable.demand_veryhigh, 5),
    High(de.melrefen.R.string.demand_medium_high, de.melrefen.R.drawable.demand_high, 4),
    Medium(de.melrefen.R.string.demand_medium, de.melrefen.R.drawable.demand_medium, 3),
    Low(de.melrefen.R.string.demand_medium_low, de.melrefen.R.drawable.demand_low, 2),
    VeryLow(de.melrefen.R.string.demand_low, de.melrefen.R.drawable.demand_verylow, 1)
}
