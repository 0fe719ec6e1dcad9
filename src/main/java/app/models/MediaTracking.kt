/*
 * Order count plus an optional voucher code and marketing channel number.
 */
package app.models

@kotlinx.serialization.Serializable(with = MediaTrackingSerializer::class)
data class MediaTracking(

    val orderCount: Int,

    val redeemedVoucherCode: String?,

    val voucherMarketingChannelNumber: Int?

)
