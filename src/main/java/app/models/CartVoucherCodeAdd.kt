package app.models

import kotlinx.serialization.Serializable

/**
 * @param voucherCode voucherCode String
 */
@Serializable(with = CartVoucherCodeAddSerializer::class)
data class CartVoucherCodeAdd(
    val voucherCode: String,
)
