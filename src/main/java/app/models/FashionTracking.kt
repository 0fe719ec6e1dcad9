/*
 * Pairs a non-null order count with a nullable voucher marketing channel number, both under
 * snake_case keys.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FashionTracking(
    @SerialName("order_count") val orderCount: Int,
    @SerialName("voucher_marketing_channel_number") val voucherMarketingChannelNumber: Int?,
)
