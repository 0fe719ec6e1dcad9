/*
 * Order-details meta info holding mutable, possibly null bank data; it always reports the
 * UPDATE_BANK_DATA view type.
 */
package de.melrefen.data.remote.dto.order

import de.melrefen.data.remote.dto.userdata.BankData

class UpdateBankDataInfo(
    var bankAccount: BankData?
) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType {
        return OrderDetailsViewType.UPDATE_BANK_DATA
    }
}
