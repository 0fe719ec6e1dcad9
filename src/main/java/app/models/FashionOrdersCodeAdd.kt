/*
 * Request body holding one voucher code, handled by FashionOrdersCodeAddSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = FashionOrdersCodeAddSerializer::class)
data class FashionOrdersCodeAdd(

    val voucherCode: String
) {
    companion object {
    }
}
