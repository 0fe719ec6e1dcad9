package app.models

import kotlinx.serialization.Serializable

/**
 * @param voucherCode voucherCode String
 */
@Serializable
data class CartVoucherCodeAdd(
    val voucherCode: String,
)
