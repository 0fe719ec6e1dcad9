/*
 * Summary row holding the scanned-item count and both scanned and current price totals.
 */
package scan.history

import java.math.BigDecimal

data class HeaderItem(
    val count: Int,
    val totalPriceScanned: BigDecimal,
    val totalPriceCurrent: BigDecimal,
) : ItemState
