/*
 * Maps stock codes 1 to 3 onto display string and drawable resources, looked up by
 * ProductInfo.getProductWarehouseStatus.
 */
package de.melrefen.data.remote.dto.productInfo

enum class WarehouseStatus(val descId: Int, val iconId: Int, val status: Long){
    Empty(de.melrefen.R.string.stock_low, de.melrefen.R.drawable.stock_empty, 1),
    Medium(de.melrefen.R.string.stock_medium, de.melrefen.R.drawable.stock_medium, 2),
    Full(de.melrefen.R.string.stock_medium, de.melrefen.R.drawable.stock_full, 3)
}
