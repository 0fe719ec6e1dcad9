/*
 * Order-details entry wrapping optional bank data, rendered with the BANK_DATA view type.
 */
package de.melrefen.data.remote.dto.order

import de.melrefen.data.remote.dto.userdata.BankData

class BankDataInfo(var bankAccount: BankData?) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.BANK_DATA
}
