/*
 * Lists the fashion payment types. Each is encoded as the snake_case string in its @SerialName
 * rather than as the constant name, so USER_BANK_TRANSFER becomes user_bank_transfer.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.melrefen.mxapi.models.FashionPaymentTypeEnum")
enum class FashionPaymentType {
    @SerialName("auto_bank_transfer")
    AUTO_BANK_TRANSFER,

    @SerialName("user_bank_transfer")
    USER_BANK_TRANSFER,

    @SerialName("user_medimops_voucher")
    USER_MEDIMOPS_VOUCHER,

    @SerialName("user_ubup_voucher")
    USER_UBUP_VOUCHER,
}
